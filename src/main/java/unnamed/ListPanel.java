/*
 * Vertical, scrollable list of Widget2 items with one selected index. The add, remove, set and
 * insert methods keep contentHeight roughly in step with item heights. onShow moves the target
 * offset scrollY so the selected item lies between topLimit and bottomLimit. advance eases
 * animScrollY toward scrollY, and paint lays items out from animScrollY. handleKey either forwards
 * keys to a focused selected item or moves the selection or the scroll itself. setPosition has to
 * run before scrolling, because it sets both limits and the starting offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ListPanel extends Widget2 {
	/**
	 * Holds Widget2 objects, which every read casts back.
	 */
	public ItemList items;
	protected int itemGap;
	private int padding;
	/**
	 * Running total of item heights plus gaps; only the circular down-scroll test in handleKey
	 * reads it.
	 */
	private int contentHeight;
	public int selectedIndex;
	/**
	 * Target y of the first item; animScrollY is the y actually painted, and it catches up in
	 * advance.
	 */
	private int scrollY;
	private int animScrollY;
	private int topLimit;
	private int bottomLimit;
	/**
	 * When true, up and down scroll the view by a quarter of the panel height instead of changing
	 * the selection.
	 */
	private boolean circular;
	public ValueListener listener;

	public ListPanel(int width, int height) {
		this(width, height, false);
	}

	public ListPanel(int width, int height, boolean circular) {
		// The gap of 6 is replaced a few lines later by height/20, so a panel 200 high uses a gap
		// of 10.
		this.itemGap = 6;
		this.padding = 10;
		this.circular = false;
		this.circular = circular;
		this.width = width;
		this.height = height;
		this.itemGap = this.height / 20;
		this.items = new ItemList();
		this.changed = true;
	}

	public final void addItem(Widget2 item) {
		// The first item added is marked selected, matching the initial selectedIndex of 0.
		if (this.items.count == 0) {
			item.selected = true;
		}
		// Text inputs are told which panel contains them.
		if (item instanceof TextInput) {
			((TextInput) item).setContainer(this);
		}
		this.items.add(item);
		this.contentHeight += item.getHeight() + this.itemGap;
	}

	public final void removeItem(int index) {
		if (index < 0 || index >= this.items.count) {
			return;
		}
		// Removes the item's height and gap, moves the selection back one when it was at or after
		// the removed index (unless already 0), then refocuses and marks the newly selected item
		// and scrolls it into view.
		this.contentHeight -= ((Widget2) this.items.get(index)).getHeight()
				+ this.itemGap;
		if (this.selectedIndex >= index && this.selectedIndex > 0) {
			--this.selectedIndex;
		}
		this.items.remove(index);
		Widget2 w = (Widget2) this.items.get(this.selectedIndex);
		w.resetFocus();
		w.selected = true;
		this.onShow();
	}

	public final void setItem(int index, Widget2 item) {
		if (index < 0 || index >= this.items.count) {
			return;
		}
		// Only the height difference is applied, because the item count and so the number of gaps
		// stay the same.
		this.contentHeight -= ((Widget2) this.items.get(index)).getHeight();
		this.contentHeight += item.getHeight();
		if (this.selectedIndex == index) {
			item.selected = true;
		}
		this.items.set(index, item);
	}

	// The item always goes to the top of the list; index is not used.
	public final void insertItem(int index, Widget2 item) {
		if (0 > this.items.count) {
			return;
		}
		this.contentHeight += item.getHeight();
		// When the selection is at the top, the new top item takes it over and the old top item
		// loses its mark. Otherwise selectedIndex is shifted by one further down, so it keeps
		// pointing at the same item.
		if (this.selectedIndex == 0) {
			item.selected = true;
			if (this.items.count > 0) {
				((Widget2) this.items.get(0)).selected = false;
			}
		}
		if (item instanceof TextInput) {
			((TextInput) item).setContainer(this);
		}
		ItemList list = this.items;
		int position = 0;
		if (item == null) {
			throw new IllegalArgumentException("ArrayList cannot contain null.");
		}
		// Inline insert at position 0: the backing array grows when full, then every element moves
		// up one slot.
		if (position >= 0 && position <= list.count) {
			if (list.count >= list.elements.length) {
				list.grow();
			}
			for (int i = list.count; i > position; i--) {
				list.elements[i] = list.elements[i - 1];
			}
			list.elements[position] = item;
			list.count++;
			if (0 < this.selectedIndex) {
				++this.selectedIndex;
			}
			return;
		}
		throw new IndexOutOfBoundsException(new StringBuffer().append("the index [").append(position)
				.append("] is not valid for this list with the size [").append(list.count).append("].").toString());
	}

	@Override
	public final void setPosition(int x, int y) {
		super.setPosition(x, y);
		// The first item starts one gap below the panel top, and the visible band runs from y+gap
		// to y+height-gap.
		this.scrollY = y + this.itemGap;
		this.topLimit = y + this.itemGap;
		this.bottomLimit = y + this.height - this.itemGap;
		this.animScrollY = this.scrollY;
	}

	public final void clear() {
		ItemList list = this.items;
		for (int i = 0; i < list.count; ++i) {
			// Clears the references so removed widgets are no longer held by the array.
			list.elements[i] = null;
		}
		list.count = 0;
		this.selectedIndex = 0;
		this.contentHeight = 0;
		this.scrollY = this.y + this.itemGap;
		this.animScrollY = this.scrollY;
	}

	@Override
	public final void onShow() {
		if (this.items.count == 0) {
			return;
		}
		// Computes the selected item's y from scrollY. Example: scrollY 20, two earlier items 30
		// high and a gap of 10 give y = 100. With bottomLimit 120 and a selected item 30 high,
		// scrollY drops by 10.
		int y = this.scrollY;
		for (int i = 0; i < this.selectedIndex; ++i) {
			y += ((Widget2) this.items.get(i)).getHeight() + this.itemGap;
		}
		if (y < this.topLimit) {
			this.scrollY += this.topLimit - y;
		}
		if (y + ((Widget2) this.items.get(this.selectedIndex)).getHeight() > this.bottomLimit) {
			this.scrollY -= y
					+ ((Widget2) this.items.get(this.selectedIndex)).getHeight()
					- this.bottomLimit;
		}
		this.notifyOwner();
	}

	/**
	 * Adds up the full content height. If the content plus 10 extends past bottomLimit, it sets
	 * scrollY so the content ends 10 pixels above that limit.
	 */
	public final void clampScroll() {
		int totalHeight = 0;
		for (int i = 0; i < this.items.count; ++i) {
			totalHeight += ((Widget2) this.items.get(i)).getHeight() + this.itemGap;
		}
		if (this.scrollY + totalHeight + 10 > this.bottomLimit) {
			this.scrollY = this.bottomLimit - totalHeight - 10;
		}
	}

	/**
	 * Ticks every item, then moves animScrollY a third of the way to scrollY plus one pixel,
	 * clamping any overshoot. Example: from 40 toward 100 the steps are 21 and then 14, giving 61
	 * and then 75.
	 */
	public final boolean advance() {
		boolean changed = false;
		for (int i = 0; i < this.items.count; ++i) {
			changed |= ((Widget2) this.items.get(i)).advance();
		}
		if (this.animScrollY == this.scrollY) {
			// With no scroll pending, the result is whether any item changed, and the same value
			// is stored in changed.
			return this.changed = changed;
		}
		int diff = this.scrollY - this.animScrollY;
		int step = diff / 3;
		step += ((this.scrollY > this.animScrollY) ? 1 : -1);
		this.animScrollY += step;
		if ((step > 0 && this.animScrollY > this.scrollY)
				|| (step < 0 && this.animScrollY < this.scrollY)) {
			this.animScrollY = this.scrollY;
		}
		return this.changed = true;
	}

	public final int size() {
		return this.items.count;
	}

	@Override
	public final void paint(Graphics g) {
		g.setColor(16777215);
		g.fillRect(this.x, this.y, this.width, this.height);

		if (this.focused) {
			g.setColor(9737364);
			g.drawLine(this.x, this.y, this.x + this.width, this.y);
			g.drawLine(this.x, this.y, this.x, this.y + this.height);
			g.setColor(12698049);
			g.drawLine(this.x + 1, this.y + 1, this.x + this.width - 2,
					this.y + 1);
			g.drawLine(this.x + 1, this.y + 1, this.x + 1, this.y
					+ this.height - 2);
		}

		if (this.changed) {
			this.changed = false;
		}
		if (this.items.count == 0) {
			return;
		}

		int saveW = g.getClipWidth();
		int saveH = g.getClipHeight();
		int saveX = g.getClipX();
		int saveY = g.getClipY();
		// Clips drawing to the panel and restores the caller's clip at the end. Offscreen items
		// still advance pos, so later items keep their place.
		g.setClip(this.x, this.y, this.width, this.height);
		int pos = this.animScrollY;

		for (int i = 0; i < this.items.count; ++i) {
			Widget2 w = (Widget2) this.items.get(i);
			if (pos + w.getHeight() > this.y
					&& pos < this.y + this.height) {
				w.setPosition(this.x + this.padding, pos);
				w.paint(g);
			}
			pos += w.getHeight() + this.itemGap;
		}

		// A focused text input shows its mode indicator near the panel's top-right corner.
		Widget2 selected = (Widget2) this.items.get(this.selectedIndex);
		if ((selected instanceof TextInput) && selected.focused) {
			((TextInput) selected).paintModeIndicator(this.x + this.width - 20,
					this.y + 2, g);
		}
		g.setClip(saveX, saveY, saveW, saveH);
	}

	@Override
	public final void notifyOwner() {
		this.changed = true;
		super.notifyOwner();
	}

	public final Object getItem(int index) {
		if (index < 0 || index >= this.items.count) {
			return null;
		}
		return this.items.get(index);
	}

	public void handleKey(int keyCode, int action) {
		if (this.items.count == 0) {
			return;
		}
		int oldIndex = this.selectedIndex;
		Widget2 widget = (Widget2) this.items.get(this.selectedIndex);
		boolean changed = false;
		// A positive key code sent to a text input focuses both the input and the panel, so typing
		// goes straight to the input.
		if (keyCode > 0 && widget instanceof TextInput) {
			widget.focused = true;
			this.focused = true;
		}
		// A focused item gets the key, except for action 8 with a negative key code or for
		// LabeledItem items; those fall through to list navigation.
		if (widget.focused && (action != 8 || keyCode >= 0)
				&& !(widget instanceof LabeledItem)) {
			widget.handleKey(keyCode, action);
			if (widget.changed) {
				this.notifyOwner();
			}
		} else {
			switch (action) {
			case 1: {
				// In circular mode, scrolling up only happens while content sits above topLimit.
				if (this.circular) {
					if (this.scrollY < this.topLimit) {
						this.scrollY += this.height / 4;
						this.notifyOwner();
					}
				} else {
					changed = true;
					this.selectedIndex--;
					// In non-circular mode, moving up from the first item wraps to the last.
					if (this.selectedIndex < 0) {
						this.selectedIndex = this.items.count - 1;
					}
				}
				break;
			}
			case 6: {
				if (this.circular) {
					if (this.scrollY + this.contentHeight > this.bottomLimit
							- this.itemGap) {
						this.scrollY -= this.height / 4;
						this.notifyOwner();
					}
				} else {
					changed = true;
					this.selectedIndex++;
					if (this.selectedIndex > this.items.count - 1) {
						this.selectedIndex = 0;
					}
				}
				break;
			}
			case 8: {
				// Calls resetFocus and copies the item's focused state onto the panel; if the item
				// is now focused, it is scrolled into view.
				widget.resetFocus();
				this.focused = widget.focused;
				if (widget.focused) {
					this.onShow();
				}
				if (widget.changed) {
					this.notifyOwner();
				}
				break;
			}
			}
			// Moves the selected mark from the old item to the new one and scrolls to it;
			// single-item lists skip this.
			if (changed && this.items.count > 1) {
				widget = (Widget2) this.items.get(this.selectedIndex);
				widget.selected = true;
				this.items.set(this.selectedIndex, widget);
				widget = (Widget2) this.items.get(oldIndex);
				widget.selected = false;
				this.items.set(oldIndex, widget);
				this.onShow();
			}
		}
	}

	static {
		// Reports the tag "eh" to CalraRel when the class is initialised; staticClinitSuperClone
		// repeats the same call.
		CalraRel.classLoaded("eh");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
