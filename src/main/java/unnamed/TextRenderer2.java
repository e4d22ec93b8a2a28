package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class TextRenderer2 {

	static {
		CalraRel.classLoaded("do");
	}

	public abstract void drawText(final String text, final int x, final int y, final Graphics graphics);

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("do");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
