/*
 * Holds no state; its only code passes a fixed tag to CalraRel.classLoaded, both at class load and
 * on request.
 */
package unnamed;

import calrarel.CalraRel;

public final class ClassMarker {

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ob");
    }

    
    static {

        CalraRel.classLoaded("ob");
            }
        }
