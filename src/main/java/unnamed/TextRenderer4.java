/*
 * Abstract hook for drawing a string at x, y on a Graphics; subclasses supply drawText.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class TextRenderer4 {
    public abstract void drawText(String text, int x, int y, Graphics canvas);
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pi");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("pi");
    }
}
