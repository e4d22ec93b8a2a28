/*
 * Checked exception that carries only a message string, passed straight to the Exception
 * constructor, with no extra state.
 */
package unnamed;

import calrarel.CalraRel;

public final class AppException3 extends Exception {
	static {
		CalraRel.classLoaded("iy");
	}

	public AppException3(String message) {
		super(message);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iy");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
