package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * This class is the multiline text input field.
 */
public final class MultiLineField extends InputField {

    /** The lines of this entire text */
    private String[] lines = { "" };

    /** The virtual y position */
    private int scrollY = -99999;
    private int caretY;
    private int caretX;
    private int lineHeight;
    private int padding = 2;
    private int caretLine;
    private int caretPixelX;
    private int caretCol;
    private int caretPos;

    static {
        CalraRel.classLoaded("aw");
    }

    /**
     * The box is three lines high, e.g. baseline 14 and margin 4 give lineHeight 20 and height 60.
     * This replaces the height set by the superclass.
     */
    public MultiLineField(String label, int width, int nl, int maxChar) {
        super(label, width);

        lineHeight = font.getBaselinePosition() + margin + 2;
        height = lineHeight * 3;

        needsRepaint = true;
        // maxChar overrides the default limit of 500 used by insertChar.
        maxLength = maxChar;
    }

    /**
     * This method sets the virtual start point of this text field
     * @see unnamed.Widget#setPosition(int, int)
     */
    public final void setPosition(int x, int y) {
        boolean init = false;
        // -99999 marks a field that has not been positioned yet; the first call starts the text
        // one line below the top.
        if (scrollY == -99999) {
            scrollY = lineHeight;
            init = true;
        }

        // scrollY and the caret are absolute screen coordinates, so they move by the same delta as
        // the widget.
        scrollY += y - this.y;
        caretX += x - this.x;
        caretY += y - this.y;
        super.setPosition(x, y);
        // Runs after super.setPosition so that the first layout uses the new x and y.
        if (init) scrollToCursor();
    }

    public final int getHeight() {
        // Adds the label row above the box to the box height.
        return height + (font.getBaselinePosition() + 2);
    }

    public final void paint(Graphics g) {

        // draws the label first
        super.paint(g);

        int labelHeight = font.getBaselinePosition() + 2;
        // The box starts 2 px below the label row.
        int sy = y + labelHeight + 2;

        g.setColor(0xffffff);

        // saves the current clip
        int cX = g.getClipX();
        // The clip is saved here because it is narrowed to the text area below and must be
        // restored afterwards.
        int cY = g.getClipY();
        int cW = g.getClipWidth();
        int cH = g.getClipHeight();

        // if this object is selected, a lighter color is drawn
        if (selected) g.setColor(0xcdffff);
        g.fillRect(x, sy, width, height);

        // draws the border for the box, it is highlighted when selected
        g.setColor(0x000000);
        if (selected) g.setColor(0xff);
        g.drawRect(x, sy, width, height);
        g.setColor(0x949494);
        if (selected) g.setColor(0xa2a3ff);
        g.drawLine(x + 1, sy + 1, x + 1, sy + height - 1);
        g.drawLine(x + 1, sy + 1, x + width - 1, sy + 1);

        // sets the clip to the region of interest
        g.clipRect(x + margin, sy, width - (margin << 1), height);

        g.setFont(font);

        // draws the text
        int ry = scrollY + padding;
        int caretXOffset = 0;
        g.setColor(textColor);
        for (int i = 0; i < lines.length; i++, ry += lineHeight) {
            // if the caret is on this line
            if (i == caretLine) {
                String current = lines[i];

                // draws the left part of the line
                g.drawString(current.substring(0, caretCol), x + margin, ry, 0);

                // draws the editing cursor
                if (cursorVisible)
                    g.drawChar('|', caretX, caretY, 0);

                // draws the right part of the line
                if (editing) caretXOffset = charWidth;
                // While editing, the text after the caret is shifted by the caret width so the
                // caret does not overlap it.
                g.drawString(current.substring(caretCol), caretX + caretXOffset, ry, 0);

                // draws the other lines instead
            } else {
                g.drawString(lines[i], x + margin, ry, 0);
            }
        }

        // restores the clip
        g.setClip(cX, cY, cW, cH);
        if (needsRepaint) needsRepaint = false;
    }

    /**
     * This method sets the correct scrollY so that the cursor
     * is always visible.
     */
    public final void scrollToCursor() {

        // ---------------------------------------------------------------------
        // adjusts the text and line
        lines = TextWrapper.wrapTextWordBreak(
                text, font, width - 3 * margin, width - 3 * margin, false);
        
        int len = 0;
        int pos = caretPos;
        int line = 0;
        while (line < lines.length) {
            len += lines[line].length();
            if (len >= pos) break;
            line++;
        }

        // clamps the cursor to the text and the line to the last line
        if (pos > len) pos = len;
        // Used when the loop ran past the last line without breaking.
        if (line > lines.length - 1) line = lines.length - 1;

        // ---------------------------------------------------------------------
        // if the cursor is out of the visible area, scroll
        caretLine = line;
        caretY = scrollY + lineHeight * caretLine + padding;
        caretCol = pos - len + lines[line].length();
        if (caretCol > lines[caretLine].length()) caretCol = lines[caretLine].length();
            
        caretPixelX = font.stringWidth(lines[caretLine].substring(0, caretCol));
        caretX = x + margin + caretPixelX;

        // Keeps the caret between one line below the top and the bottom padding by shifting
        // scrollY, then recomputes caretY from the new scroll.
        if (caretY < y + padding + lineHeight) {
            scrollY += y + padding - caretY + lineHeight;
        } else if (caretY > y + height - padding) {
            scrollY -= caretY - y - height + padding;
        }
        caretY = scrollY + lineHeight * caretLine + padding;
    }

    /**
     * This method processes all the key inputs.
     */
    public final void onKey(int key, int eventType) {

        boolean passToOwner = false;
        // Event types 2, 5, 1 and 6 are the MIDP game actions LEFT, RIGHT, UP and DOWN. They are
        // handled only for negative key codes.
        if (eventType == 2 && key < 0) {
            cursor = (cursor > 0)? cursor - 1 : 0;
            lastDigit = -1;
            needsRepaint = true;
            cursorVisible = true;
        } else if (eventType == 5 && key < 0) {
            cursor = (cursor < text.length())? cursor + 1 : text.length();
            lastDigit = -1;
            needsRepaint = true;
            cursorVisible = true;

            // up
        } else if (eventType == 1 && key < 0) {
            if (caretLine > 0) {
                // Moving back by the previous line's length keeps the column, e.g. "abcd","ef" at
                // pos 5 goes to pos 1. A longer column lands at the end of the shorter line.
                int n = (caretCol <= lines[caretLine - 1].length())? 
                    lines[caretLine - 1].length() : caretCol;
                cursor -= n;
                lastDigit = -1;
            } else passToOwner = true;

            // down
        } else if (eventType == 6 && key < 0) {
            if (caretLine < lines.length - 1) {
                int n;
                // If the next line is shorter than the column, the caret goes to its end;
                // otherwise it advances by one line length.
                if (caretCol > lines[caretLine + 1].length()) {
                    n = lines[caretLine].length() - caretCol
                        + lines[caretLine + 1].length();
                } else {
                    n = lines[caretLine].length();
                }
                cursor += n;
                lastDigit = -1;
            } else passToOwner = true;
        } else {
            super.onKey(key, eventType);
        }

        // passes this stroke to the parent widget
        if (passToOwner && owner != null && owner.getItemCount() > 1) {
            editing = false;
            selected = false;
            cursorVisible = editing;
            owner.onKey(key, eventType);
        }

        // sets the caret position
        caretPos = cursor;
        scrollToCursor();

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("aw");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
