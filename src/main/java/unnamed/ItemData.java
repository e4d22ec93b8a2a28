/*
 * Plain holder for one item's label, detail text, icon index and flags value, accessed directly
 * within the package.
 */
package unnamed;

import calrarel.CalraRel;

public final class ItemData {
    String label;
    String detail;
    int iconIndex;
    int flags;

    static {
        CalraRel.classLoaded("gw");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
