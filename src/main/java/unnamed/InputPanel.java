/*
 * Composite panel that stacks a scroll list at the top, a status text line, and a single text
 * input at the bottom, each inset four pixels from the left. Action 1 or 6 with a negative state
 * goes to the list, and every other key goes to the input. Painting refills the lower area every
 * time but redraws the list area only when the list is dirty.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class InputPanel extends CanvasItem {
	public TextField4 input;
	public ScrollList2 list;
	public MessageText status;

	static {
		CalraRel.classLoaded("iz");
	}

	public InputPanel(int width, int height) {
		this.width = width;
		this.height = height;
		this.input = new TextField4(null, this.width - 8, false, 500);
		this.input.selected = true;
		this.input.active = true;
		this.input.offset = 0;
		this.input.setIndex(0);
		// The status line is narrower than the panel by the width of a sample label string in this
		// font plus a 15-pixel margin.
		int labelWidth = Font.getFont(32, 0, 0).stringWidth("888|ABC");
		this.status = new MessageText(this.width - 15 - labelWidth, "", 16053492);
		// The list takes whatever height remains after the input, the status line and 12 pixels of
		// padding.
		this.list = new ScrollList2(this.width - 8, this.height - this.input.getHeight() - this.status.getHeight() - 12, true);
		this.list.gap = 6;
		this.list.selected = true;
		this.list.active = true;
	}

	public final void handleKey(int state, int action) {
		if (action == 1 && state < 0 || action == 6 && state < 0) {
			this.list.handleKey(state, action);
		} else {
			this.input.handleKey(state, action);
			// Only an input change that leaves it dirty makes the owner repaint.
			if (this.input.dirty) {
				this.refreshOwner();
			}
		}
	}

	public final void setOwner(Component owner) {
		super.setOwner(owner);
		this.list.setOwner(owner);
	}

	public final void setPosition(int left, int top) {
		super.setPosition(left, top);
		this.input.setPosition(left + 4, top + this.height - this.input.getHeight() - 2);
		this.status.setPosition(left + 4, top + this.height - this.input.getHeight() - this.status.getHeight() - 6);
		this.list.setPosition(left + 4, top + 2);
	}

	public final void paint(Graphics graphics) {
		graphics.setColor(16053492);
		graphics.fillRect(0, this.y + this.list.getHeight() + 4, this.width, this.height - this.list.getHeight());
		if (this.list.dirty) {
			// The list background is cleared only when the list will repaint, so an unchanged list
			// keeps its previous pixels.
			graphics.setColor(16777215);
			graphics.fillRect(0, this.y, this.width, this.list.getHeight() + 4);
			this.list.paint(graphics);
		}

		this.status.paint(graphics);
		this.input.paint(graphics);
		this.input.drawMarker(this.x + this.width - 10, this.y + this.height - this.input.getHeight() - this.status.getHeight() - 8, graphics);
	}

	public final boolean needsUpdate() {
		return this.input.needsUpdate() | this.list.needsUpdate() | this.status.needsUpdate();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iz");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
