package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.dream.buzzme2.SplashMidlet;

import calrarel.CalraRel;

public final class DialogBox extends Component {

	private LabelItem titleText;
	private LabelItem bodyText;
	private int targetY;
	private int scrollY;
	private int originX;
	private int originY;
	private Font font;
	private int bodyTop;
	private int bodyBottom;
	private Component okTarget;
	private int showCancel;
	private boolean firstDraw = true;

	static {
		CalraRel.classLoaded("dl");
	}

	public DialogBox(final String title, final String body, final Component okTarget, final int showCancel) {
		this.okTarget = okTarget;
		this.showCancel = showCancel;
		this.width -= 30;
		final int oldHeight = this.height;
		this.height = this.height * 2 / 3;
		this.originX = 15;
		this.originY = (oldHeight - this.height) / 2;

		this.font = Font.getDefaultFont();
		(this.titleText = new LabelItem(title, null, this.width - 10, this.width - 10, null, null, 1))
		    .textColor = 16777215;
		this.titleText.setPosition(this.originX + 10, this.originY + 5);
		this.bodyText = new LabelItem(body, null, this.width - 10, this.width - 10, null, null, 0);

		this.bodyTop = this.originY + 10 + this.titleText.getHeight();
		this.bodyBottom = this.originY + this.height - (this.font.getBaselinePosition() + 2) - 10;
		this.scrollY = this.targetY = this.bodyTop + 10;
	}

	public DialogBox(final String title, final String body, final Component okTarget) {
		this(title, body, okTarget, 0);
	}

	public final void paint(final Graphics graphics) {
		if (this.firstDraw) {
			this.firstDraw = false;
		}
		graphics.setColor(16744192);
		graphics.fillRoundRect(this.originX - 1, this.originY - 1, this.width + 2, this.height + 3, 20, 20);
		graphics.setColor(16760320);

		graphics.fillRoundRect(this.originX + 1, this.originY + 1, this.width - 2, this.titleText.getHeight() + 20, 16, 16);
		graphics.setColor(16699392);
		graphics.fillRoundRect(this.originX + 5, this.originY + 3, this.width - 10, 10, 8, 8);

		graphics.setColor(14671839);
		graphics.fillRoundRect(this.originX + 1, this.bodyBottom - 10, this.width - 2, this.font.getBaselinePosition() + 2 + 20, 16, 16);
		graphics.setColor(15658734);
		graphics.fillRoundRect(this.originX + 3, this.bodyBottom + 3, this.width - 6, 10, 8, 8);

		graphics.setColor(16777215);
		graphics.fillRect(this.originX + 1, this.bodyTop, this.width - 2, this.bodyBottom - this.bodyTop);
		graphics.setColor(16744192);
		graphics.drawLine(this.originX + 1, this.bodyTop, this.originX + this.width - 1, this.bodyTop);
		graphics.drawLine(this.originX + 1, this.bodyBottom, this.originX + this.width - 1, this.bodyBottom);

		graphics.setFont(this.font);
		graphics.setColor(6710886);

		graphics.drawString("OK", this.originX + 10, this.originY + this.height - (this.font.getBaselinePosition() + 2) - 5, 0);
		if (this.showCancel != 0) {
			graphics.drawString("Cancel", this.originX + this.width - this.font.stringWidth("Cancel") - 10, this.originY + this.height - (this.font.getBaselinePosition() + 2) - 5, 0);
		}
		this.titleText.paint(graphics);
		this.bodyText.setPosition(this.originX + 10, this.scrollY);
		graphics.clipRect(this.originX, this.bodyTop + 5, this.width, this.bodyBottom - this.bodyTop - 10);
		this.bodyText.paint(graphics);
	}

	public final boolean animate() {
		if (this.scrollY != this.targetY) {
			final int scrollAmount;
			final int scrollStep = (scrollAmount = this.targetY - this.scrollY) / 3 + ((this.targetY > this.scrollY) ? 1 : -1);

			this.scrollY += scrollStep;
			if (scrollStep > 0 && this.scrollY > this.targetY || scrollStep < 0 && this.scrollY < this.targetY) {
				this.scrollY = this.targetY;
			}
			return true;
		}
		return false;
	}

	public final void handleKey(final int keyCode, final int gameAction) {
		if (gameAction == 6) {
			if (this.targetY + this.bodyText.getHeight() > this.bodyBottom - 10) {
				this.targetY -= 20;
			}

		} else if (gameAction == 1) {
			if (this.targetY < this.bodyTop + 10) {
				this.targetY += 20;
			}

		} else if (keyCode == -6) {
			if (this.showCancel == 1) {
				new SmsRegistrar(this).start();
			}

			if (this.okTarget != null) {
				SplashMidlet.showScreen(this.okTarget);
			}
		} else if (keyCode == -7 && this.okTarget != null) {
			SplashMidlet.showScreen(this.okTarget);
		}

		final int contentHeight = this.targetY + this.bodyText.getHeight();
		if (contentHeight < this.bodyTop) {
			this.targetY += this.bodyTop - contentHeight;
		}
	}

	public final void handleAction(final int keyCode, final int gameAction) {
		this.handleKey(keyCode, gameAction);

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dl");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
