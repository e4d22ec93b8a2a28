package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TwoLineItem extends CanvasItem
{
    private LabelItem titleLabel;
    private LabelItem textLabel;
    
    static {
        CalraRel.classLoaded("du");
    }
    
    public TwoLineItem(final String title, final String description, final int width, final int titleColor, final int descriptionColor) {
        this.width = width;
        this.titleLabel = new LabelItem(title, null, this.width, this.width, null, null, 0);
        this.titleLabel.textColor = titleColor;
        this.textLabel = new LabelItem(description, null, this.width - 20, this.width - 20, null, null, 0);
        this.textLabel.textColor = descriptionColor;
        this.height = this.titleLabel.getHeight() + this.textLabel.getHeight();
    }
    
    public final void setPosition(final int x, final int y) {
        this.titleLabel.setPosition(x, y);
        this.textLabel.setPosition(x + 10, y + this.titleLabel.getHeight());
    }
    
    public final void paint(final Graphics g) {
        this.titleLabel.paint(g);
        this.textLabel.paint(g);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("du");
    }
 
    public static void staticSuperCleaningRoutine() {
    }

}
