/*
 * A select box labelled "Skin:" that is filled with four fixed skin options, added in the order
 * listed.
 */
package unnamed;

import calrarel.CalraRel;

public final class SkinChoice extends SelectBox
{

    static
    {
        CalraRel.classLoaded("ii");
    }

    public SkinChoice(int i)
    {
        // The int argument is passed straight to the superclass along with the label.
        super("Skin:", i);
        addItem("Putih");
        addItem("Hitam manis");
        addItem("Coklat");
        addItem("Kuning langsat");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ii");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
