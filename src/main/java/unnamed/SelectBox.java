/*
 * Draws a drop-down selector: a grey label above a white field showing the chosen text, beside a
 * brown square button. The button holds a triangle that points down while closed and up while
 * open. toggleActive opens and closes it, and while open, key presses go to a ChoiceGroup and the
 * shown text follows its selected index. paint places the open list just below the field. The
 * ChoiceGroup and the initial text come from the first addItem call, so items must be added before
 * the box is opened or selectIndex is used.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class SelectBox extends CanvasItem {

    private ChoiceGroup choices;
    private String selectedText;
    private int rowHeight;
    private Font font;
    private String label;

    static {
        CalraRel.classLoaded("ll");
    }

    public SelectBox(String s, int width) {
        label = s;
        this.width = width;
        font = Font.getFont(32, 0, 0);
        // Row height is the baseline plus 2 for the text line plus 4 of padding, and the arrow
        // button is a square of this size.
        rowHeight = font.getBaselinePosition() + 2 + 4;
    }

    public final void handleKey(int key, int modifiers) {
        if (active) {
            choices.handleKey(key, modifiers);
            selectedText = choices.getItem(choices.selectedIndex);
            dirty = true;
        }
    }

    public final void toggleActive() {
        active = !active;
        dirty = true;
    }

    public final void paint(Graphics g) {
        g.setFont(font);
        g.setColor(0x777777);
        g.drawString(label, x, y, 0);
        // The field starts below the label line (baseline + 2) plus a 2-pixel gap.
        int ry = y + (font.getBaselinePosition() + 2) + 2;
        // A focused but closed box is tinted light cyan.
        if (selected && !active)
            g.setColor(0xcdffff);
        else
            g.setColor(0xffffff);
        g.fillRect(x, ry, width, rowHeight);
        g.setColor(0x6c3a00);
        g.fillRect((x + width) - rowHeight, ry, rowHeight, rowHeight);
        g.setColor(0xffffff);
        if (!active)
            g.fillTriangle((x + width) - rowHeight + 4, ry + 4, (x + width) - 4, ry + 4, (x + width) - rowHeight / 2, (ry + rowHeight) - 4);
        else
            g.fillTriangle((x + width) - rowHeight + 4, (ry + rowHeight) - 4, (x + width) - 4, (ry + rowHeight) - 4, (x + width) - rowHeight / 2, ry + 4);
        g.setColor(0);
        if (selected)
            g.setColor(255);
        g.drawRect(x, ry, width, rowHeight);
        g.setColor(0x949494);
        if (selected)
            g.setColor(0xa2a3ff);
        g.drawLine(x + 1, ry + 1, x + 1, (ry + rowHeight) - 1);
        g.drawLine(x + 1, ry + 1, (x + width) - rowHeight - 1, ry + 1);
        g.setColor(0xcd4800);
        g.drawString(selectedText, x + 5, ry + 2, 0);
        if (active) {
            choices.setPosition(x, ry + rowHeight + 1);
            choices.paint(g);
        }
    }

    public final int getHeight() {
        // The height counts the label line, the field row and 4 pixels; e.g. a baseline of 12
        // gives 14 + 18 + 4 = 36 while closed, plus the list height while open.
        if (active)
            return rowHeight + choices.getHeight() + (font.getBaselinePosition() + 2) + 4;
        else
            return rowHeight + (font.getBaselinePosition() + 2) + 4;
    }

    public final void addItem(String string) {
        // The first item creates the list and becomes the shown text.
        if (choices == null) {
            choices = new ChoiceGroup(width, false);
            choices.configure(false, 3);
            selectedText = string;
        }
        choices.addItem(string, null);
    }

    public final void selectIndex(int selected) {
        // Out-of-range values fall back to 0; e.g. 5 on a three-item list shows the first item.
        if (selected < 0 || selected > choices.size() - 1)
            selected = 0;
        choices.selectedIndex = selected;
        selectedText = choices.getItem(selected);
    }

    public final int getSelectedIndex() {
        return choices.selectedIndex;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ll");
    }

    public static void staticSuperCleaningRoutine() {}
}
