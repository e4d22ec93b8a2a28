package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TextArea extends CancelableItem {
	private String[] lines = { "" };
	private int rows;
	private int lineHeight;

	static {
		CalraRel.classLoaded("jo");
	}

	public TextArea(String title, int width, int rows, int maxLength) {
		super(title, width);
		this.rows = rows;
		this.maxLength = maxLength;
		this.lineHeight = this.font.getBaselinePosition() + this.margin + 2;
		this.height = this.lineHeight * rows + (title != null ? this.font.getBaselinePosition() + 6 : 0);
		this.dirty = true;
	}

	// wraps the text with the cursor mark into the box lines
	protected final void textChanged() {
		String marked = this.cursorVisible ? this.text.substring(0, this.cursor) + '|' + this.text.substring(this.cursor) : this.text;
		this.lines = TextWrapper3.wrap(marked, this.font, this.width - 2 * this.margin, this.width - 2 * this.margin);
	}

	public final void paint(Graphics graphics) {
		paintTitle(graphics);
		int boxY = this.title != null ? this.y + this.font.getBaselinePosition() + 6 : this.y;
		int boxHeight = this.lineHeight * this.rows;
		graphics.setColor(this.selected ? 0xcdffff : 0xffffff);
		graphics.fillRect(this.x, boxY, this.width, boxHeight);
		graphics.setColor(this.selected ? 0x0000ff : 0);
		graphics.drawRect(this.x, boxY, this.width, boxHeight);
		graphics.setFont(this.font);
		graphics.setColor(this.textColor);
		int first = this.lines.length > this.rows ? this.lines.length - this.rows : 0;
		for (int i = first; i < this.lines.length; i++) {
			graphics.drawString(this.lines[i], this.x + this.margin, boxY + 1 + (i - first) * this.lineHeight, 0);
		}
		this.dirty = false;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jo");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
