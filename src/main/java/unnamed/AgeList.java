/*
 * Dropdown labelled for age and filled with five fixed age ranges, youngest first.
 */
package unnamed;

import calrarel.CalraRel;

public final class AgeList extends DropdownField {
    static {
        CalraRel.classLoaded("ot");
    }

    public AgeList(final int width) {
        super("Age:", width);
        // The options are added in order, so their positions in the dropdown run from the lowest
        // range to the highest.
        this.addOption(" < 14");
        this.addOption("14 - 21");
        this.addOption("22 - 30");
        this.addOption("31 - 40");
        this.addOption(" > 41");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ot");
    }

    public static void staticSuperCleaningRoutine() {}

}
