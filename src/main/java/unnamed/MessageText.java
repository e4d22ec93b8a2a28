package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageText extends CanvasItem {
	private String text;
	private Font font;
	private int textWidth;
	private int textX;
	private int tick;
	private boolean paused;
	private int bgColor;

	static {
		CalraRel.classLoaded("il");
	}

	public MessageText(int width, String text, int bgColor) {
		this.width = width;
		this.font = Font.getDefaultFont();
		this.height = this.font.getHeight();
		this.text = text;
		this.textWidth = this.font.stringWidth(text);
		this.paused = true;
		this.bgColor = bgColor;
	}

	public MessageText(int width, String text) {
		this(width, text, 16777215);
	}

	public final void setPosition(int x, int y) {
		super.setPosition(x, y);
		this.textX = x;
	}

	// a text wider than the item scrolls left after a short pause and wraps around
	public final boolean needsUpdate() {
		if (this.textWidth <= this.width) {
			return false;
		}
		if (this.paused) {
			if (this.tick++ == 10) {
				this.paused = false;
				this.tick = 0;
			}
			return false;
		}
		this.tick = (this.tick + 1) % 2;
		if (this.tick != 0) {
			return false;
		}
		this.textX -= 8;
		if (this.x > this.textX + this.textWidth) {
			this.textX = this.x + this.width;
		}
		this.dirty = true;
		return true;
	}

	public final void paint(Graphics graphics) {
		graphics.setColor(this.bgColor);
		graphics.fillRect(this.x, this.y, this.width, this.height);
		int clipX = graphics.getClipX();
		int clipY = graphics.getClipY();
		int clipWidth = graphics.getClipWidth();
		int clipHeight = graphics.getClipHeight();
		graphics.clipRect(this.x, this.y, this.width, this.height);
		graphics.setColor(0);
		graphics.setFont(this.font);
		graphics.drawString(this.text, this.textX, this.y, 0);
		graphics.setClip(clipX, clipY, clipWidth, clipHeight);
		this.dirty = false;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("il");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
