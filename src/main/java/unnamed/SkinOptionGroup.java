/*
 * A selector labelled "Skin:" with four fixed choices, added in the listed order when it is
 * constructed.
 */
package unnamed;

import calrarel.CalraRel;

public final class SkinOptionGroup extends ExpandableSelector {

    static {
        CalraRel.classLoaded("ea");
    }

    public SkinOptionGroup(int width) {
        super("Skin:", width);
        // Skin tone options

        addOption("Putih");
        addOption("Hitam manis");
        addOption("Coklat");
        addOption("Kuning langsat");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ea");
    }

    public static void staticSuperCleaningRoutine() {}

}
