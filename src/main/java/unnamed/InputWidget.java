/*
 * Base for widgets that take key input and report commands to one CommandListener2, set with
 * setListener; subclasses must implement onKey.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class InputWidget extends Widget {
  protected CommandListener2 listener;

  static {
    CalraRel.classLoaded("cj");
  }

  public final void setListener(CommandListener2 listener) {
    this.listener = listener;
  }
  public abstract void onKey(int keyCode, int gameAction);

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cj");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
