/*
 * Holds five account fields and reports "kk" to CalraRel.classLoaded at class load, again whenever
 * staticClinitSuperClone runs.
 */
package unnamed;

import calrarel.CalraRel;

public final class AccountInfo {
	boolean locked;
	String subtitle;
	String title;
	String summary;
	boolean visible;

	static {
		CalraRel.classLoaded("kk");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kk");
	}

	public static void staticSuperCleaningRoutine() {}
}
