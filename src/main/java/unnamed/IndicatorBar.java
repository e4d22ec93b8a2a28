/*
 * Colour bar that fills its rectangle with the value held in the alpha field. The constructor
 * always sets extended, so the bar is painted 20 pixels past each side.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class IndicatorBar extends ColorItem {
	private boolean extended;

	public IndicatorBar(int i, int i1, boolean toMiddle) {
		super(i, 0, 0, 0);
		this.extended = true;
	}

	public final void paint(Graphics g) {
		g.setColor(this.alpha);
		if (this.extended) {
			// The extended fill starts 20 pixels left of x and is 40 pixels wider, spilling past
			// the item's own bounds.
			g.fillRect(this.x - 20, this.y, this.width + 40, this.height);
		} else {
			g.fillRect(this.x, this.y, this.width, this.height);
		}
	}

	static {
		CalraRel.classLoaded("ef");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ef");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
