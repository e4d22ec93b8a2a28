package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

public final class CommandRelay implements CommandListener
{
    private final ScrollableCanvas owner;
    
    static {
        CalraRel.classLoaded("dq");
    }
    
    CommandRelay(final ScrollableCanvas sender) {
        this.owner = sender;
    }
    
    public final void commandAction(final Command cmd, final Displayable displayable) {
        if (!CalraRel.previewCommandAction(this, cmd, displayable)) {
            this.owner.dispatchCommand(cmd);
        }
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dq");
    }
 
    public static void staticSuperCleaningRoutine() {
    }

}
