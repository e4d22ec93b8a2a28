package unnamed;

import calrarel.CalraRel;

public final class HairChoice2 extends SelectBox
{
    static {
        CalraRel.classLoaded("ds");
    }
    
    public HairChoice2(final int width) {
        super("Hair:", width);
        this.addItem("Lurus");
        this.addItem("Ikal");
        this.addItem("Keriting");
        this.addItem("Kribo");
        this.addItem("Botak");
        this.addItem("Lainnya");
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ds");
    }
 
    public static void staticSuperCleaningRoutine() {
    }

}
