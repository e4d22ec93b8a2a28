/*
 * Abstract drawing strategy: each subclass renders a string at given coordinates on the supplied
 * Graphics. Loading reports tag "gx".
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class TextRenderer3 {
    static {
        CalraRel.classLoaded("gx");
    }

    public abstract void drawText(String text, int x, int y, Graphics g);

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
