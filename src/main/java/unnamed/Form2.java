package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Form2 extends CanvasItem {
	private ChoiceRow header;
	public ScrollList2 items;

	static {
		CalraRel.classLoaded("io");
	}

	public Form2(String title, int width, int height, boolean selectMode, boolean keyScrolls, int[] colors) {
		this.width = width;
		this.height = height;
		int headerHeight = 0;
		if (title != null) {
			this.header = new ChoiceRow(title, null, width, 1, colors);
			headerHeight = this.header.getHeight();
		}
		if (selectMode) {
			this.items = new OptionField(width, height - headerHeight);
		} else {
			this.items = new ScrollList2(width, height - headerHeight, keyScrolls);
		}
	}

	public final String getTitle() {
		return this.header == null ? null : this.header.getTitle();
	}

	public final void setPosition(int x, int y) {
		super.setPosition(x, y);
		int headerHeight = 0;
		if (this.header != null) {
			this.header.setPosition(x, y);
			headerHeight = this.header.getHeight();
		}
		this.items.setPosition(x, y + headerHeight);
	}

	public final void setOwner(Component owner) {
		super.setOwner(owner);
		this.items.setOwner(owner);
	}

	public final boolean needsUpdate() {
		return this.items.needsUpdate();
	}

	public final void paint(Graphics graphics) {
		if (this.header != null) {
			this.header.paint(graphics);
		}
		this.items.paint(graphics);
	}

	public final void handleKey(int keyCode, int gameAction) {
		this.items.handleKey(keyCode, gameAction);
		this.active = this.items.active;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("io");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
