/*
 * Paints a panel as four nested rounded rectangles: a grey-brown border, a white rim, a fill in
 * the green colour and an inner band in the blue colour.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RoundedPanel extends ColorPicker {

    public RoundedPanel(int i, int j, int k, int l) {
        super(i, j, k, l);
    }

    public final void paint(Graphics g) {
        g.setColor(0x9f9a85);
        g.fillRoundRect(x, y, width, height, 16, 16);
        g.setColor(0xffffff);
        g.fillRoundRect(x + 1, y + 1, width - 2, height - 2, 12, 12);
        g.setColor(green);
        g.fillRoundRect(x + 3, y + 3, width - 6, height - 6, 8, 8);
        g.setColor(blue);
        // The inner band starts index pixels below the top and is offset pixels tall, both values
        // inherited from ColorPicker.
        g.fillRoundRect(x + 5, y + index, width - 10, offset, 12, 12);
    }
    static {
        CalraRel.classLoaded("lr");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lr");
    }

    public static void staticSuperCleaningRoutine() {}
}
