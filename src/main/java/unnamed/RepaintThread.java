/*
 * Background loop that, about every 100 ms, asks the canvas's current screen to animate and
 * repaints only when it reports a change.
 */
package unnamed;

import calrarel.CalraRel;

public final class RepaintThread extends Thread {
  private boolean running = true;
  static RepaintThread current;
  GameCanvas view;

  private int frameCount = 0;

  static {
    CalraRel.classLoaded("hn");
  }

  RepaintThread() {
    current = this;
  }

  public final void run() {
    while (running) {
      // The counter wraps at 100, so System.gc runs once every 100 passes, roughly every 10
      // seconds plus work time.
      this.frameCount = (this.frameCount + 1) % 100;
      if (this.frameCount == 0) {
        System.gc();
      }
      try {
        // Reading view and its screen into locals means a concurrent swap cannot null them between
        // the check and the call.
        GameCanvas view = this.view;
        if (view != null) {
          Screen s = view.view;
          if (s != null && s.animate()) {
            view.repaint();
          }
        }
        this.sleep(100L);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hn");
  }

  public static void staticSuperCleaningRoutine() {
    current = null;
  }
}
