package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * TabStrip - A horizontal tab strip with left/right scroll triangles.
 */
public final class TabStrip extends Widget2 
{

    private static final int TEXT_COLOR = 0x000000;
    private static final int BACKGROUND_COLOR = 0xFFFFFF;
    private static final int HIGHLIGHT_COLOR = 0xFFBE00;
    private static final int SELECTED_TAB_COLOR = 0xB9B298;  // Background of the selected tab and the bottom bar
    private static final int NORMAL_TAB_COLOR = 0xE9E6D5;    // Background of the other tabs
    private static final int TRIANGLE_SIZE = 7;

    // Horizontal padding: 8px each side for triangles
    private int scrollPos;        // Current scroll pixel position
    private int scrollTarget;      // Target scroll position (for smooth animation)
    /**
     * Paint and onShow use each entry's unreadCount as the tab's pixel width, and its selected
     * flag to pick red text.
     */
    public ItemList tabs;          // Vector of RosterEntry tab entries
    public int selectedIndex;     // Index of the currently selected tab
    private Font font;             // Font for tab labels
    private int visibleWidth;      // Width available for tabs (width - 16)
    private int centerY;           // Vertical center for triangles

    static 
    {
        CalraRel.classLoaded("gy");
    }

    /**
     * Constructor - sets width, creates font, calculates height and visible area.
     */
    public TabStrip(int width) 
    {
        this.width = width;
        tabs = new ItemList();
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // Height = font height + 10 for padding, minimum 25
        height = font.getHeight() + 10;
        if (height < 25) 
        {
            height = 25;
        }
        // Visible area for tabs (inset by 8px on each side for triangles)
        visibleWidth = this.width - 8 - 8;
        centerY = height / 2;
        scrollPos = 8;
        scrollTarget = 8;
        changed = true;
    }

    /**
     * paint() - draws background, triangles, and all tab labels.
     */
    public final void paint(Graphics g) 
    {
        // Draw background (white) fill for the entire tab strip
        g.setColor(BACKGROUND_COLOR);
        g.fillRect(x, y, width, height);

        // Draw left triangle (pointing left) at x=1
        g.setColor(HIGHLIGHT_COLOR);
        g.fillTriangle(1, centerY, 6, centerY - TRIANGLE_SIZE, 6, centerY + TRIANGLE_SIZE);

        // Draw right triangle (pointing right) at width-1
        g.fillTriangle(width - 1, centerY, width - 6, centerY - TRIANGLE_SIZE, width - 6, centerY + TRIANGLE_SIZE);

        // The caller's clip is saved here and restored after the tabs are drawn.
        int pos = scrollPos;
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        int clipX = g.getClipX();
        int clipY = g.getClipY();

        // Set clip to the tab area only (inset by 8 for triangles)
        g.setClip(x + 8, y, visibleWidth, height);
        g.setFont(font);

        // Draw each tab
        for (int i = 0; i < tabs.count; i++) 
        {
            RosterEntry tab = (RosterEntry) tabs.get(i);

            // Selected tab gets its own background color
            if (i == selectedIndex) 
            {
                g.setColor(SELECTED_TAB_COLOR);
            } 
            else 
            {
                g.setColor(NORMAL_TAB_COLOR);
            }

            // Draw rounded rectangle for the tab background
            g.fillRoundRect(pos, 4, tab.unreadCount, height + 5, 10, 10);

            // Determine text color and icon offset
            int iconOffset = 2;
            if (i == selectedIndex) 
            {
                g.setColor(BACKGROUND_COLOR);  // White text on selected tab
            } 
            else if (tab.selected) 
            {
                g.setColor(0xFF0000);  // Red text for unread messages
            } 
            else 
            {
                g.setColor(TEXT_COLOR);  // Black text for normal tabs
            }

            // Draw tab icon if present, adjust text offset
            if (tab.icon != null) 
            {
                // Text moves right by the icon width plus 6. The icon sits 4px in, with its bottom
                // 4px above the strip's bottom.
                iconOffset = tab.icon.getWidth() + 6;
                g.drawImage(tab.icon, pos + 4, height - 4 - tab.icon.getHeight(), 0);
            }

            // Draw tab label text
            g.drawString(tab.name, pos + iconOffset, 8, 0);
            // The 2px gap must match the step used in onShow.
            pos += tab.unreadCount + 2;  // Advance position past this tab + 2px gap
        }

        // Restore the saved clip
        g.setClip(clipX, clipY, clipW, clipH);

        // Draw a bottom highlight bar
        g.setColor(SELECTED_TAB_COLOR);
        // Drawn after the clip is restored, over the bottom of every tab.
        g.fillRect(x, y + height - 4, width, 4);
        if (changed) 
        {
            changed = false;
        }
    }

    /**
     * addTab - adds a new tab if not already present.
     * @param contact The contact for the tab
     * @param icon The icon image (can be null)
     * @param roomOwner Whether the user owns this room (its tab gets the owner's menu)
     * @return true if a new tab was added, false if it already existed
     */
    public final boolean addTab(Jid contact, Image icon, boolean roomOwner) 
    {
        // Check if a tab with this address already exists
        for (int i = 2; i < tabs.count; i++) 
        {
            String key = ((RosterEntry) tabs.get(i)).bareJid;
            if (key.equals(contact.bareJid)) 
            {
                // Only raises the flag. Use setRoomOwner to clear it.
                if (roomOwner) 
                {
                    ((RosterEntry) tabs.get(i)).roomOwner = roomOwner;
                }
                return false;  // Tab already exists
            }
        }

        // Estimate tab width: text width + icon width + padding
        int tabWidth = font.stringWidth(contact.username) + 4;
        if (icon != null) 
        {
            tabWidth += icon.getWidth() + 4;
        }

        tabs.add(new RosterEntry(this, contact.username, contact, icon, tabWidth, roomOwner));
        changed = true;
        notifyOwner();
        return true;
    }

