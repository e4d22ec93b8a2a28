package unnamed;

import calrarel.CalraRel;

public final class Option {

	String label;
	String value;
	int index;
	int count;

	static {
		CalraRel.classLoaded("dn");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dn");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
