/*
 * Holds a vertical stack of Component2 items inside a clipped box and tracks one selected item. By
 * default, up and down keys move the selection with wrap-around, and onShow scrolls so the
 * selected item lies between topLimit and bottomLimit. In scroll mode, the same keys instead shift
 * the content by a quarter of the height. scrollY is the target offset and displayScroll eases
 * toward it in update; paint lays items out from displayScroll, so update must run each frame for
 * scrolling to show. A focused item receives keys directly until FIRE unfocuses it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ScrollList3 extends Component2 {

    public ItemList2 items;
    /**
     * Space after each item; the constructor replaces the initial 6 with height/20, for example 4
     * for an 80-high list.
     */
    protected int itemGap = 6;
    private int indent = 10;
    /**
     * Running total of item heights, adjusted on add, remove, replace and insert; in scroll mode
     * it decides whether scrolling down is allowed.
     */
    private int contentHeight;
    public int selectedIndex;
    /**
     * Target y of the first item; onShow, clampScroll and the scroll keys change it.
     */
    private int scrollY;
    /**
     * Y actually used for painting; update moves it toward scrollY.
     */
    private int displayScroll;
    /**
     * The visible band, inset by itemGap from the box's top and bottom.
     */
    private int topLimit;
    private int bottomLimit;
    private boolean scrollMode = false;
    public CommandListener4 listener2;

    static {
        CalraRel.classLoaded("mp");
    }

    public ScrollList3(int width, int height) {
        this(width, height, false);
    }

    public ScrollList3(int width, int height, boolean scroll) {
        scrollMode = scroll;
        this.width = width;
        this.height = height;
        itemGap = this.height / 20;
        items = new ItemList2();
        dirty = true;
    }

    public final void addItem(Component2 item) {
        // The first item added starts selected, matching the initial selectedIndex of 0.
        if (items.size == 0) {
            item.selected = true;
        }
        if (item instanceof BaseScreen) {
            ((BaseScreen) item).attachTo(this);
        }
        items.add(item);
        contentHeight += item.getHeight() + itemGap;
    }

    public final void removeItem(int idx) {
        if (idx < 0 || idx >= items.size) {
            return;
        }
        contentHeight -= ((Component2) items.get(idx)).getHeight() + itemGap;
        // The selection moves up one when the removed item was at or before it, so the same item
        // stays selected; if the removed item was the selected one, the previous item takes over,
        // and index 0 stays 0.
        if (selectedIndex >= idx && selectedIndex > 0) {
            selectedIndex--;
        }
        items.remove(idx);
        ((Component2) items.get(selectedIndex)).unfocus();
        ((Component2) items.get(selectedIndex)).selected = true;
        // The item now at selectedIndex is unfocused and marked selected before onShow scrolls it
        // into view.
        onShow();
    }

    public final void setItem(int idx, Component2 item) {
        if (idx < 0 || idx >= items.size) {
            return;
        }
        contentHeight -= ((Component2) items.get(idx)).getHeight();
        contentHeight += item.getHeight();
        // The replacement inherits the selected flag if its slot was the selected one.
        if (selectedIndex == idx) {
            item.selected = true;
        }
        items.set(idx, item);
    }

    public final void insertItem(int idx, Component2 item) {
        // the item always goes to the top of the list; idx is not used
        if (0 > items.size) {
            return;
        }
        contentHeight += item.getHeight();
        // If the top item was selected, the new top item takes the selection; otherwise
        // selectedIndex shifts by one so the same item stays selected.
        if (selectedIndex == 0) {
            item.selected = true;
            if (items.size > 0) {
                ((Component2) items.get(0)).selected = false;
            }
        }
        if (item instanceof BaseScreen) {
            ((BaseScreen) item).attachTo(this);
        }
        items.insert(0, item);
        if (0 < selectedIndex) {
            selectedIndex++;
        }
    }

    public final void setPosition(int x, int y) {
        super.setPosition(x, y);
        // Repositioning resets scrolling to the top, with the first item itemGap below y.
        scrollY = y + itemGap;
        topLimit = y + itemGap;
        bottomLimit = y + height - itemGap;
        displayScroll = scrollY;
    }

    public final void clear() {
        items.clear();
        selectedIndex = 0;
        contentHeight = 0;
        scrollY = y + itemGap;
        displayScroll = scrollY;
    }

    /**
     * Scrolls only as far as needed to bring the selected item into the band. Its top y is found
     * by adding the heights and gaps of the earlier items; for example, scrollY 10 with two
     * 30-high items above and gap 5 gives 80. That item's 30 height then overshoots a bottomLimit
     * of 100 by 10, so scrollY drops to 0.
     */
    public final void onShow() {
        if (items.size == 0) {
            return;
        }
        int offset = scrollY;
        for (int i = 0; i < selectedIndex; i++) {
            offset += ((Component2) items.get(i)).getHeight() + itemGap;
        }
        if (offset < topLimit) {
            scrollY += topLimit - offset;
        }
        if (offset + ((Component2) items.get(selectedIndex)).getHeight() > bottomLimit) {
            scrollY -= (offset + ((Component2) items.get(selectedIndex)).getHeight()) - bottomLimit;
        }
        notifyChanged();
    }

    public final void clampScroll() {
        int totalHeight = 0;
        for (int i = 0; i < items.size; i++) {
            totalHeight += ((Component2) items.get(i)).getHeight() + itemGap;
        }
        // This can only lower scrollY, so the content's end plus 10 pixels sits at bottomLimit; a
        // list that already ends above that point is left unchanged.
        if (scrollY + totalHeight + 10 > bottomLimit) {
            scrollY = (bottomLimit - totalHeight) - 10;
        }
    }

    public final boolean update() {
        boolean dirty = false;
        // Every item's update runs even when there is no scroll to animate, so animated items can
        // still mark the list dirty.
        for (int i = 0; i < items.size; i++) {
            dirty |= ((Component2) items.get(i)).update();
        }
        if (displayScroll == scrollY) {
            this.dirty = dirty;
            return dirty;
        }
        int diff = scrollY - displayScroll;
        // For example, scrollY 100 and displayScroll 40 give diff 60, step 20 and a new
        // displayScroll of 61. The extra 1 keeps it moving when a third rounds to zero, and any
        // overshoot snaps to scrollY.
        int step = diff / 3;
        displayScroll += step + (scrollY > displayScroll ? 1 : -1);
        if ((step > 0 && displayScroll > scrollY) || (step < 0 && displayScroll < scrollY)) {
            displayScroll = scrollY;
        }
        this.dirty = true;
        return true;
    }

    public void handleKey(int key, int type) {
        if (items.size == 0) {
            return;
        }
        boolean moved = false;
        int prevSelected = selectedIndex;
        Component2 current = (Component2) items.get(selectedIndex);
        // A positive key code on a BaseScreen item focuses both that item and the list.
        if (key > 0) {
            if (current instanceof BaseScreen) {
                current.focused = true;
                focused = true;
            }
        }
        // The list handles the key itself when the current item is unfocused, when a FIRE key has
        // a negative code, or when the item is a TextItem4; any other key goes to the item.
        if (!current.focused || (type == 8 && key < 0) || (current instanceof TextItem4)) {
            switch (type) {
                case 1:
                    if (scrollMode) {
                        // In scroll mode, up moves the content down by a quarter of the height
                        // only while its top is above topLimit.
                        if (scrollY < topLimit) {
                            scrollY += height / 4;
                            notifyChanged();
                        }
                    } else {
                        moved = true;
                        // The selection wraps: up from 0 goes to the last item, and down from the
                        // last item goes to 0.
                        selectedIndex = selectedIndex - 1 < 0 ? items.size - 1 : selectedIndex - 1;
                    }
                    break;
                case 6:
                    if (scrollMode) {
                        // Down scrolls only while the content's end lies below bottomLimit minus
                        // one gap.
                        if (scrollY + contentHeight > (bottomLimit - itemGap)) {
                            scrollY -= height / 4;
                            notifyChanged();
                        }
                    } else {
                        moved = true;
                        selectedIndex = selectedIndex + 1 > items.size - 1 ? 0 : selectedIndex + 1;
                    }
                    break;
                case 8:
                    // FIRE asks the current item to unfocus; the list mirrors the item's focus,
                    // and if the item stays focused, onShow keeps it in view.
                    current.unfocus();
                    focused = current.focused;
                    if (current.focused) {
                        onShow();
                    }
                    if (current.dirty) {
                        notifyChanged();
                    }
                    break;
            }
            // With a single item the index wraps to itself, so the selected flags are left alone.
            if (moved && items.size > 1) {
                Component2 selected = (Component2) items.get(selectedIndex);
                selected.selected = true;
                items.set(selectedIndex, selected);
                current.selected = false;
                items.set(prevSelected, current);
                onShow();
            }
        } else {
            current.handleKey(key, type);
            if (current.dirty) {
                notifyChanged();
            }
        }
    }

    public final int getItemCount() {
        return items.size;
    }

    public final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        if (focused) {
            g.setColor(0x949494);
            g.drawLine(x, y, x + width, y);
            g.drawLine(x, y, x, y + height);
            g.setColor(0xC1C1C1);
            g.drawLine(x + 1, y + 1, (x + width) - 2, y + 1);
            g.drawLine(x + 1, y + 1, x + 1, (y + height) - 2);
        }
        if (dirty) {
            dirty = false;
        }
        if (items.size == 0) {
            return;
        }
        // The caller's clip is saved and restored, so items cut at the box edges do not affect
        // later drawing.
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        g.setClip(x, y, width, height);
        int top = displayScroll;
        for (int i = 0; i < items.size; i++) {
            Component2 item = (Component2) items.get(i);
            // Only items overlapping the box are positioned and painted; positions come from
            // displayScroll, shifted right by indent.
            if (top + item.getHeight() > y && top < y + height) {
                item.setPosition(x + indent, top);
                item.paint(g);
            }
            top += item.getHeight() + itemGap;
        }
        Component2 selected = (Component2) items.get(selectedIndex);
        // A focused BaseScreen selection also draws its paintAt output near the box's top-right
        // corner.
        if (selected instanceof BaseScreen && selected.focused) {
            ((BaseScreen) selected).paintAt((x + width) - 20, y + 2, g);
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }

    public final void notifyChanged() {
        dirty = true;
        super.notifyChanged();
    }

    public final Object getItem(int idx) {
        // An out-of-range index returns null instead of throwing.
        if (idx < 0 || idx >= items.size) {
            return null;
        }
        return items.get(idx);
    }

    public final void pruneItems(int keepIndex) {
        // At most one item, the first one, is removed per call, and only while more than 20 are
        // held.
        if (items.size > 20) {
            Component2 removed = (Component2) items.remove(0);
            contentHeight -= removed.getHeight() + itemGap;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mp");
    }

    public static void staticSuperCleaningRoutine() {}
}
