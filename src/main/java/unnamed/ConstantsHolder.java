/*
 * Holds no state; its static initializer and staticClinitSuperClone both pass the tag "fr" to
 * CalraRel.classLoaded.
 */
package unnamed;

import calrarel.CalraRel;

public final class ConstantsHolder {
    static {
        CalraRel.classLoaded("fr");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
