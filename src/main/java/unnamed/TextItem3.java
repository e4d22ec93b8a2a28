/*
 * Wraps a string into lines, optionally draws an icon beside or above it, and paints each line
 * either directly or through a TextRenderer4. setFont recomputes the font metrics and calls
 * onShow, which rewraps the text and derives height and vertical offset, so setText, setFont and
 * the constructor all redo the layout. Align 0 draws lines from the left, 1 centres each line and
 * the icon, and 2 puts the icon above the text.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TextItem3 extends TextItem4 {
	public int color = 0x00000000;
	
	private String[] lines;
	private int[] lineWidths;
	public String text;
	public Image icon;

    private Font font;
    private int totalWidth;
    private int wrapWidth;
    private int availWidth;
    private int align = 0;

	private int yOffset;
	private int lineHeight;
	private int iconSpace = 0;
	private int textX;

    TextRenderer4 painter;
    private int textWidth;

    static {
        CalraRel.classLoaded("mv");
    }
    
    public TextItem3(final String text2, final Image icon2, final int width2, final int totalWidth2, final Font font2, final TextRenderer4 painter2, final int align2) {
		this.text = text2;
		this.icon = icon2;
		this.font = font2;
		if (this.font == null) this.font = Font.getDefaultFont();
		this.totalWidth = totalWidth2;
		this.width = width2;
		this.painter = painter2;
		this.align = align2;
		this.icon = icon2;

		// With align 2 the icon sits above the text and takes no horizontal space; otherwise it
		// reserves its width plus 5 pixels.
		if (this.icon != null && this.align != 2)
			this.iconSpace = this.icon.getWidth()+5;

		this.wrapWidth = this.totalWidth - this.iconSpace;
		this.availWidth = this.width - this.iconSpace;
		this.setFont(this.font);
	}

    public final void setPosition(final int x2, final int y2) {
		super.setPosition(x2, y2);
		// Lines after the first start at textX; e.g. totalWidth 100, width 80 and iconSpace 21
		// give x - 59 + 79 + 21 = x + 41.
		this.textX = x2 - this.availWidth + this.wrapWidth + this.iconSpace;
	}

    public final void onShow() {
		this.lines = TextWrapper4.wrapText(this.text, this.font, this.wrapWidth, this.availWidth);
		// Line widths are only needed for centring, so they are measured only for align 1.
		if (this.align == 1) {
			this.lineWidths = new int[this.lines.length];

			for (int iconHeight = 0; iconHeight < this.lines.length; iconHeight++)
				this.lineWidths[iconHeight] = this.font.stringWidth(this.lines[iconHeight]);
		}

		// Text height is lineHeight per line minus 2, e.g. lineHeight 18 and 3 lines give 52, and
		// yOffset first holds this text height.
		this.height = this.lineHeight * this.lines.length - 2;
		this.yOffset = this.height;
		int imageHeight = 0;
		if (this.icon != null) imageHeight = this.icon.getHeight()+4;
		if (this.align == 2) {
			this.height += imageHeight;
			this.yOffset = imageHeight;
		} else {
			// Beside an icon, the item is at least as tall as the icon plus 4, and the text is
			// centred vertically in that height.
			this.height = this.height < imageHeight?imageHeight:this.height;
			this.yOffset = (this.height - this.yOffset)/2;
		}
	}

    public final void setFont(final Font font2) {
		this.font = font2;
		// textWidth is the unwrapped single-line width plus the icon space; getWidth and the icon
		// centring both use it.
		this.textWidth = this.font.stringWidth(this.text)+this.iconSpace;
		// Lines are spaced 6 pixels beyond the font's baseline position.
		this.lineHeight = this.font.getBaselinePosition()+6;
		this.onShow();
	}

    public final String getText() {
		return this.text;
	}

    public final int getWidth() {
		return this.textWidth < this.width?this.textWidth:this.width;
	}

    public final void paint(final Graphics g) {
		if (this.icon != null) {
			int ty = this.textWidth < this.width?this.textWidth:this.width;
			int ix = this.align == 1?this.x+(this.width - ty)/2:this.x;
			int iy = (this.height - this.icon.getHeight())/2;
			if (this.align == 2) iy = 0;
			g.drawImage(this.icon, ix, this.y+iy, 0);
		}
		g.setFont(this.font);
		g.setColor(this.color);
		int ty = this.y+this.yOffset;
		int text = this.x+this.iconSpace;

		for (int i = 0; i < this.lines.length; i++) {
			// With align 1 every line gets its own centred x; otherwise the first line starts
			// after the icon and later lines start at textX.
			if (this.align == 1) text = this.x+(this.width - this.lineWidths[i])/2+this.iconSpace;
			if (this.painter == null) {
				g.drawString(this.lines[i], text, ty, 0);
			} else {
                this.painter.drawText(this.lines[i], text, ty, g);
			}

			ty += this.lineHeight;
			text = this.textX;
		}
	}

    public final void setText(final String text2) {
		this.text = text2;
		this.setFont(this.font);
	}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mv");
    }

    public static void staticSuperCleaningRoutine() {}
}
