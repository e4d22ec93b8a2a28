/*
 * A dropdown field labelled "Location:" whose constructor appends thirty-three fixed place names
 * in the order written, which is mostly but not strictly alphabetical; the static methods only
 * repeat the load report, and the cleanup hook does nothing.
 */
package unnamed;

import calrarel.CalraRel;

public final class LocationList2 extends DropdownField {

    static {
        CalraRel.classLoaded("qd");
    }

    public LocationList2(int buttonSize) {
        super("Location:", buttonSize);
        this.addOption("Bali");
        this.addOption("Banten");
        this.addOption("Bengkulu");
        this.addOption("DIY");
        this.addOption("DKI Jakarta");
        this.addOption("Gorontalo");
        this.addOption("Jambi");
        this.addOption("Jabar");
        this.addOption("Jateng");
        this.addOption("Jatim");
        this.addOption("Kalbar");
        this.addOption("Kalsel");
        this.addOption("Kalteng");
        this.addOption("Kaltim");
        this.addOption("Bangk.&Bel.");
        this.addOption("Kep.Riau");
        this.addOption("Lampung");
        this.addOption("Maluku");
        this.addOption("Maluku Utr.");
        this.addOption("NAD");
        this.addOption("NTB");
        this.addOption("NTT");
        this.addOption("Papua");
        this.addOption("PapuaBarat");
        this.addOption("Riau");
        this.addOption("Sulbar");
        this.addOption("Sulsel");
        this.addOption("Sulteng");
        this.addOption("Sultenggr");
        this.addOption("Sulut");
        this.addOption("Sumbar");
        this.addOption("Sumsel");
        this.addOption("Sumut");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qd");
    }

    public static void staticSuperCleaningRoutine() {}
}
