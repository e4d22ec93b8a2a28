package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class AppState2 extends Canvas implements PublicKeys {
    public Screen2 currentScreen;
    public int width;
    public int height;

    static {
        CalraRel.classLoaded("ng");
    }

    public AppState2() {
        setFullScreenMode(true);
        this.width = 240;
        this.height = 320;
    }

    protected final void paint(Graphics graphics) {
        if (this.currentScreen != null) {
            this.currentScreen.paint(graphics);
        }
    }

    protected final void showNotify() {
        if (RepaintThread3.instance == null) {
            new RepaintThread3().start();
        }
        RepaintThread3.instance.screen = this;
    }

    protected final void pointerPressed(int x, int y) {
        if (this.currentScreen != null) {
            this.currentScreen.onPointer(x, y);
        }
    }

    public void keyPressed(int keyCode) {
        CalraRel.globalKeyPressed(this, keyCode);
    }

    public void __keyPressed(int keyCode) {
        if (this.currentScreen != null) {
            this.currentScreen.onKey(keyCode, getGameAction(keyCode));
        }
    }

    public void keyRepeated(int keyCode) {
        CalraRel.globalKeyRepeated(this, keyCode);
    }

    public void __keyRepeated(int keyCode) {
        __keyPressed(keyCode);
    }

    public void keyReleased(int keyCode) {
        CalraRel.globalKeyReleased(this, keyCode);
    }

    public void __keyReleased(int keyCode) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ng");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
