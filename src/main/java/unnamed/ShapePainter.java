/*
 * Abstract painter that draws into the rectangle given by x, y, width and height on a Graphics
 * context; subclasses supply the drawing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class ShapePainter {
	static {
		CalraRel.classLoaded("eq");
	}

	public abstract void paint(Graphics graphics, int x, int y, int width, int height);

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eq");
	}

	public static void staticSuperCleaningRoutine() {}
}
