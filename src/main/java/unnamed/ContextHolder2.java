/*
 * Class with no state: the constructor ignores its XmlParser, and loading reports tag "gt" to
 * CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

public final class ContextHolder2 {
    static {
        CalraRel.classLoaded("gt");
    }

    ContextHolder2(XmlParser x) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
