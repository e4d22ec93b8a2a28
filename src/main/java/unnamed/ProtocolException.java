/*
 * Checked exception carrying only a message string, with no extra fields or cause.
 */
package unnamed;

import calrarel.CalraRel;

public final class ProtocolException extends Exception {

	static {
		CalraRel.classLoaded("ai");
	}

	public ProtocolException(String msg) {
		super(msg);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ai");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
