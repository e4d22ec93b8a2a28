/*
 * A SelectBox labelled "Purpose:" with four fixed options at indexes 0 to 3; RegisterForm sends
 * the chosen index as purpose.
 */
package unnamed;

import calrarel.CalraRel;

public final class PurposeChoice2 extends SelectBox {

	static {
		CalraRel.classLoaded("ki");
	}

	public PurposeChoice2(int width) {
		super("Purpose:", width);
		
		this.addItem("Cari temen");
		this.addItem("Cari pasangan");
		this.addItem("Just 4 Fun");
		this.addItem("Lainnya");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ki");
	}

	public static void staticSuperCleaningRoutine() {}
}
