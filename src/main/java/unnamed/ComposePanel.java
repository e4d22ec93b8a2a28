/*
 * Lays out an input panel with a scrolling list at the top, a label above the input field, and the
 * input field pinned to the bottom edge. The constructor sizes the list from the height the input
 * and label leave. setPosition places all three children relative to the panel's own origin, so it
 * has to run before painting. Up and down keys with negative codes go to the list; every other key
 * goes to the input, whose dirty flag then marks the panel changed.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ComposePanel extends Component2 {

    public FormScreen input;
    public ScrollList3 list;
    public ScrollingLabel2 label;

    static {
        CalraRel.classLoaded("ms");
    }

    public ComposePanel(int width, int height) {
        this.width = width;
        this.height = height;
        input = new FormScreen(null, this.width - 8, false, 500);
        input.selected = true;
        input.focused = true;
        input.scrollOffset = 0;
        input.setIndex(0);
        // The label is narrowed by the width of the sample text "888|ABC" in the default font plus
        // 15 pixels, which leaves space at its right end.
        int labelWidth = Font.getDefaultFont().stringWidth("888|ABC");
        label = new ScrollingLabel2(this.width - 15 - labelWidth, "", 0xF4F4F4);
        // The list gets the height left after the input, the label and 12 pixels of gaps; for
        // example, a 200-high panel with a 30-high input and a 15-high label gives a 143-high
        // list.
        list = new ScrollList3(this.width - 8, (this.height - input.getHeight()) - label.getHeight() - 12, true);
        list.itemGap = 6;
        list.selected = true;
        list.focused = true;
    }

    public final void handleKey(int key, int type) {
        // Types 1 and 6 are the up and down moves that ScrollList3 acts on, so with a negative key
        // code they scroll the list and the input never sees them.
        if ((type == 1 && key < 0) || (type == 6 && key < 0)) {
            list.handleKey(key, type);
            return;
        }
        input.handleKey(key, type);
        if (input.dirty) {
            notifyChanged();
        }
    }

    public final void setListener(Screen2 listener) {
        super.setListener(listener);
        list.setListener(listener);
    }

    public final void setPosition(int x, int y) {
        super.setPosition(x, y);
        input.setPosition(x + 4, (y + height) - input.getHeight() - 2);
        label.setPosition(x + 4, ((y + height) - input.getHeight()) - label.getHeight() - 6);
        list.setPosition(x + 4, y + 2);
    }

    public final void paint(Graphics g) {
        g.setColor(0xF4F4F4);
        // The strip below the list is refilled on every paint, but the list area is cleared and
        // repainted only when the list reports itself dirty.
        g.fillRect(0, y + list.getHeight() + 3, width, height - list.getHeight());
        if (list.dirty) {
            g.setColor(0xFFFFFF);
            g.fillRect(0, y, width, list.getHeight() + 4);
            list.paint(g);
        }
        label.paint(g);
        input.paint(g);
        input.paintAt((x + width) - 10, ((y + height) - input.getHeight()) - label.getHeight() - 8, g);
    }

    public final boolean update() {
        // The non-short-circuit | makes every child's update run even when an earlier one has
        // already reported a change.
        return input.update() | list.update() | label.update();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ms");
    }

    public static void staticSuperCleaningRoutine() {}
}
