/*
 * Base for widgets that expose a text value through getText, which each subclass must implement.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class TextItem2 extends Widget {

  static {
    CalraRel.classLoaded("cf");
  }

  public abstract String getText();

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cf");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
