package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Displays a tabbed list of conversation partners.
 */
public final class TabBar extends Widget {

	/** List of conversation partner entries. */
	public ObjectList items;

	/** Index of the highlighted/selected tab. */
	public int selectedIndex;

	/** Background color to use when rendering this field. */
	private int backgroundColor = 0xffffff;

	/** Arrow color to use when rendering this field. */
	private int arrowColor = 0xffbe00;

	/** Highlighted/selected tab color to use when rendering this field. */
	private int selectedTabColor = 0xb9b298;

	/** Default tab color to use when rendering this field. */
	private int tabColor = 0xe9e6d5;

	/** Font to use when rendering tabs. */
	private Font font;

	/** Midpoint height of this field. */
	private int midY;

	/** Current X scroll offset of the tab bar. */
	private int currentScrollX;

	/** Target X scroll offset of the tab bar. */
	private int scrollX;

	/** Width of viewing area of tabs. */
	private int viewWidth;

	public TabBar(int width) {
		this.width = width;
		items = new ObjectList();
		// Proportional, plain, small font; the bar is at least 25 pixels tall.
		font = Font.getFont(32, 0, 8);
		height = font.getHeight() + 10;
		height = (height > 25) ? height : 25;
		// Leaves 8 pixels on each side for the scroll arrows.
		viewWidth = this.width - 16;
		midY = height / 2;
		scrollX = 8;
		currentScrollX = scrollX;
		needsRepaint = true;
	}

	public void paint(Graphics g) {
		g.setColor(backgroundColor);
		g.fillRect(x, y, width, height);

		g.setColor(arrowColor);
		g.fillTriangle(1, midY, 6, midY - 7, 6, midY + 7);
		g.fillTriangle(width - 1, midY, width - 6, midY - 7, width - 6, midY
				+ 7);

		int sx = currentScrollX;

		// The caller's clip is saved so the tabs can be limited to the view area and the clip
		// restored after the loop.
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		g.setClip(x + 8, y, viewWidth, height);

		g.setFont(font);
		for (int i = 0; i < items.size; ++i) {
			ContactEntry entry = (ContactEntry) items.get(i);
			if (i == selectedIndex) {
				g.setColor(selectedTabColor);
			} else {
				g.setColor(tabColor);
			}
			// Tabs extend below the clipped area, so only their top corners show rounded.
			g.fillRoundRect(sx, 4, entry.tabWidth, height + 5, 10, 10);

			// Text is white on the selected tab, red on a tab whose selected flag is set,
			// otherwise black.
			int tx;
			if (i == selectedIndex) {
				g.setColor(0xffffff);
				tx = 2;
			} else if (entry.selected) {
				g.setColor(0xff0000);
				tx = 2;
			} else {
                g.setColor(0x000000);
                tx = 2;
            }

			if (entry.icon != null) {
				// An icon pushes the label right by its width plus 4 pixels.
				tx = 2 + entry.icon.getWidth() + 4;
				g.drawImage(entry.icon, sx + 4, height - 4
						- entry.icon.getHeight(), 0);
			}

			g.drawString(entry.label, sx + tx, 8, 0);
			// Tabs are separated by 2 pixels; scrollToCursor uses the same spacing.
			sx += (entry.tabWidth + 2);
		}

		g.setClip(clipX, clipY, clipW, clipH);

		g.setColor(selectedTabColor);
		g.fillRect(x, y + height - 4, width, 4);

		if (needsRepaint) {
			needsRepaint = false;
		}
	}

	/**
	 * Appends a conversation partner to this tab component, avoiding duplicates.
	 * @param contact  Conversation partner to add
	 * @param roomOwner  true if the user owns this room (its tab gets the owner's menu)
	 * @return true if the conversation partner was not in this tab component, false otherwise
	 */
	public final boolean addItem(Contact contact, Image icon, boolean roomOwner) {
		// Only entries from index 2 on are compared for duplicates.
		for (int i = 2; i < items.size; i++) {
			if (((ContactEntry) items.get(i)).bareJid.equals(contact.bareJid)) {
				// A duplicate can only raise the owner flag here; clearing it goes through
				// setRoomOwner.
				if (roomOwner) {
					((ContactEntry) items.get(i)).roomOwner = roomOwner;
				}
				return false;
			}
		}

		// Text width plus 4, plus icon width and 4 more: 40-pixel text and a 12-pixel icon give
		// 60.
		int tabWidth = font.stringWidth(contact.name) + 4;
		if (icon != null) {
			tabWidth += icon.getWidth() + 4;
		}
		items.add(new ContactEntry(this, contact.name, contact, icon, tabWidth,
				roomOwner));
		needsRepaint = true;
		repaint();
		return true;
	}

