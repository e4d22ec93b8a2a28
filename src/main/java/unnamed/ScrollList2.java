/*
 * Vertical list of CanvasItem entries that tracks a selected index and keeps a running
 * contentHeight. It scrolls by moving a target scrollY, which needsUpdate eases drawY towards on
 * each call. Keys either move the selection with wrap-around or, when keyScrolls is set, shift the
 * view by a quarter of the height; action 8 toggles the selected item's active state, and an
 * active item that is not a TitledItem takes keys itself. setPosition sets the scroll bounds and
 * must run before scrolling or painting.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ScrollList2 extends CanvasItem {
	public ObjectList2 items;
	protected int gap = 6;
	private int indent = 10;
	private int contentHeight;
	public int selected3;
	private int scrollY;
	private int drawY;
	private int minY;
	private int maxY;
	private boolean keyScrolls = false;
	public CommandListener3 overlay;

	static {
		CalraRel.classLoaded("iu");
	}

	public ScrollList2(int width, int height) {
		this(width, height, false);
	}

	public ScrollList2(int width, int height, boolean keyScrolls) {
		this.keyScrolls = keyScrolls;
		this.width = width;
		this.height = height;
		// The field's initial gap is replaced by a twentieth of the height; for example, 200
		// pixels gives a gap of 10.
		this.gap = this.height / 20;
		this.items = new ObjectList2();
		this.dirty = true;
	}

	public final void addItem(CanvasItem item) {
		// The first item added becomes the selected one.
		if (this.items.size == 0) {
			item.selected = true;
		}

		if (item instanceof CancelableItem) {
			((CancelableItem) item).attachList(this);
		}

		this.items.add(item);
		// contentHeight counts each item plus one gap; the down-scroll limit in handleKey reads
		// it.
		this.contentHeight += item.getHeight() + this.gap;
	}

	public final void removeItem(int index) {
		if (index >= 0 && index < this.items.size) {
			this.contentHeight -= ((CanvasItem) this.items.get(index)).getHeight() + this.gap;
			// Removing at or before the selection shifts it back by one, but never below 0.
			if (this.selected3 >= index && this.selected3 > 0) {
				--this.selected3;
			}

			this.items.removeAt(index);
			CanvasItem current;
			(current = (CanvasItem) this.items.get(this.selected3)).toggleActive();
			current.selected = true;
			this.onHide();
			return;
		}

	}

	public final void replaceItem(int index, CanvasItem item) {
		if (index >= 0 && index < this.items.size) {
			// Only the height difference is applied, since the gap for this slot is already
			// counted.
			this.contentHeight -= ((CanvasItem) this.items.get(index)).getHeight();
			this.contentHeight += item.getHeight();
			if (this.selected3 == index) {
				item.selected = true;
			}

			this.items.set(index, item);
			return;
		}

	}

	// always inserts at the top; the index argument is not used
	public final void insertItem(int insertIndex, CanvasItem item) {
		if (0 > this.items.size) {
			return;
		}

		this.contentHeight += item.getHeight();
		// If the top item was selected, the new top item takes the selection and the old one loses
		// its flag. Otherwise the index shifts down by one so it stays on the same item.
		if (this.selected3 == 0) {
			item.selected = true;
			if (this.items.size > 0) {
				((CanvasItem) this.items.get(0)).selected = false;
			}
		}

		if (item instanceof CancelableItem) {
			((CancelableItem) item).attachList(this);
		}

		items.insertAt(0, item);
		if (0 < this.selected3) {
			++this.selected3;
		}
	}

	public final void setPosition(int left, int top) {
		super.setPosition(left, top);
		// The scroll bounds are the inner edges inset by one gap, and drawY starts equal to
		// scrollY so nothing animates at first.
		this.scrollY = top + this.gap;
		this.minY = top + this.gap;
		this.maxY = top + this.height - this.gap;
		this.drawY = this.scrollY;
	}

	public final void clear() {
		this.items.clear();
		this.selected3 = 0;
		this.contentHeight = 0;
		this.scrollY = this.y + this.gap;
		this.drawY = this.scrollY;
	}

	// scrolls so that the selected item lies inside the visible area
	public final void onHide() {
		if (this.items.size == 0) {
			return;
		} else {
			int itemTop = this.scrollY;

			for (int index = 0; index < this.selected3; ++index) {
				itemTop += ((CanvasItem) this.items.get(index)).getHeight() + this.gap;
			}

			// For example, with minY 20 and the selected item's top at 5, scrollY moves down by
			// 15. An item whose bottom passes maxY pulls scrollY up by the overflow.
			if (itemTop < this.minY) {
				this.scrollY += this.minY - itemTop;
			}

			if (itemTop + ((CanvasItem) this.items.get(this.selected3)).getHeight() > this.maxY) {
				this.scrollY -= itemTop + ((CanvasItem) this.items.get(this.selected3)).getHeight() - this.maxY;
			}

			this.refreshOwner();
		}
	}

	public final void clampScroll() {
		int total = 0;

		for (int index = 0; index < this.items.size; ++index) {
			total += ((CanvasItem) this.items.get(index)).getHeight() + this.gap;
		}

		// Keeps the end of the list plus 10 pixels from passing maxY; for example, maxY 200 and
		// total 250 give scrollY -60.
		if (this.scrollY + total + 10 > this.maxY) {
			this.scrollY = this.maxY - total - 10;
		}
	}

	public final boolean needsUpdate() {
		boolean changed = false;

		for (int index = 0; index < this.items.size; ++index) {
			// A non-short-circuit or is used, so every item's needsUpdate runs on each call.
			changed |= ((CanvasItem) this.items.get(index)).needsUpdate();
		}

		if (this.drawY == this.scrollY) {
			this.dirty = changed;
			return changed;
		} else {
			// moves the drawn position a third of the way towards the target
			int step = (this.scrollY - this.drawY) / 3 + (this.scrollY > this.drawY ? 1 : -1);
			// For example, going from drawY 0 to scrollY 10 takes steps of 4, 3, 2 and 1. The
			// extra unit keeps gaps smaller than three from giving a step of zero.
			this.drawY += step;
			if (step > 0 && this.drawY > this.scrollY || step < 0 && this.drawY < this.scrollY) {
				this.drawY = this.scrollY;
			}

			this.dirty = true;
			return true;
		}
	}

	public void handleKey(int state, int action) {
		if (this.items.size == 0) {
			return;
		} else {
			int previous = this.selected3;
			CanvasItem current = (CanvasItem) this.items.get(this.selected3);
			boolean moved = false;
			// A positive state on a CancelableItem activates both the item and the list.
			if (state > 0 && current instanceof CancelableItem) {
				current.active = true;
				active = true;
			}

			// Keys go to an active item, except action 8 with a negative state, which falls
			// through and toggles the item. TitledItem entries never take keys here.
			if (current.active && (action != 8 || state >= 0) && !(current instanceof TitledItem)) {
				current.handleKey(state, action);
				if (current.dirty) {
					this.refreshOwner();
					return;
				}

			} else {
				switch (action) {
					case 1:
						// In keyScrolls mode, up only scrolls while content lies above minY,
						// moving a quarter of the height per press.
						if (this.keyScrolls) {
							if (this.scrollY < this.minY) {
								this.scrollY += this.height / 4;
								this.refreshOwner();
							}
						} else {
							moved = true;
							// Up from the first item wraps to the last, and down from the last
							// wraps to the first.
							this.selected3 = this.selected3 - 1 < 0 ? this.items.size - 1 : this.selected3 - 1;
						}
						break;
					case 6:
						if (this.keyScrolls) {
							if (this.scrollY + this.contentHeight > this.maxY - this.gap) {
								this.scrollY -= this.height / 4;
								this.refreshOwner();
							}
						} else {
							moved = true;
							this.selected3 = this.selected3 + 1 > this.items.size - 1 ? 0 : this.selected3 + 1;
						}
						break;
					case 8:
						current.toggleActive();
						// The list's own active flag mirrors the item's, and that flag decides
						// whether paint draws the frame lines.
						this.active = current.active;
						if (current.active) {
							this.onHide();
						}

						if (current.dirty) {
							this.refreshOwner();
						}
				}

				if (moved) {
					// With a single item the wrap-around leaves the index unchanged, so no
					// selection flags change.
					if (this.items.size > 1) {
						CanvasItem next;
						(next = (CanvasItem) this.items.get(this.selected3)).selected = true;
						this.items.set(this.selected3, next);
						current.selected = false;
						this.items.set(previous, current);
						this.onHide();
						return;
					}

				}
			}
		}
	}

	public final int getItemCount() {
		return this.items.size;
	}

	public final void paint(Graphics graphics) {
		graphics.setColor(16777215);
		graphics.fillRect(this.x, this.y, this.width, this.height);
		if (this.active) {
			graphics.setColor(9737364);
			graphics.drawLine(this.x, this.y, this.x + this.width, this.y);
			graphics.drawLine(this.x, this.y, this.x, this.y + this.height);
			graphics.setColor(12698049);
			graphics.drawLine(this.x + 1, this.y + 1, this.x + this.width - 2, this.y + 1);
			graphics.drawLine(this.x + 1, this.y + 1, this.x + 1, this.y + this.height - 2);
		}

		if (this.dirty) {
			this.dirty = false;
		}

		if (this.items.size == 0) {
			return;
		} else {
			int clipWidth = graphics.getClipWidth();
			int clipHeight = graphics.getClipHeight();
			int clipX = graphics.getClipX();
			int clipY = graphics.getClipY();
			// Items are clipped to the list rectangle, and the caller's clip is restored at the
			// end.
			graphics.setClip(this.x, this.y, this.width, this.height);
			int itemY = this.drawY;

			for (int index = 0; index < this.items.size; ++index) {
				CanvasItem item = (CanvasItem) items.get(index);
				// Only items overlapping the visible band are repositioned and painted, but every
				// item's height advances itemY.
				if (itemY + item.getHeight() > this.y && itemY < this.y + this.height) {
					item.setPosition(this.x + indent, itemY);
					item.paint(graphics);
				}

				itemY += item.getHeight() + gap;
			}

			CanvasItem current;
			// The marker for an active CancelableItem is drawn at a fixed spot near the top right.
			if ((current = (CanvasItem) items.get(selected3)) instanceof CancelableItem && current.active) {
				((CancelableItem) current).drawMarker(this.x + this.width - 20, this.y + 2, graphics);
			}

			graphics.setClip(clipX, clipY, clipWidth, clipHeight);
		}
	}

	public final void refreshOwner() {
		this.dirty = true;
		super.refreshOwner();
	}

	public final Object getItem(int index) {
		// Out-of-range indexes give null instead of failing.
		return index >= 0 && index < this.items.size ? this.items.get(index) : null;
	}

	public final void dropOldest(int count) {
		// Removes a single item from the front once the list holds more than 20, keeping
		// contentHeight in step.
		if (this.items.size > 20) {
			CanvasItem oldest = (CanvasItem) this.items.removeAt(0);
			this.contentHeight -= oldest.getHeight() + this.gap;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
