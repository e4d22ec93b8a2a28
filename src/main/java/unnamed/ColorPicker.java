/*
 * An abstract CanvasItem holding a size, an index, a margin and an RGB colour, which keeps offset
 * at the vertical middle of the height left after the margin.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class ColorPicker extends CanvasItem {
	public int index;
	private int margin;
	public int red;
	public int green;
	public int blue;
	public int offset;
	
	static {
		CalraRel.classLoaded("kp");
	}
	
	public ColorPicker(int width, int height, int index, int margin) {
		this.width = width;
		this.height = height;
		this.index = index;
		this.margin = margin;
	}
	
	public final void setHeight(int height) {
		this.height = height;
		// For example height 30 and margin 6 give offset (30 - 6) / 2 - 1 = 11.
		this.offset = (this.height - this.margin) / 2 - 1;
	}
	
	public final void setRgb(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		// Recomputes offset as setHeight does, so it stays current after a colour change.
		this.offset = (this.height - this.margin) / 2 - 1;
	}
	
	public final void setRgbArray(int[] rgb) {
		// Needs at least three entries, read as red, green, blue.
		this.setRgb(rgb[0], rgb[1], rgb[2]);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kp");
	}
	
	public static void staticSuperCleaningRoutine() {}
}
