/*
 * Dropdown item labelled "Body:" that is filled with five body-type choices in the order they are
 * added; maxWidth goes straight to the DropdownItem superclass.
 */
package unnamed;

import calrarel.CalraRel;

public final class BodyTypeChoice extends DropdownItem {
    static {
        CalraRel.classLoaded("u");
    }

    public BodyTypeChoice(int maxWidth) {
        super("Body:", maxWidth);
        addChoice("Kurus");
        addChoice("Proporsional");
        addChoice("Langsing");
        addChoice("Athletis");
        addChoice("Chubby");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("u");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
