/*
 * Composite chat widget that stacks an option list at the top, an input field above and a message
 * text field at the bottom of its area, each inset 4 px. The constructor sizes the list to fill
 * whatever height the two fields leave. setPosition places the children from that sizing.
 * Painting, key handling and animation are forwarded to the children.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ChatPanel extends Widget2 {

	public TextField3 messages;
	public ListPanel optionMenu;
	public InputFieldView inputField;

	static {
		CalraRel.classLoaded("ek");
	}

	public ChatPanel(int width, int height) {
		this.width = width;
		this.height = height;
		this.messages = new TextField3(null, this.width - 8, false, 500);
		this.messages.enabled = true;
		this.messages.focused = true;
		this.messages.labelColor = 0;
		this.messages.resetTextColor(0);
		// Reserves the width of a sample string for the mode indicator painted near the right
		// edge, so the input field is 15 px plus that width narrower than the panel.
		int textWidth = Font.getDefaultFont().stringWidth("888|ABC");
		this.inputField = new InputFieldView(this.width - 15 - textWidth, "", 16053492);
		// The list gets the height left after both fields and 12 px of margins; e.g. a height of
		// 200 with fields of 30 and 20 leaves 138.
		this.optionMenu = new ListPanel(this.width - 8, this.height - this.messages.getHeight() - this.inputField.getHeight() - 12, true);
		this.optionMenu.itemGap = 6;
		this.optionMenu.selected = true;
		this.optionMenu.focused = true;
	}

	public final void handleKey(int key, int action) {
		// Negative key codes with action 1 or 6 go to the option list; every other key goes to the
		// text field, and the owner is notified only if that key changed it.
		if(action == 1 && key < 0 || action == 6 && key < 0) {
			this.optionMenu.handleKey(key, action);
		} else {
			this.messages.handleKey(key, action);
			if(this.messages.changed) {
				this.notifyOwner();
			}
		}

	}

	public final void setOwner(Screen owner) {
		super.setOwner(owner);
		this.optionMenu.setOwner(owner);
	}

	public final void setPosition(int x, int y) {
		super.setPosition(x, y);
		this.messages.setPosition(x + 4, y + this.height - this.messages.getHeight() - 2);
		this.inputField.setPosition(x + 4, y + this.height - this.messages.getHeight() - this.inputField.getHeight() - 6);
		this.optionMenu.setPosition(x + 4, y + 2);
	}

	public final void paint(Graphics graphics) {
		graphics.setColor(16053492);
		// The background covers from just below the list to the bottom, while the list area is
		// cleared and repainted only when the list reports a change.
		graphics.fillRect(0, this.y + this.optionMenu.getHeight() + 3, this.width, this.height - this.optionMenu.getHeight());
		if(this.optionMenu.changed) {
			graphics.setColor(0xffffff);
			graphics.fillRect(0, this.y, this.width, this.optionMenu.getHeight() + 4);
			this.optionMenu.paint(graphics);
		}

		this.inputField.paint(graphics);
		this.messages.paint(graphics);
		this.messages.paintModeIndicator(this.x + this.width - 10, this.y + this.height - this.messages.getHeight() - this.inputField.getHeight() - 8, graphics);
	}

	public final boolean advance() {
		// Non-short-circuit | so all three children advance on every call; returns true if any one
		// of them did.
		return this.messages.advance() | this.optionMenu.advance() | this.inputField.advance();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ek");
	}

	public static void staticSuperCleaningRoutine() {}
}
