/*
 * SelectBox labelled "Sex:" with two fixed entries; index 0 is the first added and index 1 the
 * second.
 */
package unnamed;

import calrarel.CalraRel;

public final class SexChoice2 extends SelectBox {

	public SexChoice2(int width) {
		super("Sex:", width);
		this.addItem("Cowo");
		this.addItem("Cewe");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mf");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("mf");
	}
}
