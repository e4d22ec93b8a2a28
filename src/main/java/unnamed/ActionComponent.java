/*
 * Abstract component that carries a command handler for its subclasses and makes each of them
 * supply its own key handling.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class ActionComponent extends Component2 {
    protected CommandListener4 handler;

    static {
        CalraRel.classLoaded("ov");
    }

    /**
     * Replaces any earlier handler; a null argument is stored as given.
     */
    public final void setHandler(final CommandListener4 handler) {
        this.handler = handler;
    }

    @Override
    public abstract void handleKey(final int p0, final int p1);

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ov");
    }

    public static void staticSuperCleaningRoutine() {}

}
