package unnamed;

import calrarel.CalraRel;

public final class XmlException extends Exception {
	static {
		CalraRel.classLoaded("jn");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
