/*
 * Has no fields; only reports "km" to CalraRel.classLoaded at class load and on demand.
 */
package unnamed;

import calrarel.CalraRel;

public final class ConstantsHolder2 {

	static {
		CalraRel.classLoaded("km");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("km");
	}

	public static void staticSuperCleaningRoutine() {}
}
