package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class MessageRouter {

	/**
	 * Handler terdaftar per id
	 */
	Hashtable rooms = new Hashtable();

	static {
		CalraRel.classLoaded("al");
	}

	/**
	 * Deliver message to current registered handler
	 */
	public final void deliver(String id, String msg) {

		// id harus udah terdaftar
		if (rooms.containsKey(id)) {

			// ambil handler-nya
			SelectionTracker s = (SelectionTracker) rooms.get(id);
			// Removes msg from the registered tracker's items; an unknown id does nothing.
			if (s != null)
				s.items.remove(msg);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("al");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
