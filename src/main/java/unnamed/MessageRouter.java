package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class MessageRouter {

	/**
	 * Handler terdaftar per id
	 */
	Hashtable handlers = new Hashtable();

	static {
		CalraRel.classLoaded("al");
	}

	/**
	 * Deliver message to current registered handler
	 */
	public final void deliver(String id, String msg) {

		// id harus udah terdaftar
		if (handlers.containsKey(id)) {

			// ambil handler-nya
			SelectionTracker s = (SelectionTracker) handlers.get(id);
			if (s != null)
				s.handler.handle(msg);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("al");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
