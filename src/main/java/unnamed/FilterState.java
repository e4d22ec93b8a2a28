/*
 * Holds a text field, a dirty flag, a limit starting at 30 and a list of string entries; addEntry
 * appends an entry only when the list does not already contain it, so duplicates are skipped.
 */
package unnamed;

import calrarel.CalraRel;

public final class FilterState {

    ItemList2 entries = new ItemList2();
    String text = "";
    boolean dirty = false;
    int limit = 30;

    static {
        CalraRel.classLoaded("pz");
    }

    FilterState(MessageRouter3 router) {
    }

    public final void addEntry(String entry, boolean flag) {
        if(!this.entries.contains(entry)) {
            this.entries.add(entry);
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pz");
    }

    public static void staticSuperCleaningRoutine() {}
}
