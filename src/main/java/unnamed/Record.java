/*
 * Plain data holder with two String fields and two int fields, read and written directly within
 * the package.
 */
package unnamed;

import calrarel.CalraRel;

public final class Record {
    String text;
    String label;
    int rank;
    int count;

    public Record() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ph");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("ph");
    }
}
