/*
 * Keeps one FilterState per room in a table, created on the first add, and lets deliver drop a
 * single entry from a room's state; rooms never added are ignored.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class MessageRouter3 {
    Hashtable handlers = new Hashtable();

    static {
        CalraRel.classLoaded("mt");
    }

	public final void add(String room, String nick, boolean owner) {
		FilterState state = (FilterState) handlers.get(room);
		// The state is created lazily, so later adds for the same room share it.
		if (state == null) {
			state = new FilterState(this);
			handlers.put(room, state);
		}
		state.addEntry(nick, owner);
	}

	public final void deliver(String from, String condition) {
		if (handlers.containsKey(from)) {
			FilterState state = (FilterState)handlers.get(from);
			if (state != null) state.entries.remove(condition);
		}
	}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mt");
    }

    public static void staticSuperCleaningRoutine() {}
}
