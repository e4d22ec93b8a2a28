/*
 * A plain holder of three package-visible strings and two flags, with no methods besides its
 * static class-load hooks.
 */
package unnamed;

import calrarel.CalraRel;

public final class StatusInfo {
    String name;
    boolean flagOne;
    boolean flagTwo;
    String text;
    String extra;

    static {
        CalraRel.classLoaded("fq");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
