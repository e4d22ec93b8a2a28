/*
 * Renderer that fills the given rectangle with a background colour, paints a 5-pixel accent strip
 * along the top, and lays a 12-pixel-high rounded highlight bar over it, inset 4 pixels from the
 * left, top and right.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TitleBarPainter extends Renderer {
    private int accentColor = 16753408;
    private int backgroundColor = 16760320;
    private int highlightColor = 16765542;

    static {
        CalraRel.classLoaded("s");
    }

    /**
     * Later fills overlap earlier ones: the strip covers rows y to y+4, so the highlight starting
     * at y+4 draws over its last row.
     */
    public final void paint(Graphics g, int x, int y, int width, int height) {
        g.setColor(this.backgroundColor);
        g.fillRect(x, y, width, height);
        g.setColor(this.accentColor);
        g.fillRect(x, y, width, 5);
        g.setColor(this.highlightColor);
        g.fillRoundRect(x + 4, y + 4, width - 8, 12, 10, 10);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("s");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
