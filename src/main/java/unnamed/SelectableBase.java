/*
 * Abstract base that carries a shared public selectedIndex, which starts at 0 for each new
 * instance.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class SelectableBase
{

    public int selectedIndex;

    static
    {
        CalraRel.classLoaded("id");
    }

    public SelectableBase()
    {
        selectedIndex = 0;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("id");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
