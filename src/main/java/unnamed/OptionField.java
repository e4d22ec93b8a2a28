/*
 * A ScrollList2 whose items are TitledItems; it exposes the selected title as text and forwards it
 * to the overlay on key code 8.
 */
package unnamed;

import calrarel.CalraRel;

public final class OptionField extends ScrollList2 {

	public OptionField(int i, int i1) {
		super(i, i1);
	}

	public final String getSelectedText() {
		return getTextAt(this.selected3);
	}

	/**
	 * Returns null for an index outside 0..size-1 or for an item that is not a TitledItem.
	 */
	public final String getTextAt(int index) {
		if (index < 0 || index >= this.items.size) {
			return null;
		}
		try {
			return ((TitledItem) this.items.get(index)).getTitle();
		} catch (Exception e) {
			return null;
		}
	}

	public final void handleKey(int i, int key) {
		if (this.items.size == 0) {
			return;
		}
		// Assumes selected3 is a valid index whenever the list is non-empty.
		TitledItem item = (TitledItem) this.items.get(this.selected3);
		switch (key) {
		case 8:
			if (overlay != null) {
				overlay.onCommand(this, item.getTitle());
			}
			break;
		default:
			super.handleKey(i, key);
			break;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lz");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("lz");
	}
}
