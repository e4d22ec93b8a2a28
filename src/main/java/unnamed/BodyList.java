/*
 * A dropdown field labelled "Body:" whose constructor appends five fixed options in the order
 * written; the static methods only repeat the load report, and the cleanup hook does nothing.
 */
package unnamed;

import calrarel.CalraRel;

public final class BodyList extends DropdownField {


    static {
        CalraRel.classLoaded("qi");
    }

    public BodyList(int buttonSize) {
        super("Body:", buttonSize);
        this.addOption("Kurus");
        this.addOption("Proporsional");
        this.addOption("Langsing");
        this.addOption("Athletis");
        this.addOption("Chubby");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qi");
    }

    public static void staticSuperCleaningRoutine() {}
}
