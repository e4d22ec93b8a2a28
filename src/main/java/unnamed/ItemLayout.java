/*
 * Abstract base holding size, offset and gap; copyLayout takes offsetX from a FormItem's build,
 * offsetY from its flags and gap from its size.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class ItemLayout {

	protected int width;
	protected int height;
	protected int offsetX;
	protected int offsetY;
	protected int gap;

	static {
		CalraRel.classLoaded("kn");
	}

	protected void copyLayout(FormItem item) {
		this.offsetX = item.build;
		this.offsetY = item.flags;
		this.gap = item.size;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kn");
	}

	public static void staticSuperCleaningRoutine() {}
}
