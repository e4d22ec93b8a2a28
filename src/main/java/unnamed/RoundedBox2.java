/*
 * Paints a ValueBar as three nested rounded rectangles, each inset further, in fixed, green and
 * blue colors. On top goes a rounded bar whose top edge sits value pixels below y and whose height
 * is offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RoundedBox2 extends ValueBar {
	static {
		CalraRel.classLoaded("j");
	}

	public RoundedBox2(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public final void paint(Graphics graphics) {
		graphics.setColor(10459781);
		graphics.fillRoundRect(this.x, this.y, this.width, this.height, 16, 16);
		graphics.setColor(16777215);
		graphics.fillRoundRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2, 12, 12);
		graphics.setColor(this.green);
		graphics.fillRoundRect(this.x + 3, this.y + 3, this.width - 6, this.height - 6, 8, 8);
		graphics.setColor(this.blue);
		graphics.fillRoundRect(this.x + 5, this.y + this.value, this.width - 10, this.offset, 12, 12);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("j");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
