package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Lays out its child items in one column with lineGap between them, keeps at most one child
 * focused and scrolls so that child stays within scrollHeight. Children of type 0 are never
 * focused.
 */
public class StyleProvider {
	public ScrollableCanvas owner;
	StyleProvider provider;
	protected FormItem style;
	protected int textAlignment;
	protected int type;
	protected boolean focused;
	protected boolean pressed;
	// true once laid out
	protected boolean needsLayout;
	protected boolean centered;
	protected boolean rightAligned;
	protected boolean fillWidth;
	protected int contentWidth;
	protected int contentHeight;
	public int itemWidth;
	public int itemHeight;
	protected int lineGap;
	protected int horizontalSpacing;
	public int scrollX;
	public int scrollY;
	protected Painter border;
	private int paddingLeft;
	private int paddingRight;
	private int paddingTop;
	private int paddingBottom;
	private boolean styled;
	private boolean shown;
	private int layoutWidth;
	private ObjectList2 list;
	StyleProvider focusedItem;
	int selectedIndex = -1;
	// vertical scroll offset of the items, zero or negative
	int cyclic;
	// focus the first interactive item from firstVisibleIndex on when laid out
	boolean hasItems;
	int firstVisibleIndex;
	int scrollHeight;
	private FormItem unfocusedStyle;

	static {
		CalraRel.classLoaded("jw");
	}

	public StyleProvider(String label, int layout, int type, FormItem style) {
		this.textAlignment = layout;
		this.type = type;
		this.style = style;
	}

	public StyleProvider(boolean focusFirst) {
		this(focusFirst, null);
	}

	public StyleProvider(boolean focusFirst, FormItem style) {
		this(null, 0, 0, style);
		this.hasItems = focusFirst;
	}

	/**
	 * firstLineWidth is not passed on; every child is measured with lineWidth for both arguments.
	 */
	protected void layoutLines(int firstLineWidth, int lineWidth) {
		if (this.hasItems && this.focusedItem == null) {
			// Children are measured before focus is chosen because selectIndex reads their
			// itemHeight to scroll. Focusing applies a new style and clears that child's layout,
			// so the loop below measures again.
			for (int i = 0; i < getItemCount(); i++) {
				itemAt(i).measureHeight(lineWidth, lineWidth);
			}
			for (int i = this.firstVisibleIndex; i < getItemCount(); i++) {
				if (itemAt(i).type != 0) {
					selectIndex(i);
					break;
				}
			}
		}
		int height = 0;
		int width = 0;
		for (int i = 0; i < getItemCount(); i++) {
			StyleProvider item = itemAt(i);
			// The gap goes only between items: heights 10, 20 and 30 with lineGap 2 give 64.
			height += item.measureHeight(lineWidth, lineWidth) + (i == 0 ? 0 : this.lineGap);
			if (item.itemWidth > width) {
				width = item.itemWidth;
			}
		}
		this.contentHeight = height;
		this.contentWidth = width;
	}

	public void paintText(int x, int y, int left, int right, Graphics g) {
		// cyclic is zero or negative, so items scrolled up start above y. Each step matches the
		// offsets in layoutLines and selectIndex.
		int top = y + this.cyclic;
		for (int i = 0; i < getItemCount(); i++) {
			StyleProvider item = itemAt(i);
			item.paintContent(x, top, left, right, g);
			top += item.itemHeight + this.lineGap;
		}
	}

	/**
	 * styled stops layoutAt from applying this.style over a style set here. The low two bits of
	 * size give 3 for centred and 2 for right aligned; bit 0x800 sets fillWidth.
	 */
	public void applyStyle(FormItem s) {
		this.style = s;
		this.styled = true;
		this.paddingLeft = s.kind;
		this.paddingRight = s.layout;
		this.paddingTop = s.anchor;
		this.paddingBottom = s.style;
		this.lineGap = s.build;
		this.horizontalSpacing = s.flags;
		this.textAlignment = s.size;
		this.border = s.callback;
		this.centered = (s.size & 3) == 3;
		this.rightAligned = (s.size & 3) == 2;
		this.fillWidth = (s.size & 0x800) == 0x800;
	}

	public void applyStyle(FormItem s, boolean ignoreBorder) {
		applyStyle(s);
		if (ignoreBorder) {
			this.border = null;
		}
	}

