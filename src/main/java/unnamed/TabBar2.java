package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TabBar2 extends CanvasItem {

	public ObjectList2 items;
	private Font font;
	public int selectedIndex;
	private int targetScroll;
	private int viewWidth;
	private int centerY;
	private int backColor = 16777215;
	private int selectedColor = 16760320;
	private int tabColor = 12169880;
	private int normalColor = 15328981;
	private int scrollOffset;
	private Image arrowIcon;

	static {
		CalraRel.classLoaded("dp");
	}

	public TabBar2(final int width) {
		super();
		this.width = width;
		this.items = new ObjectList2();
		font = Font.getFont(32, 0, 8);
		height = font.getHeight() + 10;
		height = ((height > 25) ? height : 25);
		viewWidth = this.width - 16;
		centerY = this.height / 2;
		targetScroll = 8;
		scrollOffset = targetScroll;
		dirty = true;
		try {
			arrowIcon = CalraRel.createImage("/roomAtas.png", "dp");
		} catch (final IOException ex) {
		}
	}

	public final void paint(final Graphics graphics) {
		graphics.setColor(backColor);
		graphics.fillRect(x, y, width, height);
		graphics.setColor(selectedColor);
		graphics.fillTriangle(1, centerY, 6, centerY - 7, 6, centerY + 7);
		graphics.fillTriangle(width - 1, centerY, width - 6, centerY - 7, width - 6, centerY + 7);
		int scrollX = scrollOffset;
		final int clipWidth = graphics.getClipWidth();
		final int clipHeight = graphics.getClipHeight();
		final int clipX = graphics.getClipX();
		final int clipY = graphics.getClipY();
		graphics.setClip(x + 8, y, viewWidth, height);
		graphics.setFont(font);
		for (int i = 0; i < items.size; ++i) {
			final ChatEntry entry = (ChatEntry) items.get(i);
			if (i == selectedIndex) {
				graphics.setColor(tabColor);
			} else {
				graphics.setColor(normalColor);
			}
			graphics.fillRoundRect(scrollX, 4, entry.unreadCount, height + 5, 10, 10);
			if (i == selectedIndex) {
				graphics.setColor(16777215);
			} else if (entry.selected) {
				graphics.setColor(16711680);
			} else {
				graphics.setColor(0);
			}
			int titleOffset = 2;
			if (entry.icon != null) {
				titleOffset = entry.icon.getWidth() + 6;
				graphics.drawImage(entry.icon, scrollX + 4, height - 4 - entry.icon.getHeight(), 0);
			}
			if (entry.group) {
				graphics.drawImage(arrowIcon, scrollX + titleOffset, 8, 0);
				titleOffset += 12;
			}
			graphics.drawString(entry.title, scrollX + titleOffset, 8, 0);
			scrollX += entry.unreadCount + 2;
		}
		graphics.setClip(clipX, clipY, clipWidth, clipHeight);
		graphics.setColor(tabColor);
		graphics.fillRect(x, y + height - 4, width, 4);
		if (dirty) {
			dirty = false;
		}
	}

	public final boolean addTab(final Jid2 jid, final Image icon, final boolean roomOwner) {
		for (int i = 2; i < items.size; ++i) {
			if (((ChatEntry) items.get(i)).jid.equals(jid.bareJid)) {
				if (roomOwner) {
					((ChatEntry) items.get(i)).roomOwner = roomOwner;
				}
				return false;
			}
		}
		int width = font.stringWidth(jid.name) + 4;
		if (icon != null) {
			width += icon.getWidth() + 4;
		}
		if (jid.isRoom) {
			width += 12;
		}
		items.add(new ChatEntry(this, jid.name, jid, icon, width, roomOwner));
		dirty = true;
		refreshOwner();
		return true;
	}

	public final String getKey(final int index) {
		return ((ChatEntry) items.get(index)).jid;
	}

	public final void onHide() {
		int startX = targetScroll;
		int i = 0;
		while (i < items.size && i != selectedIndex) {
			startX += ((ChatEntry) items.get(i)).unreadCount + 2;
			++i;
		}
		final int selectedWidth = ((ChatEntry) items.get(selectedIndex)).unreadCount;
		if (startX < x + 8) {
			targetScroll += x + 8 - startX;
		} else if (startX + selectedWidth > x + 8 + viewWidth) {
			targetScroll -= startX + selectedWidth - x - 8 - viewWidth;
		}
		refreshOwner();
	}

	public final void setPosition(final int newX, final int newY) {
		super.setPosition(newX, newY);
		targetScroll = newX;
	}

	public final void handleKey(final int keyCode, final int gameAction) {
		switch (gameAction) {
		case 2: {
			selectedIndex = (selectedIndex - 1 + items.size) % items.size;
			dirty = true;
			((ChatEntry) items.get(selectedIndex)).selected = false;
			break;
		}
		case 5: {
			selectedIndex = (selectedIndex + 1) % items.size;
			dirty = true;
			((ChatEntry) items.get(selectedIndex)).selected = false;
			break;
		}
		}
		if (dirty) {
			onHide();
		}
	}

	public final boolean needsUpdate() {
		if (scrollOffset == targetScroll) {
			return false;
		}
		final int scrollStep = (targetScroll - scrollOffset) / 3 + ((targetScroll > scrollOffset) ? 1 : -1);
		scrollOffset += scrollStep;
		if ((scrollStep > 0 && scrollOffset > targetScroll) || (scrollStep < 0 && scrollOffset < targetScroll)) {
			scrollOffset = targetScroll;
		}
		dirty = true;
		return true;
	}

	public final int indexOf(final String jid) {
		for (int i = 0; i < items.size; ++i) {
			if (jid.equals(((ChatEntry) items.get(i)).jid)) {
				return i;
			}
		}
		return -1;
	}

	public final String getSelectedTitle() {
		return ((ChatEntry) items.get(selectedIndex)).title;
	}

	public final void setRoomOwner(final Jid2 jid, final boolean roomOwner) {
		for (int i = 2; i < items.size; ++i) {
			if (((ChatEntry) items.get(i)).jid.equals(jid.bareJid)) {
				((ChatEntry) items.get(i)).roomOwner = roomOwner;
				return;
			}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dp");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
