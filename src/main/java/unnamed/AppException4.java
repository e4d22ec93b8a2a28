/*
 * Checked exception that carries only a message; class loading and staticClinitSuperClone both
 * pass the tag mq to CalraRel.classLoaded.
 */
package unnamed;

import calrarel.CalraRel;

public final class AppException4 extends Exception {

    static {
        CalraRel.classLoaded("mq");
    }

    public AppException4(String message) {
        super(message);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mq");
    }

    public static void staticSuperCleaningRoutine() {}
}
