package unnamed;

import calrarel.CalraRel;

public final class ParseException extends Exception {
    static {
        CalraRel.classLoaded("nv");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
