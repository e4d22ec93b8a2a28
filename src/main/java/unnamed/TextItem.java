package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * This class provides a selectable item with
 * a text description and an optional hint. This
 * class also provides a highlight or bar
 * behind the item for selection process indicator.
 */
public final class TextItem extends TextItem2 {

    

    /** The main text */
    private TextLabel label;

    /** The help message */
    private TextLabel hint = null;

    /** The indicator to be shown when selected */
    private ValueBar indicator;

    /** The text style */
    private OutlinedLabel style;

    static {
	CalraRel.classLoaded("as");
    }

    /**
     * This method creates this highlight controller.
     * @param label the text for the label
     * @param hint the help message
     * @param icon the icon shown with the label
     * @param indicator the indicator to be shown when this item is selected
     * @param s the text style
     * @param width the width this item is allowed to occupy
     */
    public TextItem(String label, String hint, Image icon, ValueBar indicator, OutlinedLabel s, int width) {
	this.width = width;
	// The label wraps at the full width; the hint uses width - 10 because it is drawn 10 px
	// further in.
	this.label = new TextLabel(label, icon, width, width, null, null, 0);
	this.indicator = indicator;
	this.style = s;
	setHint(hint);
    }

    /**
     * This method sets the help message for this item. A null
     * or empty hint is ignored.
     */
    public final void setHint(String hint) {
	// A blank hint keeps any previous hint. 32, 0 and 8 are FACE_PROPORTIONAL, STYLE_PLAIN and
	// SIZE_SMALL.
	if (hint == null || "".equals(hint.trim())) return;
	this.hint = new TextLabel(hint, null, width - 10, width - 10, 
				  Font.getFont(32, 0, 8), null, 0);
    }

    /** 
     * This method gets the help message of this item 
     */
    public final String getSubtitle() {
	return hint == null ? null : hint.text;
    }

    /**
     * This method paints this label and the highlighter.
     */
    public final void paint(Graphics g) {
	int yy = y;

	// An item that is neither selected nor editing is drawn plain and black; otherwise it is bold,
	// white and uses the outlined style.
	if (!selected && !editing) {
	    label.setFont(Font.getFont(32, 0, 0));
	    label.textPainter = null;
	    label.color = 0x000000;
	} else {
	    label.textPainter = style;
	    label.setFont(Font.getFont(32, 1, 0));
	    label.color = 0xffffff;

	    // highlights is added only when selected, never when in edit mode
	    if (selected) {
		int hintHeight = 0;
		if (hint != null) hintHeight = hint.getHeight() + 2;
		// This must match getHeight for a selected item: label, 10 px of padding and the hint.
		indicator.setHeight(label.getHeight() + 10 + hintHeight);
		indicator.setPosition(x - 5, yy);
		indicator.paint(g);
		// Moves the label halfway into the 10 px padding of the indicator.
		yy += 5;
	    }
	}

	label.setPosition(x + 5, yy);
	label.paint(g);
	if (hint != null) {
	    hint.setPosition(x + 10, yy + label.getHeight() + 2);
	    hint.paint(g);
	}
    }

    /** 
     * This method gets the text value 
     */
    public final String getText() {
	return label.text;
    }

    public final int getHeight() {
	int hintHeight = 0;
	if (hint != null) hintHeight = hint.getHeight() + 2;
	// A selected item is 10 px taller to make room for the indicator padding.
	if (selected) return label.getHeight() + 10 + hintHeight;
	return label.getHeight() + hintHeight;
    }

    public static void staticClinitSuperClone() {
	CalraRel.classLoaded("as");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
