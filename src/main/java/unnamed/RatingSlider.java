/*
 * A focusable slider that picks an integer from 1 to 10. It is drawn as a track with a square
 * thumb and the labels 1, 5 and 10.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RatingSlider extends Widget {
    private Font font;
    public int value = 1;
    private int stepWidth;
    private int padding = 2;
    private int trackWidth;

    static {
        CalraRel.classLoaded("cc");
    }

    public RatingSlider(int width) {
        this.width = width;
        // The inner width is split into 10 equal steps. For width 104, stepWidth = (104 - 4) / 10
        // = 10 and trackWidth = 100.
        stepWidth = (this.width - 2 * padding) / 10;
        trackWidth = stepWidth * 10;
        // Constants for the monospace face, plain style and small size.
        font = Font.getFont(32, 0, 8);
        height = font.getHeight() + 10 + 2 * padding;
    }

    public final void setValue(int value) {
        // Takes a 0 to 100 style score, so 73 becomes 7 by integer division.
        this.value = value / 10;
    }

    public final void paint(Graphics g) {
        int thumbX;
        if (selected) {
            g.setColor(9737364);
            g.setStrokeStyle(1);
            g.drawRect(x, y, width, height);
        }

        g.setStrokeStyle(0);
        g.setColor(4868682);
        if (selected) {
            g.setColor(2768810);
        }

        g.drawRect(x + padding, y + 2 + padding, trackWidth, 4);
        g.setColor(8487297);
        if (selected) {
            g.setColor(6259114);
        }

        g.drawLine(x + padding, y + 5 + padding, x + trackWidth + 1, y + 5 + padding);
        // The thumb is 5 wide and starts 2 pixels left of its tick, so it is centred on it. With
        // stepWidth 10, value 7 puts it at x + 70.
        thumbX = x + stepWidth * value - 2 + padding;
        g.setColor(9605778);
        if (editing) {
            g.setColor(16736000);
        }

        g.fillRect(thumbX, y + padding, 5, 8);
        g.setColor(0);
        if (editing) {
            g.setColor(13893632);
        }

        g.drawRect(thumbX, y + padding, 5, 8);
        g.setFont(font);
        g.drawChar('1', x + padding + stepWidth, y + 10 + padding, 0);
        g.drawChar('5', x + stepWidth * 5 + padding - 2, y + 10 + padding, 0);
        g.drawString("10", x + trackWidth - font.stringWidth("10") + padding, y + 10 + padding, 0);
    }

    public final void onKey(int keyCode, int hint) {
        // Codes 5 and 2 match Canvas.RIGHT and Canvas.LEFT. The value is held between 1 and 10.
        if (hint == 5) {
            value = value == 10 ? value : value + 1;
        } else if (hint == 2) {
            value = value == 1 ? value : value - 1;
        }

        needsRepaint = true;
    }

    public final void stopEditing() {
        // Flips editing on each call, which switches the thumb colours.
        editing = !editing;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
