/*
 * Carries no state. Its constructor accepts a MarkupParser and ignores it.
 */
package unnamed;

import calrarel.CalraRel;

public final class Placeholder {
    static {
        CalraRel.classLoaded("ca");
    }

    Placeholder(MarkupParser markupParser) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ca");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
