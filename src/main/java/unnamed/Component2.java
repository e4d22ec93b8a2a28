/*
 * Base for on-screen widgets. It holds position, size, and the selected, focused and dirty flags,
 * and gives no-op defaults for key handling, showing and animation updates. A widget that changes
 * calls notifyChanged, which asks its Screen2 listener to repaint when one has been set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Component2 {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean dirty;
    public boolean selected;
    public boolean focused;
    public Screen2 listener;

    static {
        CalraRel.classLoaded("ou");
    }

    public abstract void paint(final Graphics p0);

    public void setPosition(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returning false means nothing changed since the last call; animated subclasses return true
     * when a repaint is needed.
     */
    public boolean update() {
        return false;
    }

    public void handleKey(final int keyCode, final int gameAction) {
    }

    public void onShow() {
    }

    public void notifyChanged() {
        if (this.listener != null) {
            this.listener.requestRepaint();
        }
    }

    public void setListener(final Screen2 listener) {
        this.listener = listener;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Clears focus; subclasses may override this with different behaviour.
     */
    public void unfocus() {
        this.focused = false;
    }

    public Component2() {
        super();
        this.selected = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ou");
    }

    public static void staticSuperCleaningRoutine() {}

}
