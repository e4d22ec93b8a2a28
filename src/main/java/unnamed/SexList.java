/*
 * A dropdown field labelled "Sex:" with two fixed options; the static methods repeat the load
 * report and the cleanup hook does nothing.
 */
package unnamed;

import calrarel.CalraRel;

public final class SexList extends DropdownField {

    static {
        CalraRel.classLoaded("qj");
    }

    public SexList(int buttonSize) {
        super("Sex:", buttonSize);
        this.addOption("Cowo");
        this.addOption("Cewe");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qj");
    }

    public static void staticSuperCleaningRoutine() {}
}
