/*
 * Colour block painted in three layers from ColorItem fields. blue fills the rectangle, green a
 * 5-pixel strip at the bottom, and alpha a rounded bar inset 4 pixels whose height is offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class SliderThumb extends ColorItem {
	public SliderThumb(int i, int i1, int i2, int i3) {
		// Only the first two arguments reach ColorItem; the last two are always passed as 4.
		super(i, i1, 4, 4);
	}

	public final void paint(Graphics g) {
		g.setColor(this.blue);
		g.fillRect(this.x, this.y, this.width, this.height);
		g.setColor(this.green);
		g.fillRect(this.x, this.y + this.height - 5, this.width, 5);
		g.setColor(this.alpha);
		g.fillRoundRect(this.x + 4, this.y + 4, this.width - 8, this.offset,
				10, 10);
	}

	static {
		CalraRel.classLoaded("ee");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ee");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
