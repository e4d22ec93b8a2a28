package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Superclass of text renderers.
 */
public abstract class TextRenderer {

	/**
	 * Draws the specified line of text in the graphics context.
	 * 
	 * @param line  Line to draw
	 * @param g  Graphics context to draw with
	 */
	public abstract void drawText(String line, int rightX, int leftX,
			Graphics g);
}
