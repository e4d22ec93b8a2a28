package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Draws shapes.
 *
 */
public abstract class Painter2 {
    static {
        CalraRel.classLoaded("jh");
    }

    /**
     * Draws this shape.
     * @param x
     * @param y
     * @param width
     * @param height
     * @param g
     */
    public abstract void paint( Graphics g, int x, int y, int width, int height );

    /**
     * Repeats the static initializer's call so it can run without reloading the class.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jh");
    }

    public static void staticSuperCleaningRoutine() {}
}
