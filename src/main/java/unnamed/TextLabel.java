package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Wrapped label with an optional icon. Alignment 1 centres lines and the icon horizontally; 2 puts
 * the icon above the text; other values draw the icon left of the text.
 */
public final class TextLabel extends TextItem2 {

	/** Text to show */
	public String text;

	/** Font used to render the text */
	private Font font;

	/** Color of the text */
	public int color = 0x000000;

	/** Wrapped lines */
	private String[] lines;

	/** Line height (in pixels) */
	private int lineHeight;

	/** Left margin of the text */
	private int textX;
	/** A color-renderer object, if we want a more exotic display */
	TextRenderer textPainter;

	/** Alignment mode */
	private int alignment = 0;

	/** Text width (in pixels) */
	private int textWidth;
	/** Max width to allow the text to wrap */
	private int availableWidth;
	private int maxWidth;

	/** Icon image */
	public Image icon;
	private int iconPad = 0;

	// top margin for the text
	private int textTopY;

	/** Widths of the wrapped lines of text */
	private int[] lineWidths;

	/** Text wrapped to this width */
	private int totalWidth;

	static {
		CalraRel.classLoaded("an");
	}

	// ctor
	public TextLabel(String text, Image icons, int maxWidth, int avWidth,
			Font font, TextRenderer cr, int alignment) {

		this.text = text;
		this.icon = icons;

		this.font = font;
		if (this.font == null)
			this.font = Font.getDefaultFont();

		// width buat text di sini
		totalWidth = avWidth;
		width = maxWidth;

		textPainter = cr;

		this.alignment = alignment;
		// The icon takes horizontal space only when it sits beside the text: its width plus 5.
		if (icon != null && this.alignment != 2)
			iconPad = icon.getWidth() + 5;
		// Example: avWidth 100 with a 16 px icon gives iconPad 21 and availableWidth 79.
		availableWidth = totalWidth - iconPad;
		this.maxWidth = width - iconPad;

		setFont(this.font);
	}

	public final void setPosition(int x, int y) {

		super.setPosition(x, y);
		// Continuation lines start here. This works out to x + avWidth - maxWidth + iconPad, so
		// equal widths give x + iconPad.
		textX = x - maxWidth + availableWidth + iconPad;
	}

	/**
	 * Wrap ulang text dan hitung tinggi label
	 */
	public final void scrollToCursor() {

		lines = TextWrapper.wrapText(text, font, availableWidth, maxWidth);

		int iconHeight = 0;
		if (alignment == 1) {
			// get line width of each line in new font
			lineWidths = new int[lines.length];
			for (int i = 0; i < lines.length; i++) {
				lineWidths[i] = font.stringWidth(lines[i]);
			}

		}
		// vertical size
		height = lineHeight * lines.length - 2;

		// set the text top margin, relatively to the text height
		textTopY = height;
		if (icon != null)
			iconHeight = icon.getHeight() + 4;
		if (alignment == 2) {
			// icon di atas text
			height = iconHeight + height;
			textTopY = iconHeight;
			return;
		}
		// Beside an icon the label is as tall as the larger of the two, and the text is centred.
		// Example: icon 30+4=34 and text 16 give textTopY 9.
		height = height < iconHeight ? iconHeight : height;
		textTopY = (height - textTopY) / 2;
	}

	/**
	 * Set font yang dipakai
	 */
	public final void setFont(Font f) {
		font = f;
		// Single-line width before wrapping, plus the icon space; getWidth caps it at width.
		textWidth = font.stringWidth(text) + iconPad;
		lineHeight = font.getBaselinePosition() + 6;
		// Every font or text change re-wraps and recomputes height, so callers should read
		// getHeight afterwards.
		scrollToCursor();
	}

	/**
	 * Ambil string text
	 */
	public final String getText() {
		return text;
	}

	/**
	 * Cek width dari text yang di-render
	 */
	public final int getWidth() {
		return (textWidth < width) ? textWidth : width;
	}

	/**
	 * Render text-nya
	 */
	public final void paint(Graphics g) {
		// gambar iconnya
		if (icon != null) {
			int w = (textWidth < width) ? textWidth : width;
			// For centred labels the icon is centred on the unwrapped text width, capped at width.
			int hPad = (alignment == 1) ? (width - w) / 2 : 0;
			int vPad = (height - icon.getHeight()) / 2;
			if (alignment == 2) {
				vPad = 0;
			}
			g.drawImage(icon, x + hPad, y + vPad, 0);
		}
		g.setFont(font);
		g.setColor(color);

		// vertical start position
		int yPos = y + textTopY;
		int xPos = x + iconPad;

		for (int i = 0; i < lines.length; i++) {

			// start position for this text line
			// kalau di center, mulai dari tengah
			if (alignment == 1) {
				xPos = x + (width - lineWidths[i]) / 2 + iconPad;
			}
			// pakai textpainter kalau ada
			if (textPainter == null)
				g.drawString(lines[i], xPos, yPos, 0);
			else
				textPainter.drawText(lines[i], xPos, yPos, g);

			// update the y position, for next line of text
			yPos += lineHeight;
			// non-first lines have the same startng, the margin
			xPos = textX;
		}
	}

	/**
	 * Ganti isi text trs wrap ulang
	 */
	public final void setText(String text) {
		this.text = text;
		setFont(font);

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("an");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
