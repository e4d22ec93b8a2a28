/*
 * Abstract component whose subclasses report a text value through getText.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class TextItem4 extends Component2 {
    static {
        CalraRel.classLoaded("or");
    }

    public abstract String getText();

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("or");
    }

    public static void staticSuperCleaningRoutine() {}

}