	public void layoutAt(int firstLineWidth, int lineWidth) {
		if (!this.styled && this.style != null) {
			applyStyle(this.style);
		}
		// The border takes scale on each side. Padding 2 and 3 with scale 1 leave 100 - 7 = 93 for
		// content.
		int frame = this.border == null ? 0 : this.border.scale << 1;
		int horizontal = this.paddingLeft + this.paddingRight + frame;
		layoutLines(firstLineWidth - horizontal, lineWidth - horizontal);
		this.itemWidth = this.contentWidth + horizontal;
		this.itemHeight = this.contentHeight + this.paddingTop + this.paddingBottom + frame;
		// With the width remembered, measureHeight skips layout until the width changes or repaint
		// or invalidate clears needsLayout.
		this.layoutWidth = lineWidth;
		this.needsLayout = true;
	}

	public int measureHeight(int firstLineWidth, int lineWidth) {
		// A change of firstLineWidth alone does not cause a new layout.
		if (!this.needsLayout || lineWidth != this.layoutWidth) {
			layoutAt(firstLineWidth, lineWidth);
		}
		return this.itemHeight;
	}

	public int measureWidth(int firstLineWidth, int lineWidth) {
		measureHeight(firstLineWidth, lineWidth);
		return this.itemWidth;
	}

	public void paintContent(int x, int y, int left, int right, Graphics g) {
		if (!this.needsLayout) {
			layoutAt(right - left, right - left);
		}
		// The last painted position, which dispatchTick reports when the cursor blinks.
		this.scrollX = x;
		this.scrollY = y;
		int frame = this.border == null ? 0 : this.border.scale;
		paintText(x + this.paddingLeft + frame, y + this.paddingTop + frame, left + this.paddingLeft + frame,
				right - this.paddingRight - frame, g);
		// Drawn after the content, so the border lies on top of it.
		if (this.border != null) {
			this.border.draw(x, y, this.itemWidth, this.itemHeight, g);
		}
	}

	protected void onShow() {
		this.shown = true;
		for (int i = 0; i < getItemCount(); i++) {
			itemAt(i).onShow();
		}
	}

	protected void onHide() {
		this.shown = false;
		for (int i = 0; i < getItemCount(); i++) {
			itemAt(i).onHide();
		}
	}

	/**
	 * Clears this item's layout and walks up the parents, each clearing its own. Only the topmost
	 * one, when shown, asks the display to refresh.
	 */
	public void repaint() {
		this.needsLayout = false;
		if (this.provider != null) {
			this.provider.repaint();
		} else if (this.shown && this.owner != null) {
			DisplayManager.refresh(this.owner);
		}
	}

	/**
	 * Unlike repaint, this goes down to every child and refreshes nothing.
	 */
	void invalidate() {
		this.needsLayout = false;
		for (int i = 0; i < getItemCount(); i++) {
			itemAt(i).invalidate();
		}
	}

	public boolean blinkCursor() {
		return false;
	}

	public void dispatchTick(long now, BoundsTracker tracker) {
		if (blinkCursor()) {
			tracker.include(this.scrollX, this.scrollY, this.itemWidth, this.itemHeight);
		}
		for (int i = 0; i < getItemCount(); i++) {
			itemAt(i).dispatchTick(now, tracker);
		}
	}

	protected boolean handleKeyPressed(int keyCode, int gameAction) {
		// The focused child gets the key first. Otherwise DOWN (6) and UP (1) move to the next
		// child of nonzero type. From selectedIndex -1, UP finds nothing.
		if (this.focusedItem != null && this.focusedItem.handleKeyPressed(keyCode, gameAction)) {
			return true;
		}
		int step = gameAction == 6 ? 1 : gameAction == 1 ? -1 : 0;
		if (step != 0) {
			for (int i = this.selectedIndex + step; i >= 0 && i < getItemCount(); i += step) {
				if (itemAt(i).type != 0) {
					selectIndex(i);
					return true;
				}
			}
		}
		// FIRE activates this item when it is interactive, except when it comes from key code 53,
		// the 5 key.
		if (this.type != 0 && gameAction == 8 && keyCode != 53) {
			return activate();
		}
		return false;
	}

	boolean onKeyRepeated(int keyCode, int gameAction) {
		// Only UP and DOWN act on repeats, so holding FIRE does not activate again.
		return (gameAction == 1 || gameAction == 6) && handleKeyPressed(keyCode, gameAction);
	}

