/*
 * Has no members beyond reporting its loading to CalraRel.classLoaded, from the static initializer
 * or on demand.
 */
package unnamed;

public final class Loader
{


    public static void staticClinitSuperClone()
    {
        calrarel.CalraRel.classLoaded("bq");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        calrarel.CalraRel.classLoaded("bq");
    }
}
