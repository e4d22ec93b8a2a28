package unnamed;

import calrarel.CalraRel;

/**
 * HairOptionList extends ExpandableSelector for hair type selection.
 * 
 * Options: Lurus(Straight), Ikal(Wavy), Keriting(Curly), Kribo(Afro), Botak(Bald), Lainnya(Other).
 */
public final class HairOptionList extends ExpandableSelector 
{

    static 
    {
        CalraRel.classLoaded("ha");
    }

    /**
     * Constructor - sets label "Hair:" and width, adds 6 options.
     */
    public HairOptionList(int width) 
    {
        // The order of these calls fixes the indices 0 to 5 used by setSelectedIndex and
        // getSelectedIndex.
        super("Hair:", width);
        // The first option added is the default shown.
        addOption("Lurus");
        addOption("Ikal");
        addOption("Keriting");
        addOption("Kribo");
        addOption("Botak");
        addOption("Lainnya");
    }

    public static void staticClinitSuperClone() 
    {
        CalraRel.classLoaded("ha");
    }

    public static void staticSuperCleaningRoutine() 
    {
    }
}
