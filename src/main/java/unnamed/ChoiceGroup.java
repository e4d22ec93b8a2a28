package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ChoiceGroup extends ControllableItem {
	private ObjectList2 items = new ObjectList2();
	private ObjectList2 icons;
	public int selectedIndex = 0;
	private boolean rounded;
	private boolean showAll = true;
	private int topIndex = 0;
	private int rowHeight;
	private int visibleRows = 5;
	private Font font;

	static {
		CalraRel.classLoaded("im");
	}

	public ChoiceGroup(int width, boolean rounded) {
		this.width = width;
		this.rounded = rounded;
		this.font = Font.getDefaultFont();
		this.rowHeight = this.font.getBaselinePosition() + 8;
	}

	public final void configure(boolean showAll, int rows) {
		this.showAll = false;
		this.visibleRows = rows;
	}

	public final void addItem(String text, AnimatedImageItem icon) {
		this.items.add(text);
		if (icon != null) {
			if (this.icons == null) {
				this.icons = new ObjectList2();
			}
			this.icons.add(icon);
			if (this.rowHeight < icon.getHeight() + 4) {
				this.rowHeight = icon.getHeight() + 4;
			}
		}
		if (this.showAll || this.height < this.rowHeight * this.visibleRows) {
			this.height += this.rowHeight;
		}
	}

	public final int getHeight() {
		return this.rounded ? this.height + 7 : this.height + 3;
	}

	public final String getItem(int index) {
		return (String) this.items.get(index);
	}

	public final int size() {
		return this.items.size;
	}

	// a rounded list pops up above its position, a plain one drops down below it
	public final void paint(Graphics graphics) {
		int left = this.x;
		int top = this.rounded ? this.y - this.height + 4 : this.y + 2;
		graphics.setColor(16777215);
		if (this.rounded) {
			graphics.fillRoundRect(left, top - 4, this.width, this.height + 7, 10, 10);
		} else {
			graphics.fillRect(left, top - 2, this.width, this.height + 3);
		}
		int rows = this.showAll || this.items.size <= this.visibleRows ? this.items.size : this.visibleRows;
		graphics.setFont(this.font);
		for (int row = 0; row < rows; ++row) {
			int index = this.topIndex + row;
			int rowTop = top + row * this.rowHeight;
			int textLeft = left + 4;
			AnimatedImageItem icon = null;
			if (this.icons != null && index < this.icons.size) {
				icon = (AnimatedImageItem) this.icons.get(index);
				textLeft += icon.getWidth() + 4;
			}
			if (index == this.selectedIndex) {
				graphics.setColor(16744192);
				graphics.fillRect(left + 2, rowTop, this.width - 3, this.rowHeight);
				graphics.setColor(16777215);
			} else {
				graphics.setColor(16744192);
			}
			graphics.drawString((String) this.items.get(index), textLeft, rowTop + (this.rowHeight - this.font.getBaselinePosition() - 4) / 2, 0);
			if (icon != null) {
				icon.setPosition(left + 4, rowTop + (this.rowHeight - icon.getHeight()) / 2);
				icon.paint(graphics);
			}
		}
		graphics.setColor(3027081);
		if (this.rounded) {
			graphics.drawRoundRect(left, top - 3, this.width, this.height + 5, 10, 10);
		} else {
			graphics.drawRect(left, top - 2, this.width, this.height + 3);
		}
	}

	public final void handleKey(int keyCode, int gameAction) {
		if (gameAction == 1) {
			if (--this.selectedIndex < 0) {
				this.selectedIndex = this.items.size - 1;
				if (!this.showAll && this.visibleRows <= this.selectedIndex) {
					this.topIndex = this.selectedIndex - this.visibleRows + 1;
				}
			}
			if (this.selectedIndex < this.topIndex && !this.showAll) {
				this.topIndex = this.selectedIndex;
			}
		} else if (gameAction == 6) {
			if (++this.selectedIndex > this.items.size - 1) {
				this.selectedIndex = 0;
				this.topIndex = 0;
			} else if (this.selectedIndex >= this.visibleRows && !this.showAll) {
				this.topIndex = this.selectedIndex - this.visibleRows + 1;
			}
		} else if (gameAction == 8 && this.listener != null) {
			this.listener.onCommand(this, (String) this.items.get(this.selectedIndex));
		}
	}

	public final boolean needsUpdate() {
		boolean changed = false;
		if (this.icons != null) {
			for (int i = 0; i < this.icons.size; ++i) {
				changed |= ((AnimatedImageItem) this.icons.get(i)).needsUpdate();
			}
		}
		return changed;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("im");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
