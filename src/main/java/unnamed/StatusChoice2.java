/*
 * A "Status:" selector with Single at index 0 and Berpasangan at index 1; RegisterScreen sends
 * that index as the marriage value.
 */
package unnamed;

import calrarel.CalraRel;

public final class StatusChoice2
extends ExpandableSelector {
    static {
        CalraRel.classLoaded("fv");
    }

    public StatusChoice2(int width) {
        super("Status:", width);
        this.addOption("Single");
        this.addOption("Berpasangan");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
