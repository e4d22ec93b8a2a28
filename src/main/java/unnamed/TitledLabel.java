/*
 * List entry showing a title label with an optional smaller subtitle indented below it. When
 * neither selected nor focused, the title is plain text in color 0. Otherwise it turns bold,
 * colored 0xffffff and drawn through the supplied renderer. When selected, the color item is also
 * sized to the whole entry and painted behind it, with 5 px of padding that getHeight includes.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TitledLabel extends LabeledItem {
	private TextLabel2 title;
	private TextLabel2 subtitle = null;
	private ColorItem slider;
	private OutlinedText linkRenderer;

	static {
		CalraRel.classLoaded("es");
	}

	public TitledLabel(String titleText, String subtitleText, Image titleIcon, ColorItem colorItem, OutlinedText renderer, int width) {
		this.width = width;
		this.title = new TextLabel2(titleText, titleIcon, width, width, null, null, 0);
		this.slider = colorItem;
		this.linkRenderer = renderer;
		this.setSubtitle(subtitleText);
	}

	public final void setSubtitle(String text) {
		// Null or whitespace-only text leaves any existing subtitle unchanged.
		if(text != null && !"".equals(text.trim()) ) {
			// Face 32 is proportional; style 0 and size 8 give a plain small font.
			this.subtitle = new TextLabel2(text, null, this.width - 10, this.width - 10, Font.getFont(32, 0, 8), null, 0);
		}

	}

	public final String getSubtitle() {
		return this.subtitle == null ? null : this.subtitle.getText();
	}

	public final void paint(Graphics graphics) {
		int top = this.y;
		if(!this.selected && !this.focused) {
			this.title.setFont(Font.getFont(32, 0, 0));
			this.title.renderer = null;
			this.title.color = 0;
		} else {
			this.title.renderer = this.linkRenderer;
			this.title.setFont(Font.getFont(32, 1, 0));
			this.title.color = 0xffffff;
			if(this.selected) {
				int subtitleHeight = 0;
				if(this.subtitle != null) {
					subtitleHeight = this.subtitle.getHeight() + 2;
				}

				// Matches getHeight for a selected entry: title plus 10 plus subtitle height plus
				// 2.
				this.slider.setHeight(this.title.getHeight() + 10 + subtitleHeight);
				this.slider.setPosition(this.x - 5, top);
				this.slider.paint(graphics);
				top += 5;
			}
		}

		this.title.setPosition(this.x + 5, top);
		this.title.paint(graphics);
		if(this.subtitle != null) {
			this.subtitle.setPosition(this.x + 10, top + this.title.getHeight() + 2);
			this.subtitle.paint(graphics);
		}

	}

	public final String getText() {
		return this.title.getText();
	}

	public final int getHeight() {
		int subtitleHeight = 0;
		if(this.subtitle != null) {
			subtitleHeight = this.subtitle.getHeight() + 2;
		}

		// Selection adds 10 px, 5 above the title and 5 below the text.
		return this.selected ? this.title.getHeight() + 10 + subtitleHeight : this.title.getHeight() + subtitleHeight;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("es");
	}

	public static void staticSuperCleaningRoutine() {}
}
