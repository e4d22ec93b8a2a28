/*
 * Checked exception with no fields, whose static initializer and staticClinitSuperClone both pass
 * "ev" to CalraRel.classLoaded.
 */
package unnamed;

import calrarel.CalraRel;

public final class ControlException
extends Exception
{
	
    static {
        CalraRel.classLoaded("ev");
    }
    public static void staticClinitSuperClone(){
        CalraRel.classLoaded("ev");
    }
    public static void staticSuperCleaningRoutine(){
            }
}
