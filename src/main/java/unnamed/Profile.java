/*
 * Plain record of a profile's name, online and visible flags, status and nickname, with no
 * behaviour of its own.
 */
package unnamed;

public final class Profile
{

    public static void staticClinitSuperClone()
    {
        calrarel.CalraRel.classLoaded("bp");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    String name;
    boolean online;
    boolean visible;
    String status;
    String nickname;

    static 
    {
        calrarel.CalraRel.classLoaded("bp");
    }
}
