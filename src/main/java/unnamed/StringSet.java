/*
 * Holds a list of distinct strings with a text value, an enabled flag and a maxCount that starts
 * at 30. add appends a string only when the list does not already contain it.
 */
package unnamed;

import calrarel.CalraRel;

public final class StringSet {

    ObjectList2 items;
    String text;
    boolean enabled;
    int maxCount;

    StringSet(ChannelRegistry registry) {
        items = new ObjectList2();
        text = "";
        enabled = false;
        maxCount = 30;
    }

    public final void add(String string, boolean select) {
        if(!items.contains(string))
            items.add(string);
    }
    static {
        CalraRel.classLoaded("lu");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lu");
    }

    public static void staticSuperCleaningRoutine() {}
}
