/*
 * Dialog drawn as a rounded panel inset inside the inherited size. It holds a centered title
 * label, a scroll list in the middle (an OptionField when optionList is set) and a full-width
 * button at the bottom. The constructor fixes every position once, so the layout depends on the
 * title height measured at construction.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ListDialog extends Component {
	private LabelItem titleLabel;
	private int margin;
	private int top;
	private int listTop;
	private int buttonTop;
	public Button button;
	public ScrollList2 list;
	private boolean firstPaint = true;

	static {
		CalraRel.classLoaded("ix");
	}

	public ListDialog(String title, boolean optionList, boolean keyScrolls) {
		// The inherited width and height are treated as the full area. The box shrinks by 30 in
		// each and is centered vertically; for example, a height of 320 gives a 290-pixel box at
		// top 15.
		int fullHeight = this.height;
		this.width -= 30;
		this.height -= 30;
		this.margin = 15;
		this.top = (fullHeight - this.height) / 2;
		Font.getFont(32, 0, 0);
		// The title wraps to the box width minus 10 and is centered with align 1.
		this.titleLabel = new LabelItem(title, null, this.width - 10, this.width - 10, null, null, 1);
		this.titleLabel.textColor = 8388608;
		this.titleLabel.setPosition(this.margin + 5, this.top + 5);
		this.button = new Button(this.width);
		this.button.content = new BlankItem2();
		this.button.color = 6710886;
		this.button.setOwner(this);
		this.button.setPosition(this.margin, this.top + this.height - this.button.getHeight());
		this.listTop = this.top + 10 + this.titleLabel.getHeight();
		this.buttonTop = this.top + this.height - this.button.getHeight();
		if (optionList) {
			// The list fills the space between title and button less 10 pixels, inset one pixel on
			// each side.
			this.list = new OptionField(this.width - 2, this.height - this.titleLabel.getHeight() - this.button.getHeight() - 10);
		} else {
			this.list = new ScrollList2(this.width - 2, this.height - this.titleLabel.getHeight() - this.button.getHeight() - 10, keyScrolls);
		}

		this.list.setOwner(this);
		this.list.setPosition(this.margin + 1, this.listTop);
	}

	public final String getTitle() {
		return this.titleLabel.text;
	}

	public final void paint(Graphics graphics) {
		if (this.firstPaint) {
			this.firstPaint = false;
		}

		// Layers are painted back to front: the outer frame, the title band with a stripe, and the
		// button band with its stripe. Then comes the list-area fill, which covers the inner edges
		// of both bands, since the title band reaches below listTop and the button band starts 10
		// above buttonTop.
		graphics.setColor(16744192);
		graphics.fillRoundRect(this.margin - 1, this.top - 1, this.width + 2, this.height + 3, 20, 20);
		graphics.setColor(16760320);
		graphics.fillRoundRect(this.margin + 1, this.top + 1, this.width - 2, this.titleLabel.getHeight() + 20, 16, 16);
		graphics.setColor(16699392);
		graphics.fillRoundRect(this.margin + 5, this.top + 3, this.width - 10, 10, 8, 8);
		graphics.setColor(14671839);
		graphics.fillRoundRect(this.margin + 1, this.buttonTop - 10, this.width - 2, this.button.getHeight() + 10, 16, 16);
		graphics.setColor(15658734);
		graphics.fillRoundRect(this.margin + 3, this.buttonTop + 3, this.width - 6, 10, 8, 8);
		graphics.setColor(16777215);
		graphics.fillRect(this.margin + 1, this.listTop, this.width - 2, this.buttonTop - this.listTop);
		this.list.paint(graphics);
		this.titleLabel.paint(graphics);
		// The separator lines are drawn after the list so they stay on top of it.
		graphics.setColor(16744192);
		graphics.drawLine(this.margin + 1, this.listTop, this.margin + this.width - 1, this.listTop);
		graphics.drawLine(this.margin + 1, this.buttonTop, this.margin + this.width - 1, this.buttonTop);
		this.button.paint(graphics);
	}

	public final boolean animate() {
		// Returns false when there is no list; otherwise calling the list's needsUpdate also
		// advances its scroll animation.
		return this.list == null ? false : this.list.needsUpdate();
	}

	public final void handleKey(int state, int action) {
		// Once the button holds focus the list stops receiving keys, while the button receives
		// every key either way.
		if (!this.button.focused && this.list != null) {
			this.list.handleKey(state, action);
		}

		this.button.handleKey(state, action);
	}

	public final void handleAction(int state, int action) {
		this.handleKey(state, action);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ix");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
