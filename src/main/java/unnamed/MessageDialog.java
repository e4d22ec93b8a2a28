/*
 * Modal dialog with a title, a scrollable body, an OK label and an optional Cancel label; either
 * softkey returns to the parent screen. The constructor fixes the geometry, paint draws the
 * layers, keyPressed moves targetScrollY and updateAnimation eases scrollY toward it on each
 * frame.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final public class MessageDialog extends BaseComponent {

	private TextLabel titleText;

	private TextLabel bodyText;

	private int targetScrollY;

	private int scrollY;

	private Font font;

	private BaseComponent parent;

	private int type;

	private int left;

	private int top;

	private int contentTop;

	private int buttonTop;

	public MessageDialog(String title, String body, BaseComponent parent) {
		this(title, body, parent, 0);
	}

	public MessageDialog(String title, String body, BaseComponent parent,
			int type) {
		this.parent = parent;
		this.type = type;
		// The size starts from the screen size set by BaseComponent. The dialog is 30 pixels
		// narrower and two-thirds as tall, centred vertically with a 15-pixel left margin. For
		// example, a 240x320 screen gives width 210, height 640/3=213 and top (320-213)/2=53.
		this.width -= 30;
		int parentHeight = this.height;
		this.height = (this.height << 1) / 3;
		left = 15;
		top = (parentHeight - height) / 2;
		font = Font.getDefaultFont();
		titleText = new TextLabel(title, null, width - 10, width - 10, null,
				null, 1);
		titleText.color = 0x800000;
		titleText.setPosition(left + 10, top + 5);
		bodyText = new TextLabel(body, null, width - 10, width - 10, null,
				null, 0);
		contentTop = top + 10 + titleText.getHeight();
		// The footer starts one text line plus 10 pixels above the bottom edge; the body area runs
		// from contentTop to buttonTop.
		buttonTop = top + height - (font.getBaselinePosition() + 2) - 10;
		// The body starts 10 pixels below the header, which is also the highest position the UP
		// key scrolls back to.
		targetScrollY = contentTop + 10;
		scrollY = targetScrollY;
	}

	private boolean firstPaint = true;

	public void paint(Graphics g) {
		// The fade image is drawn only on the first paint; later paints redraw just the dialog's
		// own layers.
		if (firstPaint) {
			g.drawImage(AccountStore.getFadeImage(), 0, 0, 0);
			firstPaint = false;
		}
		// Draw dialog background
		g.setColor(0xff7f00);
		g.fillRoundRect(left - 1, top - 1, width + 2, height + 3, 20, 20);

		// Draw orange header
		g.setColor(0xffbe00);
		g.fillRoundRect(left + 1, top + 1, width - 2, titleText.getHeight() + 20, 16, 16);

		// Draw orange header highlight
		g.setColor(0xfed000);
		g.fillRoundRect(left + 5, top + 3, width - 10, 10, 8, 8);

		// Draw footer background
		g.setColor(0xdfdfdf);
		g.fillRoundRect(left + 1, buttonTop - 10, width - 2,
				(font.getBaselinePosition() + 2) + 20, 16, 16);

		// Draw footer highlight
		g.setColor(0xeeeeee);
		g.fillRoundRect(left + 3, buttonTop + 3, width - 6, 10, 8, 8);

		// Draw body background
		g.setColor(0xffffff);
		g.fillRect(left + 1, contentTop, width - 2, buttonTop - contentTop);
		// Draw header edges
		g.setColor(0xff7f00);
		g.drawLine(left + 1, contentTop, left + width - 1, contentTop);
		// Draw footer edges
		g.drawLine(left + 1, buttonTop, left + width - 1, buttonTop);
		// Draw dialog buttons
		g.setFont(font);
		g.setColor(0x666666);
		g.drawString("OK", left + 10, top + height
				- (font.getBaselinePosition() + 2) - 5, 0);
		// Cancel is shown for any nonzero type.
		if (type != 0) {
			g.drawString("Cancel",
					left + width - font.stringWidth("Cancel") - 10, top + height
							- (font.getBaselinePosition() + 2) - 5, 0);
		}
		// Draw title text
		titleText.paint(g);
		// Draw body text
		bodyText.setPosition(this.left + 10, scrollY);
		// The body is drawn last and clipped to the body area, inset by 5 pixels, so scrolled text
		// never covers the header or the footer.
		g.clipRect(left, contentTop + 5, width, buttonTop - contentTop - 10);
		bodyText.paint(g);
	}

	public boolean updateAnimation() {
		if (scrollY != targetScrollY) {
			// Each frame moves a third of the remaining gap plus one pixel and is clamped at the
			// target; from 100 toward 60 it goes 86, 77, 71.
			int diff = (targetScrollY - scrollY) / 3;
			diff += (targetScrollY > scrollY) ? 1 : -1;
			scrollY += diff;
			if (((diff > 0) && (scrollY > targetScrollY))
					|| ((diff < 0) && (scrollY < targetScrollY))) {
				scrollY = targetScrollY;
			}
			return true;
		}
		return false;
	}

	public void keyPressed(int keyCode, int gameAction) {
		if (gameAction == Canvas.DOWN) { // scroll down
			// DOWN scrolls only while the bottom of the body still reaches below the footer
			// margin.
			if (targetScrollY + bodyText.getHeight() > buttonTop - 10) {
				targetScrollY -= 20;
			}
		} else if (gameAction == Canvas.UP) { // scroll up
			if (targetScrollY < contentTop + 10)
				targetScrollY += 20;
		} else if (keyCode == -6) { // left softkey
			// With type 1, an SmsSender(6) is created before returning; a null parent leaves the
			// dialog on screen.
			if (type == 1)
				new SmsSender(6);
			if (parent != null)
				Buzzme.showScreen(parent);
		} else if (keyCode == -7) { // right softkey
			if (parent != null)
				Buzzme.showScreen(parent);
		}
		// After any key, the bottom of the body is kept at or below contentTop.
		if (targetScrollY + bodyText.getHeight() < contentTop) {
			targetScrollY += contentTop - (targetScrollY + bodyText.getHeight());
		}
	}

	public void onKey(int keyCode, int gameAction) {
		keyPressed(keyCode, gameAction);
	}
}
