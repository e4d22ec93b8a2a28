package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

// routes text to the handler registered under a key
public final class MessageRouter2 {

	Hashtable handlers = new Hashtable();

	static {
		CalraRel.classLoaded("el");
	}

	// pass the text to the handler registered for key, if any
	public final void dispatch(String key, String message) {
		// Removes the message from the items of the queue stored under key; unknown keys change
		// nothing.
		if(handlers.containsKey(key)) {
			MessageQueue2 queue = (MessageQueue2) handlers.get(key);
			if(queue != null)
				queue.items.remove(message);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("el");
	}

	public static void staticSuperCleaningRoutine() {}
}
