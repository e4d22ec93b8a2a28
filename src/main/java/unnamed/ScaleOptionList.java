package unnamed;

import calrarel.CalraRel;

/**
 * ScaleOptionList extends OptionList2.
 * Pre-populated with the 9 scale entries from AppConfig.labels.
 */
public final class ScaleOptionList extends OptionList2 
{

    static 
    {
        CalraRel.classLoaded("he");
    }

    /**
     * Constructor - configures the option list with 9 scale items.
     * 
     * Sets visible rows to 5, then adds all 9 labels
     * with their corresponding AppConfig.getValue() as tag values.
     */
    public ScaleOptionList(int width) 
    {
        super(width, true);
        // Five rows are passed as the visible count, while nine items are added.
        setVisibleRows(false, 5);

        // Add all 9 scale options with their labels and tag values
        for (int i = 0; i < 9; i++) 
        {
            addItem(AppConfig.smileyCodes[i], AppConfig.getSmiley(i));
        }
    }

    public static void staticClinitSuperClone() 
    {
        CalraRel.classLoaded("he");
    }

    public static void staticSuperCleaningRoutine() 
    {
    }
}
