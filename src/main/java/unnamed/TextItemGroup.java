/*
 * Stacks a fixed list of strings as TextItem3 blocks, each with its own colour, font style and
 * size, and reports their summed height. The colors, styles and sizes arrays are indexed alongside
 * items, so each must be at least as long as items.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TextItemGroup extends Component2 {
    private TextItem3[] items;

    static {
        CalraRel.classLoaded("mz");
    }

	public TextItemGroup(final int width, final String[] items, final int[] colors, final int[] styles, final int[] sizes) {
		this.width = width;
		this.items = new TextItem3[items.length];
		this.height = 0;

		for (int index = 0; index < items.length; index++) {
			final Font font = Font.getFont(32, styles[index],
					sizes[index]);
			this.items[index] = new TextItem3(
					items[index], null, this.width, this.width, font,
					null, 0);
			this.items[index].color = colors[index];
			// Each item has already laid itself out in its constructor, so the summed height
			// reflects wrapping at this width.
			this.height += this.items[index].getHeight();
		}
	}

	public final void setPosition(final int x, final int y) {
		int ty = y;

		// Each item is placed directly under the previous one, using the same heights that make up
		// the group height.
		for (int i = 0; i < this.items.length; i++) {
			this.items[i].setPosition(x, ty);
			ty += this.items[i].getHeight();
		}
	}

	public final void paint(final Graphics g) {
		for (int index = 0; index < this.items.length; index++) {
			this.items[index].paint(g);
		}
	}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mz");
    }

    public static void staticSuperCleaningRoutine() {}
}
