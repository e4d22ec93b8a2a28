/*
 * Vertical stack of text labels built from parallel arrays of texts, colors, styles and sizes, one
 * label per text. The group's height is the sum of the label heights, and setPosition lays the
 * labels out top to bottom from the given origin, each directly under the previous one.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class LabelGroup extends Widget2 {

	private TextLabel2[] labels;

	static {
		CalraRel.classLoaded("er");
	}

	public LabelGroup(int width, String[] texts, int[] colors, int[] styles, int[] sizes) {
		this.width = width;
		this.labels = new TextLabel2[texts.length];
		this.height = 0;

		// initialize constituent labels
		int i, style;
		Font font;
		for(i = 0; i < texts.length; ++i) {
			style = styles[i];
			// Every array is indexed by the texts array, so each must be at least that long; face
			// 32 is the proportional font face.
			font = Font.getFont(32, style, sizes[i]);
			this.labels[i] = new TextLabel2(texts[i], null, this.width, this.width, font, null, 0);
			labels[i].color = colors[i];
			this.height += this.labels[i].getHeight();
		}

	}

	public final void setPosition(int initialX, int initialY) {
		int currentY = initialY;
		for(int i = 0; i < this.labels.length; ++i) {
			this.labels[i].setPosition(initialX, currentY);
			currentY += this.labels[i].getHeight();
		}

	}

	public final void paint(Graphics graphics) {
		for(int i = 0; i < this.labels.length; ++i) {
			this.labels[i].paint(graphics);
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("er");
	}

	public static void staticSuperCleaningRoutine() {}
}
