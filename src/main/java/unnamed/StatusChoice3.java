/*
 * A SelectBox labelled "Status:" with two options, so its index is 0 or 1, the value RegisterForm
 * sends as marriage.
 */
package unnamed;

import calrarel.CalraRel;

public final class StatusChoice3 extends SelectBox {

	static {
		CalraRel.classLoaded("kq");
	}

	public StatusChoice3(int width) {
		super("Status:", width);
		
		this.addItem("Single");
		this.addItem("Berpasangan");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kq");
	}

	public static void staticSuperCleaningRoutine() {}
}
