/*
 * Text that is broken into lines fitting a given width, with the resulting size stored in
 * contentWidth and contentHeight, then drawn line by line left-aligned, right-aligned or centred.
 * layoutLines must run after the text changes so that lines matches text before paintText uses it.
 * The font comes from applyStyle or the style, or falls back to the default font.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class WrappedText extends StyleProvider {

	protected String text;
	private String[] lines;
	protected int color;
	protected Font font;

	public WrappedText(String label, String text, FormItem item) {
		this(null, text, 0, item);
	}

	public WrappedText(String label, String text, int style, FormItem item) {
		super(label, 0, style, item);
		this.text = text;
	}

	public final String getText() {
		return this.text;
	}

	/**
	 * A null value also clears lines; any other value keeps the old lines until layoutLines runs
	 * again.
	 */
	public final void setText(String value) {
		String newText = value;
		text = newText;
		if (newText == null) {
			lines = null;
		}
		repaint();
	}

	public final Font getFont() {
		if (this.font == null) {
			if (this.style != null) {
				this.font = this.style.font;
			}
			if (this.font == null) {
				this.font = Font.getDefaultFont();
			}
		}
		return this.font;
	}

	/**
	 * maxWidth limits the first line and maxHeight every later line, so the first line may have a
	 * different width; if either is zero or less, the text stays one unwrapped line.
	 */
	protected void layoutLines(int maxWidth, int maxHeight) {
		if (this.text != null && this.font == null) {
			this.font = Font.getDefaultFont();
		}
		if (this.text == null) {
			contentHeight = 0;
			contentWidth = 0;
			lines = null;
			return;
		}
		String text = this.text;
		Font font = this.font;
		int nextWidth = maxHeight;
		int lineWidth = maxWidth;
		String[] result;
		if (lineWidth <= 0 || nextWidth <= 0) {
			result = new String[]{text};
		} else {
			boolean hasNewline = text.indexOf('\n') != -1;
			int textWidth;
			if ((textWidth = font.stringWidth(text)) <= lineWidth && !hasNewline) {
				result = new String[]{text};
			} else {
				ObjectList2 list = new ObjectList2();
				if (!hasNewline) {
					TextUtil.wrapText(text, font, lineWidth, nextWidth, list);
				} else {
					char[] chars = text.toCharArray();
					int start = 0;
					int lineCount = 0;
					char c = 0;
					for (int i = 0; i < chars.length; i++) {
						c = chars[i];
						// A \r counts as a break only when followed by \n; the pair then yields
						// one line and i skips the \n. Example: "a\r\nb" gives "a" and "b".
						boolean crlf = c == '\r' && i < chars.length - 1 && chars[i + 1] == '\n';
						if (c == '\n' || i == chars.length - 1 || crlf) {
							lineCount++;
							Object line = null;
							if (i == chars.length - 1) {
								line = new String(chars, start, i + 1 - start);
							} else {
								line = new String(chars, start, i - start);
							}
							int partWidth;
							if ((partWidth = font.stringWidth(((String) (line)))) <= lineWidth) {
								list.add(line);
							} else {
								TextUtil.wrapText(((String) (line)), font, lineWidth, nextWidth, list);
							}
							if (crlf) {
								i++;
							}
							start = i + 1;
							// only the first line uses the first width
							lineWidth = nextWidth;
						}
					}

					if (lineCount > 1 && (c == '\n' || c == '\n')) {
						list.add("");
					}
				}
				result = (String[]) list.toArray(new String[list.size]);
			}
		}
		String[] wrapped = result;
		int lineHeight = getFont().getHeight();
		// Gaps sit only between lines: three lines of height 12 with lineGap 2 give 3*14-2 = 40.
		contentHeight = wrapped.length * (lineHeight + lineGap) - lineGap;
		int widest = 0;
		for (int index = 0; index < wrapped.length; index++) {
			String line = wrapped[index];
			int currentWidth;
			if ((currentWidth = getFont().stringWidth(line)) > widest) {
				widest = currentWidth;
			}
		}

		contentWidth = widest;
		lines = wrapped;
	}

	public void paintText(int x, int y, int left, int right, Graphics graphics) {
		if (this.text != null) {
			// Anchor 36 is Graphics.BOTTOM|LEFT, so each y is a line's bottom edge, which is why
			// the first line sits one font height below y.
			int firstY = y + this.font.getHeight();
			graphics.setFont(this.font);
			graphics.setColor(this.color);
			int lineY = firstY;
			int lineStep = getFont().getHeight() + this.lineGap;
			int centerX = 0;
			if (this.centered) {
				centerX = left + (right - left) / 2;
			}
			for (int index = 0; index < this.lines.length; index++) {
				String line = this.lines[index];
				int drawX = x;
				int drawY = lineY;
				int anchor = 36;
				if (this.rightAligned) {
					drawX = right;
					anchor = 40;
				} else if (this.centered) {
					drawX = centerX;
					anchor = 33;
				}
				graphics.drawString(line, drawX, drawY, anchor);
				lineY += lineStep;
				// Only the first line starts at x; later lines start at left.
				x = left;
			}

		}
	}

	public void applyStyle(FormItem item) {
		super.applyStyle(item);
		this.color = item.getDefaultValue();
		this.font = item.font;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mg");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("mg");
	}
}
