/*
 * Base class for full screens; each one takes its width and height from the main canvas when
 * constructed, and subclasses such as Dialog resize from there.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Screen2 {
    public int width;
    public int height;
    public Screen2() {
        this.width = com.dream.buzzme2.BuzzmeLegacy.mainCanvas.width;
        this.height = com.dream.buzzme2.BuzzmeLegacy.mainCanvas.height;
    }

    public final void requestRepaint() {
        AppState2 state;
        // Repaints only when this screen is the one being shown, so screens that are not shown can
        // call this without effect.
        if (this == (state = com.dream.buzzme2.BuzzmeLegacy.mainCanvas).currentScreen) {
            state.repaint();
        }
    }

    public abstract boolean tick();

    public abstract void paint(Graphics graphics);

    public abstract void onKey(int n, int n2);

    public void onPointer(int n, int n2) {
    }

    public void update() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pg");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("pg");
    }
}