    /**
     * setRoomOwner - sets the room-owner flag on a tab by contact.
     * @param contact The contact whose tab to update
     * @param roomOwner the new room-owner flag
     */
    public final void setRoomOwner(Jid contact, boolean roomOwner) 
    {
        // Like addTab, skips tabs 0 and 1, while indexOfTab searches all tabs.
        for (int i = 2; i < tabs.count; i++) 
        {
            String key = ((RosterEntry) tabs.get(i)).bareJid;
            if (key.equals(contact.bareJid)) 
            {
                ((RosterEntry) tabs.get(i)).roomOwner = roomOwner;
                return;
            }
        }
    }

    /**
     * indexOfTab - finds the index of a tab by its ID.
     * @param id The unique identifier of the tab
     * @return Index of the tab, or -1 if not found
     */
    public final int indexOfTab(String id) 
    {
        for (int i = 0; i < tabs.count; i++) 
        {
            if (id.equals(((RosterEntry) tabs.get(i)).bareJid)) 
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * getTabKey - returns the key (ID) of the tab at the given index.
     */
    public final String getTabKey(int index) 
    {
        return ((RosterEntry) tabs.get(index)).bareJid;
    }

    /**
     * onShow - adjusts the scroll target so that the selected tab is visible.
     */
    public final void onShow() 
    {
        // Starts from scrollTarget, so it measures where the tab will be once scrolling ends.
        // Needs selectedIndex to be a valid tab.
        int pos = scrollTarget;

        // Calculate the x position of the selected tab
        int i = 0;
        while (true) 
        {
            if (i >= tabs.count) 
            {
                break;
            }

            // Stop at the selected tab
            if (i == selectedIndex) 
            {
                break;
            }
            pos += ((RosterEntry) tabs.get(i)).unreadCount + 2;
            i++;
        }

        // Width of the selected tab
        int selectedWidth = ((RosterEntry) tabs.get(selectedIndex)).unreadCount;

        // If selected tab is off the left edge, scroll right
        if (pos < x + 8) 
        {
            scrollTarget += (x + 8) - pos;
        } 
        else if (pos + selectedWidth > x + 8 + visibleWidth) 
        {
            // If selected tab is off the right edge, scroll left
            scrollTarget -= (pos + selectedWidth) - x - 8 - visibleWidth;
        }

        notifyOwner();
    }

    /**
     * setPosition - sets position and also sets scroll target.
     */
    public final void setPosition(int x, int y) 
    {
        super.setPosition(x, y);
        scrollTarget = x;
    }

    /**
     * handleKey - handles LEFT and RIGHT keys to switch tabs.
     * After switching, calls onShow() to adjust scroll.
     */
    public final void handleKey(int arg0, int keyCode) 
    {
        switch (keyCode) 
        {
            case 2:  // LEFT
                // Adding count keeps the result non-negative, so 0 wraps to count-1. Requires at
                // least one tab, since % by zero throws ArithmeticException.
                selectedIndex = ((selectedIndex - 1) + tabs.count) % tabs.count;
                changed = true;
                
                ((RosterEntry)tabs.get(selectedIndex)).selected = false;
                break;

            case 5:  // RIGHT
                selectedIndex = (selectedIndex + 1) % tabs.count;
                changed = true;
                
                ((RosterEntry)tabs.get(selectedIndex)).selected = false;
                break;
        }

        // changed is not reset here. A change not yet painted makes onShow run for other keys too.
        if (changed) 
        {
            onShow();
        }
    }

    /**
     * advance - smooth scrolling animation by 1/3 of remaining distance.
     */
    public final boolean advance() 
    {        // Smooth scroll: move 1/3 of the remaining distance each frame
        if (scrollPos == scrollTarget) 
        {
            return false;
        }

        // Moves a third of the distance plus 1px, so it always reaches the target. From 0 to 30
        // the steps are 11, then 18, and so on. Integer division truncates toward zero.
        int diff = (scrollTarget - scrollPos) / 3;
        int direction = scrollTarget > scrollPos ? 1 : -1;
        scrollPos += diff + direction;

        // Clamp to target if we've overshot
        if ((direction > 0 && scrollPos > scrollTarget)
                || (direction < 0 && scrollPos < scrollTarget)) 
        {
            scrollPos = scrollTarget;
        }

        changed = true;
        return true;
    }

    /**
     * getSelectedKey - returns the label of the currently selected tab.
     */
    public final String getSelectedKey() 
    {
        // Returns the display name, whereas getTabKey returns the bareJid.
        return ((RosterEntry) tabs.get(selectedIndex)).name;
    }

    public static void staticClinitSuperClone() 
    {
        CalraRel.classLoaded("gy");
    }

    public static void staticSuperCleaningRoutine() 
    {
    }
}
