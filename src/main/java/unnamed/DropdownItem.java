/*
 * Draws a labelled drop-down box backed by a SelectableList that exists only once a choice has
 * been added. While editing, keys go to the list and the shown text follows its selected2 index.
 * The open list is drawn just under the box, and its height is added to getHeight. addChoice has
 * to run before select, getSelectedIndex, onKey while editing or paint, because those read the
 * list or the selected text directly.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class DropdownItem extends Widget {
    private SelectableList choices;
    private String selectedText;

    private int arrowSize;
    private Font font;
    private String label;

    static {
        CalraRel.classLoaded("e");
    }

    public DropdownItem(String label, int w) {
    	this.label = label;
        width = w;
        font = Font.getDefaultFont();
    	// Box height is the font baseline plus 6; with a baseline of 12 the box and the square
    	// arrow button are both 18 pixels.
    	arrowSize = font.getBaselinePosition() + 2 + 4;
    }

    public final void onKey(int type, int key) {
        if (editing) {
            choices.onKey(type, key);
            // Re-reads the text after every key so the box shows the list's current item.
            selectedText = choices.getItem(choices.selected2);
            needsRepaint = true;
        }
    }

    public final void stopEditing() {
        // Flips the flag instead of clearing it, so each call toggles between open and closed.
        editing = !editing;
        needsRepaint = true;
    }

    public final void paint(Graphics g) {
        g.setFont(font);
        g.setColor(0x777777);
        g.drawString(label, x, y, 0);

        // The box top sits 4 pixels below the label's baseline.
        int y1 = y + font.getBaselinePosition() + 2 + 2;

        if (selected && !editing) {
            g.setColor(0xcdffff);
        } else {
            g.setColor(0xffffff);
        }
    	g.fillRect(x, y1, width, arrowSize);

        g.setColor(0x6c3a00);
    	g.fillRect(x + width - arrowSize, y1, arrowSize, arrowSize);

        g.setColor(0xffffff);
        // The arrow points down when closed and up while the list is open, inset 4 pixels inside
        // the button.
        if (!editing) {
            g.fillTriangle(x + width - arrowSize + 4, y1 + 4,
                    x + width - 4, y1 + 4,
                    x + width - arrowSize / 2, y1 + arrowSize - 4);
        } else {
            g.fillTriangle(x + width - arrowSize + 4, y1 + arrowSize - 4,
                    x + width - 4, y1 + arrowSize - 4,
                    x + width - arrowSize / 2, y1 + 4);
        }

        g.setColor(0x000000);
        if (selected) {
            g.setColor(0x0000ff);
        }
        g.drawRect(x, y1, width, arrowSize);
        
        g.setColor(0x949494);
        if (selected) {
            g.setColor(0xa2a3ff);
        }
    	// Light lines inside the left and top edges give an inset look; the top one stops short of
    	// the arrow button.
    	g.drawLine(x + 1, y1 + 1, x + 1, y1 + arrowSize - 1);
    	g.drawLine(x + 1, y1 + 1, x + width - arrowSize - 1, y1 + 1);

        g.setColor(0xcd4800);
    	g.drawString(selectedText, x + 5, y1 + 2, 0);

        if (editing) {
            // Repositioned on every paint, one pixel below the box, so the list follows the item
            // when it moves.
            choices.setPosition(x, y1 + arrowSize + 1);
            choices.paint(g);
        }
    }

    public final int getHeight() {
    	if (editing) {
            // Label row, gap and box add up to arrowSize plus baseline plus 6; the open list's
            // height is added on top.
            return arrowSize + choices.getHeight() + font.getBaselinePosition() + 2 + 4;
    	}

        return arrowSize + font.getBaselinePosition() + 2 + 4;
    }

    public final void addChoice(String s) {
        if (choices == null) {
        	// The first choice creates the list, shown three rows at a time, and becomes the shown
        	// text.
        	choices = new SelectableList(width, false);
			choices.setVisibleRows(false, 3);

            selectedText = s;
    	}

		choices.addItem(s, null);
    }

    public final void select(int i) {
    	// Out-of-range indexes fall back to 0; for example, select(5) with four choices picks the
    	// first.
    	if (i < 0 || i > choices.getItemCount() - 1) {
            i = 0;
    	}

        choices.selected2 = i;
    	selectedText = choices.getItem(i);
    }

    public final int getSelectedIndex() {
    	return choices.selected2;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("e");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
