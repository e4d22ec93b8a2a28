package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class ScoreItem extends CanvasItem {
	private static Image fillImage;
	private static Image borderImage;
	private int barWidth;
	LabelItem label;

	static {
		CalraRel.classLoaded("jr");
	}

	public ScoreItem(int score, int max) {
		try {
			if (borderImage == null) {
				borderImage = CalraRel.createImage("/rating_border.png", "jr");
				fillImage = CalraRel.createImage("/rating_fill.png", "jr");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.width = borderImage.getWidth();
		this.label = new LabelItem("Rating: " + score, null, 128, 128, null, null, 0);
		this.label.textColor = 0xff8a00;
		this.height = getPreferredHeight();
		notifyChanged(score, max);
	}

	public int getPreferredHeight() {
		return fillImage.getHeight() + this.label.getHeight() + 5;
	}

	public final void notifyChanged(int score, int max) {
		this.barWidth = this.width * score / (max * 5);
	}

	public final void setPosition(int x, int y) {
		super.setPosition(x, y);
		this.label.setPosition(x + 5, y + 5 + borderImage.getHeight());
	}

	public void paint(Graphics graphics) {
		graphics.drawImage(borderImage, this.x, this.y, 0);
		int clipX = graphics.getClipX();
		int clipY = graphics.getClipY();
		int clipWidth = graphics.getClipWidth();
		int clipHeight = graphics.getClipHeight();
		this.label.paint(graphics);
		graphics.clipRect(this.x, this.y, this.barWidth, borderImage.getHeight());
		graphics.drawImage(fillImage, this.x, this.y, 0);
		graphics.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jr");
	}

	public static void staticSuperCleaningRoutine() {
		fillImage = null;
		borderImage = null;
	}
}
