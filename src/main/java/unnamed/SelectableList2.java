/*
 * A vertical list of text items with optional animated icons and a highlighted selection. Once
 * setVisibleRows is called, it shows a window of rows that scrolls with the selection. addItem
 * grows the height, handleKey moves selectedIndex and topIndex or reports the chosen label to the
 * handler, and paint draws rows starting at topIndex. update drives the icon animations.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class SelectableList2 extends ActionComponent
{
    private int backColor;
    private int borderColor;
    private ItemList2 items;
    private ItemList2 itemIcons;
    public int selectedIndex;
    private int textPadding;
    private boolean rounded;
    private boolean showAll;
    private int topIndex;
    private int rowHeight;
    private int selectedTextColor;
    private int textColor;
    private int selectionColor;
    private Font font;
    private int visibleRows;
    private String currentLabel;
    private SpriteAnimation2 currentIcon;
    
    static {
        CalraRel.classLoaded("ml");
    }
    
    /**
     * Row height starts at baseline + 8, e.g. 20 for a 12-pixel baseline.
     */
    public SelectableList2(final int width, final boolean rounded) {
        this.backColor = 16777215;
        this.borderColor = 3027081;
        this.items = new ItemList2();
        this.itemIcons = null;
        this.selectedIndex = 0;
        this.textPadding = 4;
        this.rounded = false;
        this.showAll = true;
        this.topIndex = 0;
        this.selectedTextColor = 16777215;
        this.textColor = 16744192;
        this.selectionColor = 16744192;
        this.visibleRows = 5;
        this.currentIcon = null;
        this.width = width;
        this.rounded = rounded;
        this.font = Font.getDefaultFont();
        this.rowHeight = this.font.getBaselinePosition() + 8;
    }
    
    /**
     * Switches to windowed mode; call it before adding items, because addItem fixes the height as
     * items arrive.
     */
    public final void setVisibleRows(final boolean b, final int visibleRows) {
        this.showAll = false;
        this.visibleRows = visibleRows;
    }
    
    public final void addItem(final String s, final SpriteAnimation2 spriteAnimation2) {
        this.items.add(s);
        // Rows with icons are at least 26 px high. Once itemIcons exists, paint reads an icon at
        // every row index, so each item then needs one.
        if (spriteAnimation2 != null) {
            if (this.itemIcons == null) {
                this.itemIcons = new ItemList2();
            }
            this.itemIcons.add(spriteAnimation2);
            spriteAnimation2.getHeight();
            if (this.rowHeight < 26) {
                this.rowHeight = 26;
            }
        }
        // Height grows one row per item until it reaches visibleRows rows, unless all rows are
        // shown. Example: windowed with 5 rows of 26 gives heights 26 … 130, and a sixth item adds
        // nothing.
        if (this.height < this.rowHeight * this.visibleRows || this.showAll) {
            this.height += this.rowHeight;
        }
    }
    
    @Override
    public final int getHeight() {
        // The padding matches the background paint fills: 7 extra pixels when rounded, 3
        // otherwise.
        if (this.rounded) {
            return this.height + 7;
        }
        return this.height + 3;
    }
    
    @Override
    public final void paint(final Graphics graphics) {
        final int x = this.x;
        int y = this.y;
        // When rounded, rows start height - 4 above y, so the list grows upward from its anchor;
        // otherwise rows start 2 px below y.
        if (this.rounded) {
            y -= this.height;
            y += 4;
        }
        else {
            y += 2;
        }
        graphics.setColor(this.backColor);
        if (this.rounded) {
            graphics.fillRoundRect(x, y - 4, this.width, this.height + 7, 10, 10);
        }
        else {
            graphics.fillRect(x, y - 2, this.width, this.height + 3);
        }
        int n2;
        // Windowed lists draw at most visibleRows rows, starting at topIndex.
        if (!this.showAll && this.items.size > this.visibleRows) {
            n2 = this.visibleRows;
        }
        else {
            n2 = this.items.size;
        }
        for (int n5 = 0, n3 = this.topIndex; n5 < n2; ++n5, ++n3) {
            int n6 = 0;
            if (this.itemIcons != null) {
                this.currentIcon = (SpriteAnimation2)this.itemIcons.get(n3);
                n6 = this.currentIcon.getWidth() + 4;
            }
            this.currentLabel = (String)this.items.get(n3);
            graphics.setFont(this.font);
            // Text is centred with (rowHeight - (baseline + 4)) / 2, which is 5 for a 12-pixel
            // baseline in 26-pixel icon rows. The selected row's text starts at textPadding and
            // the others at 3, each after any icon width + 4.
            if (this.selectedIndex - this.topIndex == n5) {
                graphics.setColor(this.selectionColor);
                graphics.fillRect(x + 2, y + n5 * this.rowHeight, this.width - 3, this.rowHeight);
                graphics.setColor(this.selectedTextColor);
                graphics.drawString(this.currentLabel, n6 + x + this.textPadding, y + n5 * this.rowHeight + (this.rowHeight - (this.font.getBaselinePosition() + 4)) / 2, 0);
            }
            else {
                graphics.setColor(this.textColor);
                graphics.drawString(this.currentLabel, n6 + x + 3, y + n5 * this.rowHeight + (this.rowHeight - (this.font.getBaselinePosition() + 4)) / 2, 0);
            }
            if (this.currentIcon != null) {
                // Icons sit at textPadding and are centred the same way, using their own height +
                // 2.
                this.currentIcon.setPosition(x + this.textPadding, y + n5 * this.rowHeight + (this.rowHeight - (this.currentIcon.getHeight() + 2)) / 2);
                this.currentIcon.paint(graphics);
            }
        }
        graphics.setColor(this.borderColor);
        if (!this.rounded) {
            graphics.drawRect(x, y - 2, this.width, this.height + 3);
            return;
        }
        graphics.drawRoundRect(x, y - 3, this.width, this.height + 5, 10, 10);
        graphics.drawRoundRect(x - 1, y - 4, this.width + 2, this.height + 7, 10, 10);
    }
    
    @Override
    public final void handleKey(final int keyCode, final int n) {
        // The n values 1, 6 and 8 equal Canvas.UP, DOWN and FIRE.
        switch (n) {
            case 1: {
                --this.selectedIndex;
                // Up from the first item wraps to the last, and in windowed mode topIndex moves so
                // the last item is the bottom row. Example: with 8 items and 5 rows, selectedIndex
                // becomes 7 and topIndex 3. On an empty list, selectedIndex is left at -1.
                if (this.selectedIndex < 0) {
                    this.selectedIndex = this.items.size - 1;
                    if (!this.showAll && this.visibleRows <= this.selectedIndex) {
                        this.topIndex = this.selectedIndex - this.visibleRows + 1;
                    }
                }
                if (this.selectedIndex >= this.topIndex || this.showAll) {
                    break;
                }
                // Scrolls up just enough to keep the selection as the top visible row.
                this.topIndex = this.selectedIndex;
                break;
            }
            case 6: {
                ++this.selectedIndex;
                // Down from the last item wraps to the first and resets the window.
                if (this.selectedIndex > this.items.size - 1) {
                    this.selectedIndex = 0;
                    this.topIndex = 0;
                    break;
                }
                if (this.selectedIndex < this.visibleRows || this.showAll) {
                    break;
                }
                // Past the first window the selection becomes the bottom row: with 5 rows, index 5
                // gives topIndex 1.
                this.topIndex = this.selectedIndex - this.visibleRows + 1;
                break;
            }
            case 8: {
                // Fire passes this list and the selected label to the handler; nothing happens
                // without one.
                if (this.handler != null) {
                    this.handler.onCommand(this, (String)this.items.get(this.selectedIndex));
                    break;
                }
                break;
            }
        }
    }
    
    public final String getItem(final int index) {
        return (String)this.items.get(index);
    }
    
    public final int getItemCount() {
        return this.items.size;
    }
    
    @Override
    public final boolean update() {
        boolean b = false;
        if (this.itemIcons != null) {
            for (int i = 0; i < this.itemIcons.size; ++i) {
                // Uses |= rather than || so every icon's update runs; the result is true if any
                // icon reported a change.
                b |= ((SpriteAnimation2)this.itemIcons.get(i)).update();
            }
        }
        return b;
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ml");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
