/*
 * Expandable selector labelled "Sex:" with two fixed options, added in the order shown.
 */
package unnamed;

import calrarel.CalraRel;

public final class SexChoice extends ExpandableSelector {
  static {
    CalraRel.classLoaded("hy");
  }

  public SexChoice(int width) {
    super("Sex:", width);
    addOption("Cowo");
    addOption("Cewe");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hy");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
