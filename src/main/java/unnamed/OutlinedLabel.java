/*
 * Text renderer that gives a string an outline: eight copies are drawn in the outline colour, 2
 * pixels away on the axes and 1 pixel away on the diagonals, and then the string itself is drawn
 * in the foreground colour on top.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class OutlinedLabel extends TextRenderer {
    private int foreground;
    private int outline;

    static {
        CalraRel.classLoaded("w");
    }

    /**
     * The middle argument is ignored.
     */
    public OutlinedLabel(int foreground, int unused, int outline) {
        this.foreground = foreground;
        this.outline = outline;
    }

    public final void drawText(String text, int x, int y, Graphics g) {
        // The foreground pass has to come last so it covers the outline copies; all calls use
        // anchor 0, which MIDP treats as top-left.
        g.setColor(this.outline);
        g.drawString(text, x + 2, y, 0);
        g.drawString(text, x - 2, y, 0);
        g.drawString(text, x, y - 2, 0);
        g.drawString(text, x, y + 2, 0);
        g.drawString(text, x + 1, y - 1, 0);
        g.drawString(text, x - 1, y - 1, 0);
        g.drawString(text, x - 1, y + 1, 0);
        g.drawString(text, x + 1, y + 1, 0);
        g.setColor(this.foreground);
        g.drawString(text, x, y, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("w");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
