/*
 * DropdownField labelled "Skin:" offering four fixed options through addOption; option positions
 * follow the order shown.
 */
package unnamed;

import calrarel.CalraRel;

public final class SkinChoice2 extends DropdownField {

	public SkinChoice2(int width) {
		super("Skin:", width);
		this.addOption("Putih");
		this.addOption("Hitam manis");
		this.addOption("Coklat");
		this.addOption("Kuning langsat");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mi");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("mi");
	}
}
