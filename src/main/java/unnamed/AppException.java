/*
 * Checked exception whose static initializer reports class loading to CalraRel under the tag "av".
 */
package unnamed;

import calrarel.CalraRel;

/**
 * The exception used by this application.
 */
public final class AppException extends Exception {

    static {
        CalraRel.classLoaded("av");
    }
    
    /**
     * Repeats that report on demand.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("av");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
    
}
