/*
 * Expandable selector labelled "Body:" with five fixed text options, added in the order shown.
 */
package unnamed;

import calrarel.CalraRel;

public final class BodyChoice extends ExpandableSelector {
  static {
    CalraRel.classLoaded("hx");
  }

  public BodyChoice(int width) {
    super("Body:", width);
    addOption("Kurus");
    addOption("Proporsional");
    addOption("Langsing");
    addOption("Athletis");
    addOption("Chubby");
  }

  /**
   * Repeats the static initializer's call, so the load notice can be sent again without reloading
   * the class.
   */
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hx");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
