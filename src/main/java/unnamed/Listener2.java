/*
 * Callback interface for plain events, events with Hashtable data, and completion.
 */
package unnamed;

import java.util.Hashtable;

public interface Listener2 {
    public void notifyWithData(String string, Hashtable hashtable);

    public void notifyEvent(String string);

    public void notifyDone();
}
