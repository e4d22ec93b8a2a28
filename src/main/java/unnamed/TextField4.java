package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class TextField4 extends CancelableItem {
	public boolean masked;
	public int offset = -99999;
	private int cursorX;
	private String shown = "";

	static {
		CalraRel.classLoaded("jp");
	}

	public TextField4(String title, int width, boolean arrows, int maxLength) {
		super(title, width);
		this.maxLength = maxLength;
		this.dirty = true;
	}

	public final void setIndex(int index) {
		this.cursor = index;
		textChanged();
	}

	public final void setPosition(int x, int y) {
		if (this.offset == -99999) {
			this.offset = 0;
		}
		this.offset += x - this.x;
		super.setPosition(x, y);
		textChanged();
	}

	// keeps the cursor inside the box by scrolling the text horizontally
	protected final void textChanged() {
		if (this.masked) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < this.text.length(); i++) {
				buffer.append(i == this.cursor - 1 && this.active ? this.text.charAt(i) : '*');
			}
			this.shown = buffer.toString();
		} else {
			this.shown = this.text;
		}
		this.cursorX = this.offset + this.margin + this.font.stringWidth(this.shown.substring(0, this.cursor));
		if (this.cursorX < this.x + this.margin) {
			this.offset += this.x + this.margin - this.cursorX;
			this.cursorX = this.x + this.margin;
		} else if (this.cursorX > this.x + this.width - this.margin) {
			this.offset -= this.cursorX - (this.x + this.width - this.margin);
			this.cursorX = this.x + this.width - this.margin;
		}
	}

	public void paint(Graphics graphics) {
		paintTitle(graphics);
		int boxY = this.y;
		int boxHeight = this.height;
		if (this.title != null) {
			boxY += this.font.getBaselinePosition() + 6;
			boxHeight -= this.font.getBaselinePosition() + 6;
		}
		graphics.setColor(this.selected ? 0xcdffff : 0xffffff);
		graphics.fillRect(this.x, boxY, this.width, boxHeight);
		graphics.setColor(this.selected ? 0x0000ff : 0);
		graphics.drawRect(this.x, boxY, this.width, boxHeight);
		int clipX = graphics.getClipX();
		int clipY = graphics.getClipY();
		int clipWidth = graphics.getClipWidth();
		int clipHeight = graphics.getClipHeight();
		graphics.clipRect(this.x, boxY, this.width, boxHeight);
		graphics.setFont(this.font);
		graphics.setColor(this.textColor);
		graphics.drawString(this.shown, this.offset + this.margin, boxY + 1, 0);
		if (this.cursorVisible) {
			graphics.drawChar('|', this.cursorX, boxY + 1, 0);
		}
		graphics.setClip(clipX, clipY, clipWidth, clipHeight);
		this.dirty = false;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jp");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
