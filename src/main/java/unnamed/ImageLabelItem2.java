/*
 * List entry that shows an icon at the left, a bold label beside it and an info line below the
 * label, with a rounded box drawn behind it when selected. Sizes are fixed in the constructor. The
 * children are placed again on every paint from the item's current x and y.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageLabelItem2 extends TextItem4 {
    private TextItem3 label;
    private Image icon;
    private InfoLine detail;
    private RoundedBox3 badge;

    static {
        CalraRel.classLoaded("ox");
    }

    public final String getText() {
        return this.label.text;
    }

    public ImageLabelItem2(final String text, final Image icon, final int first, final int second, final int width, final RoundedBox3 badge) {
        super();
        this.width = width;
        this.icon = icon;
        this.badge = badge;
        // The label gets the width left after the icon and a 10-pixel gap; the icon must not be
        // null.
        this.label = new TextItem3(text, null, width - this.icon.getWidth() - 10, width - this.icon.getWidth() - 10, Font.getFont(32, 1, 0), null, 0);
        this.detail = new InfoLine(first, second);
        // The height is the label plus the detail plus 15 pixels of spacing, but never less than
        // the icon plus 10: a 16-pixel label and a 12-pixel detail give 43, raised to 60 for a
        // 50-pixel icon.
        this.height = this.label.getHeight() + this.detail.getHeight() + 5 + 10;
        if (this.height < this.icon.getHeight() + 10) {
            this.height = this.icon.getHeight() + 10;
        }
    }

    @Override
    public final void paint(final Graphics graphics) {
        if (this.selected) {
            this.label.color = 16777215;
            // The badge is passed in from outside, so it is resized and moved to this item every
            // time before painting; it is used only while selected.
            this.badge.setHeight(this.height);
            this.badge.setPosition(this.x - 5, this.y);
            this.badge.paint(graphics);
        }
        else {
            this.label.color = 6828;
        }
        // Centres the icon vertically within the item height.
        graphics.drawImage(this.icon, this.x, this.y + (this.height - this.icon.getHeight()) / 2, 0);
        this.label.setPosition(this.icon.getWidth() + this.x + 10, this.y + 5);
        this.detail.setPosition(this.icon.getWidth() + this.x + 5, this.y + this.label.getHeight() + 10);
        this.label.paint(graphics);
        this.detail.paint(graphics);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ox");
    }

    public static void staticSuperCleaningRoutine() {}

}
