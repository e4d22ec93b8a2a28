/*
 * Expandable selector labelled "Location:" whose 33 region options are added one by one, in the
 * order listed.
 */
package unnamed;

import calrarel.CalraRel;

public final class LocationChoice extends ExpandableSelector {
  static {
    CalraRel.classLoaded("hs");
  }

  public LocationChoice(int width) {
    super("Location:", width);
    // Positions follow this exact sequence, which is not strictly alphabetical: Jambi comes before
    // Jabar, and Bangk.&Bel. comes after Kaltim.
    addOption("Bali");
    addOption("Banten");
    addOption("Bengkulu");
    addOption("DIY");
    addOption("DKI Jakarta");
    addOption("Gorontalo");
    addOption("Jambi");
    addOption("Jabar");
    addOption("Jateng");
    addOption("Jatim");
    addOption("Kalbar");
    addOption("Kalsel");
    addOption("Kalteng");
    addOption("Kaltim");
    addOption("Bangk.&Bel.");
    addOption("Kep.Riau");
    addOption("Lampung");
    addOption("Maluku");
    addOption("Maluku Utr.");
    addOption("NAD");
    addOption("NTB");
    addOption("NTT");
    addOption("Papua");
    addOption("PapuaBarat");
    addOption("Riau");
    addOption("Sulbar");
    addOption("Sulsel");
    addOption("Sulteng");
    addOption("Sultenggr");
    addOption("Sulut");
    addOption("Sumbar");
    addOption("Sumsel");
    addOption("Sumut");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hs");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
