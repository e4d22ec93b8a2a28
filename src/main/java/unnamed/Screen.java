/*
 * Base for screens sized to the whole canvas. Each takes its width and height from
 * BuzzmeSecondary.mainCanvas when constructed and must supply animate, paint and handleKey. onShow
 * and onKeyRepeat do nothing by default.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import com.dream.buzzme2.BuzzmeSecondary;

import calrarel.CalraRel;

public abstract class Screen {
    public int width;
    public int height;

    static {
        CalraRel.classLoaded("gv");
    }

    public Screen() {
        GameCanvas mainCanvas = BuzzmeSecondary.mainCanvas;
        width = mainCanvas.screenWidth;
        mainCanvas = BuzzmeSecondary.mainCanvas;
        height = mainCanvas.screenHeight;
    }

    public void onShow() {
    }

    /**
     * Repaints only when this screen is the canvas's current view, so a hidden screen does not
     * trigger redraws.
     */
    public final void requestRepaint() {
        GameCanvas gameCanvas = BuzzmeSecondary.mainCanvas;
        if(this == gameCanvas.view) {
            gameCanvas.repaint();
        }

    }

    public abstract boolean animate();

    public abstract void paint(Graphics g);

    public abstract void handleKey(int keyCode, int gameAction);

    public void onKeyRepeat(int keyCode, int type) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