	/**
	 * Sets the room-owner flag of the specified conversation partner's entry.
	 * @param contact  Conversation partner entry to update
	 * @param roomOwner  New value of the room-owner flag
	 */
	public final void setRoomOwner(Contact contact, boolean roomOwner) {
		for (int i = 2; i < items.size; i++) {
			if (((ContactEntry) items.get(i)).bareJid.equals(contact.bareJid)) {
				((ContactEntry) items.get(i)).roomOwner = roomOwner;
				return;
			}
		}
	}

	/**
	 * Gets the contact ID of the given tab index.
	 * @param tabIndex  Tab index in this field
	 * @return contact ID string
	 */
	public final String getTabName(int tabIndex) {
		return ((ContactEntry) items.get(tabIndex)).bareJid;
	}

	/**
	 * Scrolls this field to the currently selected entry.
	 */
	public final void scrollToCursor() {
		// Finds the selected tab's left edge under the target scroll, then shifts scrollX just
		// enough to bring the whole tab into view. Needs a valid selectedIndex.
		int sx = scrollX;
		for (int i = 0; i < items.size && i != selectedIndex; ++i) {
			sx += ((ContactEntry) items.get(i)).tabWidth + 2;
		}
		int twidth = ((ContactEntry) items.get(selectedIndex)).tabWidth;
		if (sx < x + 8) {
			// E.g. a tab edge at 2 with x 0 moves the target right by 6.
			scrollX += x + 8 - sx;
		} else if (sx + twidth > x + 8 + viewWidth) {
			scrollX -= sx + twidth - x - 8 - viewWidth;
		}
		repaint();
	}

	public final void setPosition(int x, int y) {
		super.setPosition(x, y);
		// Only the target changes; update() then animates currentScrollX toward it.
		scrollX = x;
	}

	public final void onKey(int keyCode, int param) {
		switch (param) {
			case Canvas.LEFT:
				// Wraps around at both ends; an empty list divides by zero. Moving onto a tab
				// clears its red marker.
				selectedIndex = (selectedIndex - 1 + items.size) % items.size;
				needsRepaint = true;
				((ContactEntry) items.get(selectedIndex)).selected = false;
				break;
			case Canvas.RIGHT:
				selectedIndex = (selectedIndex + 1) % items.size;
				needsRepaint = true;
				((ContactEntry) items.get(selectedIndex)).selected = false;
				break;
			default:
				break;
		}
		// needsRepaint can already be set by addItem or update, so other keys may also scroll to
		// the cursor.
		if (needsRepaint) {
			scrollToCursor();
		}
	}

	/**
	 * Smoothly transitions the scrolled offset toward the target coordinate.
	 * @return true if the current offset is being transitioned, or false if the current offset has reached the target
	 */
	public boolean update() {
		if (currentScrollX == scrollX) {
			return false;
		}
		// Same easing as the dialog scroll: a third of the gap plus one step, clamped so it never
		// overshoots.
		int step = (scrollX - currentScrollX) / 3;
		step += (scrollX > currentScrollX) ? 1 : -1;
		currentScrollX += step;
		if (((step > 0) && (currentScrollX > scrollX))
				|| ((step < 0) && (currentScrollX < scrollX))) {
			currentScrollX = scrollX;
		}
		needsRepaint = true;
		return true;
	}

	/**
	 * Gets the index of the specified contact ID in this field.
	 * @param id  ID of the contact to search
	 * @return index of the contact's tab position, or -1 if the contact was not found
	 */
	public int indexOf(String id) {
		for (int i = 0; i < items.size; ++i) {
            // id must not be null.
            if (id.equals(((ContactEntry) items.get(i)).bareJid)) {
                return i;
            }
        }
		return -1;
	}

	/**
	 * Gets the label of the currently selected entry.
	 * @return selected entry label
	 */
	public String getCurrentName() {
		return ((ContactEntry) items.get(selectedIndex)).label;
	}
}
