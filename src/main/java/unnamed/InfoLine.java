package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class InfoLine extends Component2 {
    private int barWidth;
    TextItem3 label;

    static {
        CalraRel.classLoaded("nj");
    }

    public InfoLine(int rating, int divisor) {
        this.width = AppData.getBorderImage().getWidth();
        this.label = new TextItem3("Rating: " + rating, null, 128, 128, null, null, 0);
        this.label.color = 0xFF8A00;
        this.height = AppData.getFillImage().getHeight() + this.label.getHeight() + 5;
        notifyChanged(rating, divisor);
    }

    public final void notifyChanged(int rating, int divisor) {
        this.barWidth = this.width * rating / (divisor * 5);
        notifyChanged();
    }

    public void setPosition(int x, int y) {
        super.setPosition(x, y);
        this.label.setPosition(x + 5, y + 5 + AppData.getBorderImage().getHeight());
    }

    public void paint(Graphics g) {
        g.drawImage(AppData.getBorderImage(), this.x, this.y, 0);
        int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
        this.label.paint(g);
        g.clipRect(this.x, this.y, this.barWidth, AppData.getBorderImage().getHeight());
        g.drawImage(AppData.getFillImage(), this.x, this.y, 0);
        g.setClip(clipX, clipY, clipW, clipH);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
