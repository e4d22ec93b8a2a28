package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/** Chat view: a message list, a footer label and a text input */
public final class ChatView extends Widget {

	/** Panel to show messages */
	public ScrollList messageList;

	/** Text input field */
	public TextField input;

	/** Footer label */
	public ScrollingLabel footer;

	static {
		CalraRel.classLoaded("ak");
	}

	public ChatView(int w, int h) {

		width = w;
		height = h;

		input = new TextField(null, width - 8, false, 500);

		input.selected = true;
		input.editing = true;
		// styling
		input.inputColor = 0x000000;
		input.resetTextColor(0x000000);

		// The footer is made narrower by the width of this sample string plus 15 px, leaving room
		// for the mode label drawn at the right.
		int ptyHelp = Font.getDefaultFont().stringWidth("888|ABC");
		footer = new ScrollingLabel(width - 15 - ptyHelp, "", 0xf4f4f4);

		// The 12 px is the vertical margins: 2 above the list, 4 list-to-footer, 4 footer-to-input
		// and 2 below the input, matching setPosition.
		messageList = new ScrollList(width - 8, height - input.getHeight()
				- footer.getHeight() - 12, true);
		messageList.itemGap = 6;
		messageList.selected = true;
		messageList.editing = true;
	}

	/**
	 * Handle keyboard input
	 */
	public final void onKey(int key, int type) {

		// UP/DOWN with a negative key go to the message list
		if (type == 1 && key < 0 || type == 6 && key < 0) {

			messageList.onKey(key, type);
		} else {
			// All other keys, including character keys, go to the input; the view repaints only
			// when the input flags it.
			input.onKey(key, type);
			if (input.needsRepaint) {
				this.repaint();
			}
		}
	}

	public final void setParent(BaseComponent p) {

		super.setParent(p);
		messageList.setParent(p);
	}

	/**
	 * (re)Set control position and their sizes
	 */
	public final void setPosition(int x, int y) {

		super.setPosition(x, y);

		input.setPosition(x + 4, y + height - input.getHeight() - 2);
		footer.setPosition(x + 4, y + height - input.getHeight()
				- footer.getHeight() - 6);
		messageList.setPosition(x + 4, y + 2);

	}

	/**
	 * Render view
	 */
	public final void paint(Graphics g) {

		// text background
		g.setColor(0xf4f4f4);
		// The footer and input strip is refilled on every paint; the list area is cleared and
		// repainted only when the list flags it.
		g.fillRect(0, y + messageList.getHeight() + 3, width, height
				- messageList.getHeight());

		if (messageList.needsRepaint) {
			g.setColor(0xffffff);
			g.fillRect(0, y, width, messageList.getHeight() + 4);
			messageList.paint(g);
		}
		// footer label
		footer.paint(g);
		// textfield
		input.paint(g);

		// show current editing mode
		input.drawModeLabel(x + width - 10,
				y + height - input.getHeight() - footer.getHeight() - 8, g);
	}

	/**
	 * Update any animation
	 */
	public final boolean update() {

		// Non-short-circuit | so all three children update on every tick.
		return input.update() | messageList.update() | footer.update();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ak");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
