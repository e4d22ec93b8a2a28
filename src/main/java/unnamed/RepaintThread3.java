/*
 * A background loop that registers itself as the shared instance, then about every 100 ms asks the
 * current screen to tick and repaints only when tick returns true. Exceptions are printed and the
 * loop carries on while running stays set.
 */
package unnamed;

import calrarel.CalraRel;

public final class RepaintThread3 extends Thread {

    private boolean running = true;
    static RepaintThread3 instance;
    AppState2 screen;
    private int frameCount = 0;

    static {
        CalraRel.classLoaded("py");
    }

    RepaintThread3() {
        instance = this;
    }

    public final void run() {
        while(this.running) {
            // frameCount cycles 1 to 99 then 0, so gc runs once every 100 passes, roughly every
            // ten seconds with the 100 ms sleep.
            this.frameCount = ++this.frameCount % 100;
            if(this.frameCount == 0) {
                System.gc();
            }

            try {
                if(this.screen != null && this.screen.currentScreen != null && this.screen.currentScreen.tick()) {
                    this.screen.repaint();
                }

                sleep(100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("py");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
