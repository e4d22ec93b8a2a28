package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Implementations draw inside the box the caller passes, not at a widget position.
 */
public abstract class Renderer {

	static {
		CalraRel.classLoaded("aq");
	}

	/**
	 * Render custom di area (x, y, w, h)
	 */
	public abstract void paint(Graphics g, int x, int y, int w, int h);

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("aq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
