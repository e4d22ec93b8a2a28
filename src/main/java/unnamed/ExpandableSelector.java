package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * ExpandableSelector extends Widget2 - a dropdown-like selector.
 * 
 * Shows as a button with label + arrow. When focused, expands to show
 * an OptionList2 with selectable options.
 * Used by HairOptionList for hair type selection.
 */
public class ExpandableSelector extends Widget2 
{

    private Font font;                    // Text font for label and selected value
    private int  rowHeight;                // Height of the selected value row
    private String title;                  // Label above the selector (e.g., "Hair:")
    private String selectedValue;          // Currently selected option text
    private OptionList2  options;              // The OptionList2 containing all choices

    static 
    {
        CalraRel.classLoaded("hh");
    }

    /**
     * Constructor - sets title, width, calculates fonts and row height.
     */
    public ExpandableSelector(String title, int width) 
    {
        this.title = title;
        this.width = width;
        this.font = Font.getDefaultFont();
        // Row height = baseline + 2 (top pad) + 4 (bottom pad)
        rowHeight = this.font.getBaselinePosition() + 2 + 4;
    }

    /**
     * handleKey - delegates key events to the OptionList2 when focused.
     * Updates selectedValue from options on each key.
     */
    public final void handleKey(int keyCode, int action) 
    {
        // Keys are ignored unless the list is expanded. Requires addOption to have been called,
        // since options is created there.
        if (focused) {
            options.handleKey(keyCode, action);
            // Read back after every key, so the box shows whatever the list now selects.
            selectedValue = options.get(options.selectedIndex);
            changed = true;
        }
    }

    /**
     * resetFocus - toggles focused state, marks changed.
     */
    public final void resetFocus() 
    {
        // Each call flips between expanded and collapsed.
        focused = !focused;
        changed = true;
    }

    /**
     * paint - draws the title, value row, and optional expanded options list.
     */
    public final void paint(Graphics g) 
    {
        // Draw title label above selector (gray text)
        g.setFont(font);
        g.setColor(0x777777);
        g.drawString(title, x, y, 0);

        // Row Y position below the title
        int rowY = y + (font.getBaselinePosition() + 2) + 2;

        // Draw value box background (highlighted if selected but unfocused, white otherwise)
        if (selected && !focused) {
            g.setColor(0xCDFFFF);
        } else {
            g.setColor(0xFFFFFF);
        }
        g.fillRect(x, rowY, width, rowHeight);

        // Draw arrow button area
        g.setColor(0x6C3A00);
        // Square arrow button of rowHeight at the right end of the row.
        g.fillRect(x + width - rowHeight, rowY, rowHeight, rowHeight);

        // Draw arrow triangle (down/up depending on focus state)
        g.setColor(0xFFFFFF);
        if (!focused) {
            // Down arrow (unfocused)
            g.fillTriangle(
                    x + width - rowHeight + 4, rowY + 4,
                    x + width - 4, rowY + 4,
                    x + width - rowHeight / 2, rowY + rowHeight - 4);
        } else {
            // Up arrow (focused)
            g.fillTriangle(
                    x + width - rowHeight + 4, rowY + rowHeight - 4,
                    x + width - 4, rowY + rowHeight - 4,
                    x + width - rowHeight / 2, rowY + 4);
        }

        // Draw border
        g.setColor(0x000000);
        if (selected) {
            g.setColor(0x0000FF);
        }
        g.drawRect(x, rowY, width, rowHeight);

        // Draw left and top edge highlight
        g.setColor(0x949494);
        if (selected) {
            g.setColor(0xA2A3FF);
        }
        g.drawLine(x + 1, rowY + 1, x + 1, rowY + rowHeight - 1);
        g.drawLine(x + 1, rowY + 1, x + width - rowHeight - 1, rowY + 1);

        // Draw selected value text
        g.setColor(0xCD4800);
        // Shows the first option added until a key or setSelectedIndex changes it.
        g.drawString(selectedValue, x + 5, rowY + 2, 0);

        // If focused, draw the OptionList2 below
        if (focused) {
            // Repositioned on every paint, so the list follows the widget when it moves.
            options.setPosition(x, rowY + rowHeight + 1);
            options.paint(g);
        }
    }

    /**
     * getHeight - returns total height: title + rowHeight + (optionsHeight if expanded).
     */
    public final int getHeight() 
    {
        if (focused) {
            // Both branches count the title (baseline + 2) plus 4. With baseline 11 and row 17,
            // the collapsed height is 17 + 13 + 4 = 34.
            return rowHeight + options.getHeight() + (font.getBaselinePosition() + 2) + 4;
        }
        return rowHeight + (font.getBaselinePosition() + 2) + 4;
    }

    /**
     * addOption - lazily creates the OptionList2, then adds an item.
     * First option added becomes the default selectedValue.
     */
    public final void addOption(String itemText) 
    {
        if (options == null) 
        {
            // The list takes the width at the first call. Later width changes do not reach it.
            options = new OptionList2(width, false);
            options.setVisibleRows(false, 3);
            selectedValue = itemText;  // First option is default
        }
        options.addItem(itemText, null);
    }

    /**
     * setSelectedIndex - sets the selected index on the OptionList2.
     * Falls back to 0 for an out-of-range index and updates selectedValue.
     */
    public final void setSelectedIndex(int index) 
    {
        // Any out-of-range index, negative or too large, falls back to 0. 9 on six options gives
        // 0.
        if (index < 0 || index > options.getItemCount() - 1) 
        {
            index = 0;
        }
        options.selectedIndex = index;
        selectedValue = options.get(index);
    }

    /**
     * getSelectedIndex - returns the current selected index of the OptionList2.
     */
    public final int getSelectedIndex() 
    {
        return options.selectedIndex;
    }

    public static void staticClinitSuperClone() 
    {
        CalraRel.classLoaded("hh");
    }

    public static void staticSuperCleaningRoutine() 
    {
    }
}
