/*
 * Paints a header band: it fills the area with one fixed color, lays a 5-pixel strip of a second
 * color along the top, then a rounded bar of a third color, 12 pixels tall and inset 4 pixels on
 * each side.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class HeaderPainter3 extends Painter3 {
    private int darkColor = 395346;
    private int midColor = 527220;
    private int lightColor = 2172035;

    static {
        CalraRel.classLoaded("qg");
    }

    public final void paint(Graphics g, int x, int y, int width, int height) {
        g.setColor(this.midColor);
        g.fillRect(x, y, width, height);
        g.setColor(this.darkColor);
        g.fillRect(x, y, width, 5);
        g.setColor(this.lightColor);
        g.fillRoundRect(x + 4, y + 4, width - 8, 12, 10, 10);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qg");
    }

    public static void staticSuperCleaningRoutine() {}
}
