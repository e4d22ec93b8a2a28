/*
 * Renders a list entry as a text label, optionally with an icon, over a framed background whose
 * look is chosen by style. The label is sized first, and the item and background heights are
 * derived from it. setPosition places both parts inside the item before paint. A selected entry
 * switches to a larger font and, unless style is 0, gets a double highlight outline.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class FramedItem extends TextItem2 {

	private int style;
	private TextLabel label;
	private ValueBar background;
	private int padding;

    static {
        CalraRel.classLoaded("n");
    }

	public FramedItem(final String text, final Image icon, final int width, final int style, final int[] colors) {
		this.width = width;
		this.style = style;
		OutlinedLabel outline = null;
		
		// Style 1 gets an outlined label and a bevelled panel; styles 0 and 2 share the rounded
		// box, and style 2 also adds 5 pixels of padding above and below.
		if (style == 1) {
			outline = new OutlinedLabel(0xFFFFFF, colors[1], colors[0]);
			this.background = new BezelPanel(this.width, this.height, 4, 4);
		} else {
			this.background = new RoundedBox2(this.width, this.height, 4, 4);
			if (style == 2) this.padding = 5;
		}
		this.label = new TextLabel(text, icon, this.width-8, this.width-8, Font.getFont(32, 1, 0), outline, 0);
		// Item height includes the padding but the background height does not, so the background
		// sits in the middle; e.g. a 20-pixel label in style 2 gives height 50 and a 30-pixel
		// background placed at y+5.
		this.height = this.label.getHeight()+10 + this.padding*2;
		this.background.setHeight(this.label.getHeight()+10);
		this.background.setColor(colors[0], colors[1], colors[2]);
		if (style == 0) this.label.color = 0; else this.label.color = 0xFFFFFF;
	}

	public final void setPosition(final int x, final int y) {
		super.setPosition(x, y);
		this.background.setPosition(x, y+this.padding);
		// The label is 8 pixels narrower than the item, so this 4-pixel shift centres it
		// horizontally.
		this.label.setPosition(x+4, y+this.padding+3);
	}

	public final void paint(final Graphics g) {
		if (this.selected) {
			this.label.setFont(Font.getFont(32, 1, 16));
			if (this.style != 0) {
				g.setColor(AccountStore.yellowColors[1]);
				g.drawRoundRect(this.x-5, this.y, this.width+9, this.height, 20, 20);
				g.drawRoundRect(this.x-4, this.y+1, this.width+7, this.height-2, 20, 20);
			}
		} else {
			this.label.setFont(Font.getFont(32, 1, 0));
		}

		// A style 0 entry shows only its text until it is selected.
		if (this.style != 0 || this.selected) {
			this.background.paint(g);
		}

		this.label.paint(g);
	}

	public final String getText() {
		return this.label.text;
	}

	public final int getHeight() {
		// Matches paint: an unselected style 0 entry has no frame, so only the label's height
		// counts.
		return this.style != 0 || this.selected?this.height:this.label.getHeight();
	}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("n");
    }

    public static void staticSuperCleaningRoutine() {}
}
