/*
 * Holds no state; its constructor accepts a parser and ignores it.
 */
package unnamed;

import calrarel.CalraRel;

public final class EmptyHandler {
    static {
        CalraRel.classLoaded("om");
    }

    EmptyHandler(final MarkupParser2 parser) {
        super();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("om");
    }

    public static void staticSuperCleaningRoutine() {}

}
