/*
 * Checked exception that only carries a message; its static initializer and the static hook
 * staticClinitSuperClone both pass the tag "ei" to CalraRel.classLoaded.
 */
package unnamed;

import calrarel.CalraRel;

public final class AppException2 extends Exception {
	public AppException2(String errMsg) {
		super(errMsg);
	}

	static {
		CalraRel.classLoaded("ei");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ei");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
