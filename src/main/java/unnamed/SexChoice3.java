/*
 * Dropdown item labelled "Sex:" with two choices added in order; maxWidth is handed straight to
 * the DropdownItem superclass.
 */
package unnamed;

import calrarel.CalraRel;

public final class SexChoice3 extends DropdownItem {
    static {
        CalraRel.classLoaded("v");
    }

    public SexChoice3(int maxWidth) {
        super("Sex:", maxWidth);
        addChoice("Cowo");
        addChoice("Cewe");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("v");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
