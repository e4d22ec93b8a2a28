/*
 * Dialog screen inset 15 pixels on each side, with a title label, a content list and a button bar.
 * The constructor places these parts and works out where the body starts and where the buttons
 * begin. The content is a SelectList or a ListPanel whose circular flag comes from isRepeatMenu.
 * Painting draws the background image once, then the rounded frames, the content, the title, the
 * separators and the buttons. Keys go to the content unless the button bar is selecting, and
 * always go to the button bar.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageDialog2 extends Screen {
	private TextLabel2 titleLabel;
	private int left;
	private int top;
	private int bodyTop;
	private int buttonTop;
	public SoftKeyBar buttonBar;
	public ListPanel content;
	private boolean firstPaint;

	public MessageDialog2(String title, boolean isSelect, boolean isRepeatMenu) {
		this.firstPaint = true;
		// The full height is saved before shrinking so the dialog can be centred: 320 becomes 290,
		// and top is (320 - 290) / 2 = 15.
		int initialHeight = this.height;
		this.width -= 30;
		this.height -= 30;
		this.left = 15;
		this.top = (initialHeight - this.height) / 2;
		Font.getDefaultFont();
		this.titleLabel = new TextLabel2(title, null, this.width - 10,
				this.width - 10, null, null, 1);
		this.titleLabel.color = 8388608;
		this.titleLabel.setPosition(this.left + 10, this.top + 5);
		this.buttonBar = new SoftKeyBar(this.width);
		this.buttonBar.background = new BlankItem();
		this.buttonBar.textColor = 6710886;
		this.buttonBar.setOwner(this);
		this.buttonBar.setPosition(this.left,
				this.top + this.height - this.buttonBar.getHeight());
		// The body starts 10 pixels below the top plus the title height.
		this.bodyTop = this.top + 10 + this.titleLabel.getHeight();
		this.buttonTop = this.top + this.height - this.buttonBar.getHeight();
		if (isSelect) {
			// The content height is the dialog height minus the title, the button bar and 10
			// pixels of padding, so the content ends at the button bar.
			this.content = new SelectList(this.width - 2, this.height
					- this.titleLabel.getHeight() - this.buttonBar.getHeight()
					- 10);
		} else {
			this.content = new ListPanel(this.width - 2, this.height
					- this.titleLabel.getHeight() - this.buttonBar.getHeight()
					- 10, isRepeatMenu);
		}
		this.content.setOwner(this);
		this.content.setPosition(this.left + 1, this.bodyTop);
	}

	@Override
	public final void paint(Graphics g) {
		// The full-screen background is drawn only on the first paint; later frames repaint just
		// the dialog over it.
		if (this.firstPaint) {
			g.drawImage(AppConfig.getBackgroundImage(), 0, 0, 0);
			this.firstPaint = false;
		}
		g.setColor(16744192);
		g.fillRoundRect(this.left - 1, this.top - 1, this.width + 2,
				this.height + 3, 20, 20);
		g.setColor(16760320);
		g.fillRoundRect(this.left + 1, this.top + 1, this.width - 2,
				this.titleLabel.getHeight() + 20, 16, 16);
		g.setColor(16699392);
		g.fillRoundRect(this.left + 5, this.top + 3, this.width - 10, 10, 8, 8);
		g.setColor(14671839);
		g.fillRoundRect(this.left + 1, this.buttonTop - 10, this.width - 2,
				this.buttonBar.getHeight() + 10, 16, 16);
		g.setColor(15658734);
		g.fillRoundRect(this.left + 3, this.buttonTop + 3, this.width - 6, 10,
				8, 8);
		g.setColor(16777215);
		// Fills the body white before the content paints, so the rounded header and footer shapes
		// do not show through.
		g.fillRect(this.left + 1, this.bodyTop, this.width - 2, this.buttonTop
				- this.bodyTop);
		this.content.paint(g);
		this.titleLabel.paint(g);
		g.setColor(16744192);
		g.drawLine(this.left + 1, this.bodyTop, this.left + this.width - 1,
				this.bodyTop);
		g.drawLine(this.left + 1, this.buttonTop, this.left + this.width - 1,
				this.buttonTop);
		this.buttonBar.paint(g);
	}

	@Override
	public final boolean animate() {
		if (this.content == null) {
			return false;
		}
		return this.content.advance();
	}

	public final String getTitle() {
		return this.titleLabel.text;
	}

	@Override
	public final void handleKey(int key_code, int action) {
		// While the button bar is selecting, the content gets no keys; the button bar sees every
		// key.
		if (!this.buttonBar.selecting && this.content != null) {
			this.content.handleKey(key_code, action);
		}
		this.buttonBar.handleKey(key_code, action);
	}

	@Override
	public final void onKeyRepeat(int keyCode, int interval) {
		handleKey(keyCode, interval);
	}

	static {
		CalraRel.classLoaded("ej");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ej");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
