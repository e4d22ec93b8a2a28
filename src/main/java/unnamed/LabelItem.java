/*
 * Label that wraps its text into lines with TextWrapper3, with an optional icon, and paints them
 * in the given font either directly or through a TextRenderer2. Every text or font change goes
 * through setFont, which re-measures width and line height and then rewraps through onHide, so
 * height and line layout stay in step with the text. Align 1 centers each line and the icon, and
 * align 2 places the icon above the text instead of beside it.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class LabelItem extends TitledItem {
	private Font font;
	public String text;
	public int textColor = 0;
	private String[] lines;
	private int lineHeight;
	private int wrapWidth;
	private int lineX;
	TextRenderer2 painter;
	private int align = 0;
	private int textWidth;
	private int textAreaWidth;
	public Image icon;
	private int iconWidth = 0;
	private int textY;
	private int[] lineWidths;
	private int height2;

	static {
		CalraRel.classLoaded("jc");
	}

	public LabelItem(String text, Image icon, int width, int height2, Font font, TextRenderer2 painter, int align) {
		this.text = text;
		this.icon = icon;
		this.font = font;
		if (this.font == null) {
			this.font = Font.getFont(32, 0, 0);
		}

		this.height2 = height2;
		this.width = width;
		this.painter = painter;
		this.align = align;
		this.icon = icon;
		// With align 2 the icon sits above the text, so it takes no horizontal space.
		if (this.icon != null && this.align != 2) {
			this.iconWidth = this.icon.getWidth() + 5;
		}

		// Two widths are kept, one taken from height2 and one from width, each minus the icon
		// column; both go to the wrapper in onHide.
		this.wrapWidth = this.height2 - this.iconWidth;
		this.textAreaWidth = this.width - this.iconWidth;
		this.setFont(this.font);
	}

	public final void setPosition(int left, int top) {
		super.setPosition(left, top);
		// Lines after the first start here: left minus width plus height2 plus the icon column.
		// When height2 equals width this is simply left + iconWidth.
		this.lineX = left - this.textAreaWidth + this.wrapWidth + this.iconWidth;
	}

	public final void onHide() {
		this.lines = TextWrapper3.wrap(this.text, this.font, this.wrapWidth, this.textAreaWidth);
		int iconHeight = 0;
		if (this.align == 1) {
			this.lineWidths = new int[this.lines.length];

			for (int index = 0; index < this.lines.length; ++index) {
				this.lineWidths[index] = this.font.stringWidth(this.lines[index]);
			}
		}

		// The block height is lines times line height minus 2; for example, three lines at a line
		// height of 18 give 52.
		this.height = this.lineHeight * this.lines.length - 2;
		this.textY = this.height;
		if (this.icon != null) {
			iconHeight = this.icon.getHeight() + 4;
		}

		if (this.align == 2) {
			this.height += iconHeight;
			// In the stacked layout the text starts below the icon and its 4 pixels of padding.
			this.textY = iconHeight;
			return;
		} else {
			// Beside an icon the item is at least icon height plus 4 tall, and the text is
			// centered vertically. For example, a 52-pixel text block next to a 56-pixel icon
			// gives height 60 and textY (60 - 52) / 2 = 4.
			this.height = this.height < iconHeight ? iconHeight : this.height;
			this.textY = (this.height - this.textY) / 2;
		}
	}

	public final void setFont(Font font) {
		this.font = font;
		this.textWidth = this.font.stringWidth(this.text) + this.iconWidth;
		// Line pitch is the font baseline plus 6 pixels.
		this.lineHeight = this.font.getBaselinePosition() + 6;
		this.onHide();
	}

	public final String getTitle() {
		return this.text;
	}

	public final int getWidth() {
		// The reported width is the single-line text width plus the icon column, capped at the
		// item width.
		return this.textWidth < this.width ? this.textWidth : this.width;
	}

	public final void paint(Graphics graphics) {
		if (this.icon != null) {
			int shownWidth = this.textWidth < this.width ? this.textWidth : this.width;
			int iconX;
			if (this.align == 1) {
				iconX = this.x + (this.width - shownWidth) / 2;
			} else {
				iconX = this.x;
			}

			int iconY = (this.height - this.icon.getHeight()) / 2;
			if (this.align == 2) {
				iconY = 0;
			}

			graphics.drawImage(this.icon, iconX, this.y + iconY, 0);
		}

		graphics.setFont(this.font);
		graphics.setColor(this.textColor);
		int lineY = this.y + this.textY;
		int lineStart = this.x + this.iconWidth;

		for (int index = 0; index < this.lines.length; ++index) {
			if (this.align == 1) {
				lineStart = this.x + (this.width - this.lineWidths[index]) / 2 + this.iconWidth;
			}

			if (this.painter == null) {
				graphics.drawString(this.lines[index], lineStart, lineY, 0);
			} else {
				this.painter.drawText(this.lines[index], lineStart, lineY, graphics);
			}

			lineY += this.lineHeight;
			// Only the first line starts after the icon column; later lines use lineX unless
			// centering recomputes the start.
			lineStart = this.lineX;
		}

	}

	public final void setText(String text) {
		this.text = text;
		this.setFont(this.font);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jc");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
