/*
 * Abstract drawing strategy: subclasses implement draw to fill a given rectangle on a Graphics,
 * and scale is a public field that starts at 1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Painter {

    public int scale = 1;

    public abstract void draw(int x, int y, int width, int height, Graphics g);

    static {
        CalraRel.classLoaded("it");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("it");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
