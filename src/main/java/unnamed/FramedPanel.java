package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class FramedPanel extends ColorPicker {
	static {
		CalraRel.classLoaded("in");
	}

	public FramedPanel(int width, int height, int index, int margin) {
		super(width, height, 4, 4);
	}

	public final void paint(Graphics graphics) {
		graphics.setColor(this.green);
		graphics.fillRect(this.x, this.y, this.width, this.height);
		graphics.setColor(this.red);
		graphics.fillRect(this.x, this.y + this.height - 5, this.width, 5);
		graphics.setColor(this.blue);
		graphics.fillRoundRect(this.x + 4, this.y + 4, this.width - 8, this.offset, 10, 10);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("in");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
