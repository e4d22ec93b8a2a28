package unnamed;

import calrarel.CalraRel;

public final class ParserCallback {
	static {
		CalraRel.classLoaded("jt");
	}

	ParserCallback(XmlParser2 parser) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jt");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
