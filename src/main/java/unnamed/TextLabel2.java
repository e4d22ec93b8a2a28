/*
 * Wrapped text label with an optional icon. setFont, which runs from the constructor and from
 * setText, recomputes the single-line width and the line height and then calls onShow, which
 * rewraps the text and recomputes the height and the text's top offset. paint draws the icon
 * first, then each wrapped line with drawString or through the renderer. Alignment 1 centres each
 * line, 2 puts the icon above the text, and any other value puts it on the left.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TextLabel2 extends LabeledItem {
	private Font font;
	public int color = 0;
	private int maxWidth;
	private int textWidth;
	private int availWidth;
	private int maxTextWidth;
	private int lineHeight;
	private String[] lines;
	TextRenderer3 renderer;
	private int align = 0;
	private int[] lineWidths;
	private int textX;
	private int textTop;
	public Image icon;
	private int iconWidth = 0;
	public String text;

	static {
		CalraRel.classLoaded("en");
	}

	public TextLabel2(String textString, Image iconImage, int maxTextArea, int hotspotPadding, Font font, TextRenderer3 renderer, int alignment) {
		this.text = textString;
		this.icon = iconImage;
		this.font = font;
		if(this.font == null) {
			this.font = Font.getDefaultFont();
		}

		// The two widths handed to the wrapper are derived from here; the icon's width plus a 5 px
		// gap comes off both unless the icon sits on top.
		this.maxWidth = hotspotPadding;
		this.width = maxTextArea;
		this.renderer = renderer;
		this.align = alignment;
		if(this.icon != null && this.align != 2) {
			this.iconWidth = this.icon.getWidth() + 5;
		}

		this.maxTextWidth = this.maxWidth - this.iconWidth;
		this.availWidth = this.width - this.iconWidth;
		this.setFont(this.font);
	}

	public final void setPosition(int x, int y) {
		super.setPosition(x, y);
		// Lines after the first start at textX; when both widths are equal this reduces to x plus
		// the icon width.
		this.textX = x - this.availWidth + this.maxTextWidth + this.iconWidth;
	}

	public final void onShow() {
		this.lines = TextWrapper2.wrap(this.text, this.font, this.maxTextWidth, this.availWidth);
		int iconHeight = 0;
		if(this.align == 1) {
			this.lineWidths = new int[this.lines.length];

			for(int i = 0; i < this.lines.length; ++i) {
				this.lineWidths[i] = this.font.stringWidth(this.lines[i]);
			}
		}

		// Each line takes the baseline plus 6 px, minus 2 overall; e.g. a baseline of 12 with 3
		// lines gives 18 * 3 - 2 = 52.
		this.height = this.lineHeight * this.lines.length - 2;
		this.textTop = this.height;
		if(this.icon != null) {
			iconHeight = this.icon.getHeight() + 4;
		}

		if(this.align == 2) {
			this.height += iconHeight;
			this.textTop = iconHeight;
		} else {
			this.height = this.height < iconHeight?iconHeight:this.height;
			// Centres the text block vertically beside a taller icon: a text height of 16 beside
			// an icon height of 24 gives textTop (24 - 16) / 2 = 4.
			this.textTop = (this.height - this.textTop) / 2;
		}

	}

	public final void setFont(Font font) {
		this.font = font;
		this.textWidth = this.font.stringWidth(this.text) + this.iconWidth;
		this.lineHeight = this.font.getBaselinePosition() + 6;
		this.onShow();
	}

	public final String getText() {
		return this.text;
	}

	public final int getWidth() {
		// Single-line text width, capped at the item width.
		return this.textWidth < this.width?this.textWidth:this.width;
	}

	public final void paint(Graphics graphics) {
		if(this.icon != null) {
			int shownWidth = this.textWidth < this.width?this.textWidth:this.width;
			int iconX;
			if(this.align == 1) {
				iconX = this.x + (this.width - shownWidth) / 2;
			} else {
				iconX = this.x;
			}

			int iconY = (this.height - this.icon.getHeight()) / 2;
			if(this.align == 2) {
				iconY = 0;
			}

			graphics.drawImage(this.icon, iconX, this.y + iconY, 0);
		}

		graphics.setFont(this.font);
		graphics.setColor(this.color);
		int lineY = this.y + this.textTop;
		int lineX = this.x + this.iconWidth;

		for(int i = 0; i < this.lines.length; ++i) {
			if(this.align == 1) {
				lineX = this.x + (this.width - this.lineWidths[i]) / 2 + this.iconWidth;
			}

			if(this.renderer == null) {
				graphics.drawString(this.lines[i], lineX, lineY, 0);
			} else {
				this.renderer.drawText(this.lines[i], lineX, lineY, graphics);
			}

			lineY += this.lineHeight;
			lineX = this.textX;
		}

	}

	public final void setText(String text) {
		this.text = text;
		this.setFont(this.font);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("en");
	}

	public static void staticSuperCleaningRoutine() {}
}
