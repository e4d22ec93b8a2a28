/*
 * An ExpandableSelector labelled "Purpose:" with four fixed options. RegisterScreen sends the
 * chosen index, 0 to 3 in the order added, as the purpose parameter.
 */
package unnamed;

import calrarel.CalraRel;

public final class PurposeChoice
extends ExpandableSelector {
    static {
        CalraRel.classLoaded("fn");
    }

    public PurposeChoice(int width) {
        super("Purpose:", width);
        this.addOption("Cari temen");
        this.addOption("Cari pasangan");
        this.addOption("Just 4 Fun");
        this.addOption("Lainnya");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
