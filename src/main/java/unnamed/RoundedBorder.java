package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A shape suitable to implement a rounded border.
 */
public final class RoundedBorder extends Painter {
	/** border color */
	private int color;
	/** arc width */
	private int arcWidth;
	/** arch height */
	private int arcHeight;

	static {
		CalraRel.classLoaded("jf");
	}

	/**
	 * Creates the border; the arc size is always 10.
	 * 
	 * @param color
	 * @param scale
	 * @param arcWidth
	 * @param arcHeight
	 */
	public RoundedBorder(int color, int scale, int arcWidth, int arcHeight) {
		this.color = color;
		this.scale = scale;
		this.arcWidth = 10;
		this.arcHeight = 10;
	}

	/**
	 * Paints the border
	 * 
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param g
	 */
	public void draw(int x, int y, int width, int height, Graphics g) {
		int i;

		g.setColor(this.color);
		// drawRoundRect covers width + 1 by height + 1 pixels. Decrementing keeps the border
		// inside the given box.
		width--;
		height--;

		g.drawRoundRect(x, y, width, height, this.arcWidth, this.arcHeight);

		if (this.scale > 1) {
			// scale is the thickness. Each extra outline is inset 1 px, e.g. scale 3 draws insets
			// 0, 1 and 2.
			for (i = this.scale - 1; i > 0; i--) {
				g.drawRoundRect(x + i, y + i, width - i * 2, height - i * 2,
						this.arcWidth, this.arcHeight);
			}
		}
	}

	public RoundedBorder() {}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jf");
	}

	public static void staticSuperCleaningRoutine() {}
}
