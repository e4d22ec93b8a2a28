/*
 * Holds no state; the constructor takes a MarkupParser2 and does nothing with it.
 */
package unnamed;

import calrarel.CalraRel;

public final class EmptyHolder {
    EmptyHolder(MarkupParser2 markupParser) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pe");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("pe");
    }
}
