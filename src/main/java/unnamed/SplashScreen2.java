/*
 * A splash screen that draws /Splash.png at the top-left corner. It goes to the main menu on any
 * key or on the 20th animate call. If the image fails to load, the stack trace is printed and
 * splashImage stays null.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SplashScreen2
extends Screen {
    private Image splashImage;

    private int frameCount = 0;

    static {
        CalraRel.classLoaded("fk");
    }

    public SplashScreen2() {
        try {
            this.splashImage = CalraRel.createImage("/Splash.png", "fk");
            return;
        }
        catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }

    public final void paint(Graphics g) {
        g.drawImage(this.splashImage, 0, 0, 0);
        g.setColor(16777215);
    }

    public final void handleKey(int keyCode, int type) {
        new MainMenuScreen();
    }

    public final boolean animate() {
        ++this.frameCount;
        // The test is for exactly 20, so the main menu is created once. Later calls only keep
        // counting, and animate always returns false.
        if (this.frameCount == 20) {
            new MainMenuScreen();
        }
        return false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
