/*
 * A dropdown labelled Skin: offering four fixed choices. Their indices 0 to 3 follow the order of
 * the addChoice calls.
 */
package unnamed;

import calrarel.CalraRel;

public final class SkinChoiceList extends DropdownItem {

	static {
		CalraRel.classLoaded("aa");
	}

	/**
	 * The index argument is passed unchanged to DropdownItem.
	 */
	public SkinChoiceList(int index) {
		super("Skin:", index);

		addChoice("Putih");
		addChoice("Hitam manis");
		addChoice("Coklat");
		addChoice("Kuning langsat");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("aa");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