	protected boolean handleKeyReleased(int keyCode, int gameAction) {
		if (this.focusedItem != null && this.focusedItem.handleKeyReleased(keyCode, gameAction)) {
			return true;
		}
		if (this.pressed && gameAction == 8) {
			deactivate();
			return true;
		}
		return false;
	}

	public boolean activate() {
		// Already pressed, so a second FIRE before the release does nothing.
		if (this.pressed) {
			return false;
		}
		this.pressed = true;
		repaint();
		return true;
	}

	public void deactivate() {
		this.pressed = false;
		repaint();
	}

	public boolean handleCommand(Command command) {
		return this.focusedItem != null && this.focusedItem.handleCommand(command);
	}

	/**
	 * Returns the style in force before focus; selectIndex keeps it to restore when focus moves
	 * away.
	 */
	protected FormItem wrapStyle(FormItem focusedStyle, int direction) {
		FormItem previous = this.style;
		if (focusedStyle != null) {
			applyStyle(focusedStyle);
		}
		this.focused = true;
		repaint();
		return previous;
	}

	protected ScrollableCanvas getCanvas() {
		// Taken from the nearest ancestor that has one, then kept.
		if (this.owner == null && this.provider != null) {
			this.owner = this.provider.getCanvas();
		}
		return this.owner;
	}

	void addItem(StyleProvider item) {
		if (this.list == null) {
			this.list = new ObjectList2();
		}
		// The parent link lets a repaint of the child reach this container.
		item.provider = this;
		this.list.add(item);
		repaint();
	}

	void setItem(int index, StyleProvider item) {
		item.provider = this;
		this.list.set(index, item);
		if (index == this.selectedIndex) {
			this.focusedItem = item;
		}
		repaint();
	}

	void removeItem(int index) {
		this.list.removeAt(index);
		// Shifts selectedIndex so it stays on the same child when an earlier one is removed.
		if (index == this.selectedIndex) {
			this.focusedItem = null;
			this.selectedIndex = -1;
		} else if (index < this.selectedIndex) {
			this.selectedIndex--;
		}
		repaint();
	}

	int getItemCount() {
		return this.list == null ? 0 : this.list.size;
	}

	StyleProvider itemAt(int index) {
		return (StyleProvider) this.list.get(index);
	}

	public StyleProvider[] getItems() {
		StyleProvider[] items = new StyleProvider[getItemCount()];
		if (this.list != null) {
			this.list.toArray(items);
		}
		return items;
	}

	void show(StyleProvider[] items, int index) {
		if (this.list != null) {
			this.list.clear();
		}
		for (int i = 0; i < items.length; i++) {
			addItem(items[i]);
		}
		// An index outside 0 to count-1 leaves nothing focused.
		selectIndex(index);
	}

	void reset() {
		selectIndex(-1);
		this.cyclic = 0;
	}

	void selectIndex(int index) {
		StyleProvider previous = this.focusedItem;
		// The old child gets back the style it had before it was focused.
		if (previous != null) {
			previous.focused = false;
			if (this.unfocusedStyle != null) {
				previous.applyStyle(this.unfocusedStyle);
			}
			previous.repaint();
		}
		this.unfocusedStyle = null;
		this.focusedItem = null;
		this.selectedIndex = -1;
		if (index < 0 || index >= getItemCount()) {
			return;
		}
		StyleProvider item = itemAt(index);
		// The focused style is what the item's style holds under 1. With none, only the focused
		// flag changes.
		FormItem focusedStyle = item.style == null ? null : (FormItem) item.style.findObject(1);
		this.unfocusedStyle = item.wrapStyle(focusedStyle, 0);
		this.focusedItem = item;
		this.selectedIndex = index;
		// Offsets use itemHeight from the last layout. With heights 20, gap 2 and index 5, top is
		// 110. With scrollHeight 100 and cyclic 0 the item ends at 130, so cyclic becomes 100 -
		// 110 - 20 = -30.
		int top = 0;
		for (int i = 0; i < index; i++) {
			top += itemAt(i).itemHeight + this.lineGap;
		}
		if (top + this.cyclic < 0) {
			this.cyclic = -top;
		} else if (this.scrollHeight > 0 && top + item.itemHeight + this.cyclic > this.scrollHeight) {
			this.cyclic = this.scrollHeight - top - item.itemHeight;
		}
	}

	void setHeight(int height) {
		this.scrollHeight = height;
	}

	/**
	 * Returns the vertical scroll offset.
	 */
	int getSelectedHeight() {
		return this.cyclic;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
