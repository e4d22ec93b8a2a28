/*
 * Expandable selector labelled "Job:" with five fixed text options, added in the order shown.
 */
package unnamed;

import calrarel.CalraRel;

public final class JobChoice extends ExpandableSelector {
  static {
    CalraRel.classLoaded("hk");
  }

  public JobChoice(int width) {
    super("Job:", width);
    addOption("Pelajar");
    addOption("Mahasiswa");
    addOption("Pegawai");
    addOption("Wiraswasta");
    addOption("Lainnya");
  }

  /**
   * Reruns the static initializer's notice, which the class otherwise sends only once when it is
   * loaded.
   */
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hk");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
