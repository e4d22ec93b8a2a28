/*
 * Dropdown labelled "Location:" and filled with 33 fixed region names; the length argument is
 * passed to DropdownItem.
 */
package unnamed;

import calrarel.CalraRel;

public final class LocationList extends DropdownItem {
    static {
        CalraRel.classLoaded("p");
    }

    public LocationList(int length) {
        super("Location:", length);
        // Entries appear in the order they are added. The list is mostly alphabetical, with
        // Bangk.&Bel. placed after Kaltim.
        addChoice("Bali");
        addChoice("Banten");
        addChoice("Bengkulu");
        addChoice("DIY");
        addChoice("DKI Jakarta");
        addChoice("Gorontalo");
        addChoice("Jambi");
        addChoice("Jabar");
        addChoice("Jateng");
        addChoice("Jatim");
        addChoice("Kalbar");
        addChoice("Kalsel");
        addChoice("Kalteng");
        addChoice("Kaltim");
        addChoice("Bangk.&Bel.");
        addChoice("Kep.Riau");
        addChoice("Lampung");
        addChoice("Maluku");
        addChoice("Maluku Utr.");
        addChoice("NAD");
        addChoice("NTB");
        addChoice("NTT");
        addChoice("Papua");
        addChoice("PapuaBarat");
        addChoice("Riau");
        addChoice("Sulbar");
        addChoice("Sulsel");
        addChoice("Sulteng");
        addChoice("Sultenggr");
        addChoice("Sulut");
        addChoice("Sumbar");
        addChoice("Sumsel");
        addChoice("Sumut");
    }

    /**
     * Repeats the static initializer's CalraRel report with the same tag.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("p");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
