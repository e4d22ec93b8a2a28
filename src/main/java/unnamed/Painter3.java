/*
 * Declares the single drawing hook for painters that render into a rectangle given by x, y, width
 * and height on a Graphics.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Painter3 {
    static {
        CalraRel.classLoaded("my");
    }

    public abstract void paint(final Graphics g, final int x, final int y, final int w, final int h);

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("my");
    }

    public static void staticSuperCleaningRoutine() {}
}
