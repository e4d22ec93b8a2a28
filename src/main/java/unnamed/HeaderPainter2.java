/*
 * Paints a header block: the whole rectangle in one colour, a 5-pixel strip along its top edge,
 * then a rounded bar inset by 4 pixels.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class HeaderPainter2 extends Painter2 {

	private int headerColor;
	private int backgroundColor;
	private int highlightColor;

	public HeaderPainter2() {
		super();
		this.headerColor = 16753408;
		this.backgroundColor = 16760320;
		this.highlightColor = 16765542;
	}

	/**
	 * Each later fill draws over the earlier ones; the bar is 12 pixels tall and width minus 8
	 * wide, with corner arcs of 10.
	 */
	public final void paint(Graphics graphics, int x, int y, int width, int height) {
		graphics.setColor(this.backgroundColor);
		graphics.fillRect(x, y, width, height);
		graphics.setColor(this.headerColor);
		graphics.fillRect(x, y, width, 5);
		graphics.setColor(this.highlightColor);
		graphics.fillRoundRect(x + 4, y + 4, width - 8, 12, 10, 10);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("md");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("md");
	}
}
