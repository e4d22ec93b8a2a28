/*
 * Draws outlined text: eight copies in the outline colour around the position (2 pixels on the
 * axes, 1 pixel diagonally), then the string in the foreground colour over them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class OutlinedText2 extends TextRenderer4 {
    private int foreground;
    private int outline;

    static {
        CalraRel.classLoaded("qk");
    }

    /**
     * The middle argument is not stored.
     */
    public OutlinedText2(int foreground, int unused, int outline) {
        this.foreground = foreground;
        this.outline = outline;
    }

    public final void drawText(String text, int x, int y, Graphics g) {
        // Order matters: drawing the foreground last keeps the outline copies from covering the
        // text, and anchor 0 means top-left in MIDP.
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
        CalraRel.classLoaded("qk");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
