package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A multi-line labelgroup of same plain text.
 */
public final class LabelGroup2 extends CanvasItem {
	private LabelItem[] labels;

	static {
		CalraRel.classLoaded("jj");
	}

	/**
	 * Creates a labelgroup.
	 * 
	 * @param width
	 * @param texts
	 * @param colors
	 * @param styles
	 * @param sizes
	 */
	public LabelGroup2(int width, String[] texts, int[] colors, int[] styles,
			int[] sizes) {
		// colors, styles and sizes are indexed like texts and must be at least as long.
		this.width = width;
		this.labels = new LabelItem[texts.length];

		this.height = 0;
		for (int i = 0; i < texts.length; i++) {
			Font myFont = Font.getFont(Font.FACE_MONOSPACE, styles[i],
					sizes[i]);
			this.labels[i] = new LabelItem(texts[i], null, this.width,
					this.width, myFont, null, 0);
			this.labels[i].textColor = colors[i];
			// The height is fixed here as the sum of the label heights.
			this.height += this.labels[i].getHeight();
		}

	}

	/**
	 * Sets the position of this label.
	 * 
	 * @param x
	 * @param y
	 */
	public final void setPosition(int x, int y) {

		// Labels stack with no gap, each starting where the previous one ends.
		int posY = y;
		for (int i = 0; i < this.labels.length; i++) {
			this.labels[i].setPosition(x, posY);
			posY += this.labels[i].getHeight();
		}

	}

	/**
	 * Paints this label.
	 * 
	 * @param g
	 *            the graphics context
	 */
	public final void paint(Graphics g) {
		for (int i = 0; i < this.labels.length; i++) {
			this.labels[i].paint(g);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jj");
	}

	public static void staticSuperCleaningRoutine() {}
}
