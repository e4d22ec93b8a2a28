/*
 * Dropdown labelled "Purpose:" with four fixed choices added in the order shown; the integer
 * argument passes unchanged to DropdownItem.
 */
package unnamed;

public final class PurposeMenu extends DropdownItem
{

    public PurposeMenu(int i)                                                                                             
    {
        super("Purpose:", i);
        addChoice("Cari temen");
        addChoice("Cari pasangan");
        addChoice("Just 4 Fun");
        addChoice("Lainnya");
    }

    public static void staticClinitSuperClone()
    {
        calrarel.CalraRel.classLoaded("bm");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        calrarel.CalraRel.classLoaded("bm");
    }
}
