/*
 * Draws a button as a text label over a background box, in one of three styles chosen at
 * construction. Style 1 outlines the label and uses a GaugeBar backdrop; other styles use a
 * RoundedBox3, and style 2 adds a 5-pixel margin above and below. setPosition places box and
 * label, so it must run before paint. Selecting the button switches the label to a larger bold
 * font and, for styles other than 0, draws a highlight behind it.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ButtonItem extends TextItem4{
    private int style;
    private TextItem3 label;
    private BoxItem panel;
    private int padding;

    static {
        CalraRel.classLoaded("qb");
    }

    public ButtonItem(String text, Image image, int width, int style, int[] colors) {
        this.width = width;
        this.style = style;
        OutlinedText2 outline = null;
        if(style == 1) {
            outline = new OutlinedText2(16777215, colors[1], colors[0]);
            this.panel = new GaugeBar(this.width, this.height, 4, 4);
        } else {
            this.panel = new RoundedBox3(this.width, this.height, 4, 4);
            if(style == 2) {
                this.padding = 5;
            }
        }

        // The label is inset 4 pixels on each side, so its width is the button width minus 8; it
        // starts in the medium bold monospace font.
        this.label = new TextItem3(text, image, this.width - 8, this.width - 8, Font.getFont(32, 1, 0), outline, 0);
        // Height is the label plus 10 pixels of box padding plus the margin twice; e.g. a 14-pixel
        // label in style 2 gives 10 + 14 + 10 = 34, while the box itself stays 24.
        this.height = 10 + this.label.getHeight() + (this.padding << 1);
        this.panel.setHeight(this.label.getHeight() + 10);
        this.panel.setColor(colors[0], colors[1], colors[2]);
        if(style == 0) {
            this.label.color = 0;
        } else {
            this.label.color = 16777215;
        }

    }

    public final void setPosition(int x, int y) {
        super.setPosition(x, y);
        this.panel.setPosition(x, y + this.padding);
        // The label sits 4 pixels in from the box edge and 3 below its top, both shifted down by
        // the margin.
        this.label.setPosition(x + 4, y + this.padding + 3);
    }

    public final void paint(Graphics g) {
        if(this.selected) {
            this.label.setFont(Font.getFont(32, 1, 16));
            if(this.style != 0) {
                g.setColor(AppData.midnightColors[1]);
                g.fillRoundRect(this.x - 3, this.y, this.width + 6, this.height, 20, 20);
            }
        } else {
            this.label.setFont(Font.getFont(32, 1, 0));
        }

        if(this.style != 0 || this.selected) {
            this.panel.paint(g);
        }

        this.label.paint(g);
    }

    public final String getText() {
        return this.label.text;
    }

    public final int getHeight() {
        // An unselected style-0 button paints no box, so it reports only the label height.
        return this.style == 0 && !this.selected ? this.label.getHeight() : this.height;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qb");
    }

    public static void staticSuperCleaningRoutine() {}
}
