/*
 * Builds a SelectBox labelled "Body:" holding five fixed entries in the order shown, so a selected
 * index maps to that position.
 */
package unnamed;

import calrarel.CalraRel;

public final class BodyChoice2 extends SelectBox {

	public BodyChoice2(int width) {
		super("Body:", width);
		this.addItem("Kurus");
		this.addItem("Proporsional");
		this.addItem("Langsing");
		this.addItem("Athletis");
		this.addItem("Chubby");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("me");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("me");
	}
}
