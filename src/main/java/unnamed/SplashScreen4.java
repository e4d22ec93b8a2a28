/*
 * Shows a splash image loaded once at construction and moves to a new main menu on the first key
 * press or on the twentieth tick.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.BuzzmeLegacy;

import calrarel.CalraRel;

public final class SplashScreen4 extends Screen2 {
    private Image splash;
    private int ticks = 0;

    public SplashScreen4() {
        try {
            this.splash = CalraRel.createImage("/Splash.jpg", "ns");
        } catch (IOException iOException) {
            iOException.printStackTrace();
        }
    }

    public final void paint(Graphics g) {
        g.drawImage(this.splash, 0, 0, 0);

        g.setColor(16777215);
    }

    public final void onKey(int i, int n) {

        BuzzmeLegacy.showScreen(new MainMenu2());
    }

    /**
     * The jump fires only when the count equals 20 exactly, so later ticks do not open another
     * menu; false is returned on every tick.
     */
    public final boolean tick() {
        ++this.ticks;
        if (this.ticks == 20) {

            BuzzmeLegacy.showScreen(new MainMenu2());
        }
        return false;
    }

    static {
        CalraRel.classLoaded("ns");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ns");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
