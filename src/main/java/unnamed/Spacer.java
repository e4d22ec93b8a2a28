/*
 * Painter that draws nothing, leaving its area blank whatever bounds it is given.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Spacer extends Painter3 {
    static {
        CalraRel.classLoaded("oq");
    }

    @Override
    public final void paint(final Graphics graphics, final int x, final int y, final int width, final int height) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oq");
    }

    public static void staticSuperCleaningRoutine() {}

}
