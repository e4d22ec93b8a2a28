package unnamed;

import calrarel.CalraRel;

public final class OptionList extends ChoiceGroup
{
    static {
        CalraRel.classLoaded("dw");
    }
    
    public OptionList(final int layoutPolicy) {
        super(layoutPolicy, true);
        this.configure(false, 5);
        for (int i = 0; i < 9; ++i) {
            this.addItem(Settings.smileys[i], Settings.getSmiley(i));
        }
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dw");
    }
 
    public static void staticSuperCleaningRoutine() {
    }

}
