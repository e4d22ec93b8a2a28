package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * InputField is an abstract class that provides features for single line
 * and multi line input.
 */
public abstract class InputField extends Widget implements EditableItem {

    /** The character table, index is at the rightside */
    private String[] charTable = { " 0\r\n0", ".,!?1:;/@-+(){}$%*=1",
            "abc2\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e72",
            "def3\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f83",
            "ghi4\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f9\u00fa\u00fb\u00fc\u00fd\u00fe4",
            "jkl5\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00de\u00df5",
            "mno6\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d16",
            "pqrs7\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u00d9\u00da\u00db\u00dc\u00dd7",
            "tuv8\u00a1\u00a2\u00a3\u00a4\u00a5\u00a6\u00a7\u00ae\u00a9\u00aa\u00ba\u00b9\u00b2\u00b3\u00ac8",
            "wxyz9\u00ad\u00af\u00b5\u00b6\u00bc\u00bd\u00be\u00bf\u00d7\u00f7\u00b1\u00b7\u00b8\u00a8\u00b0\u00b49",
            "_[]\u0017'<>\u00bb\u00ab1\u00d7&\"`^#~\\|" };

    /** The key code of the clear key, either sign */
    private int lastKey = -8;

    /** Indicates that the <code>inputMode</code> will be reset to 
     * <code>MODE_abc</code> on next keypress */
    private boolean capsPending = false;

    /** The maximum length of the text */
    protected int maxLength = 500;

    /** The cursor index */
    protected int cursor = 0;

    /** The index in the char set */
    private int charIndex = -1;

    /** The system time (ms) of the last key press */
    private long lastKeyTime = 0;

    /** The last key number entered */
    int lastDigit;

    /** The current input mode, lowercase input by default */
    private int inputMode = MODE_abc;
    /**
     * The modes must stay consecutive from MODE_abc to MODE_123, because the pound key steps
     * through them by incrementing inputMode.
     */
    private static final int MODE_abc = 1;
    private static final int MODE_Abc = 2;
    private static final int MODE_ABC = 3;
    private static final int MODE_123 = 4;

    /** The text in the field */
    protected String text = "";

    /** The left and right margin */
    protected int margin;

    /** The baseline of the character */
    private int baseline;

    /** Specifies the cursor display state */
    boolean cursorVisible;

    protected int charWidth;

    protected Font font;

    protected int textColor = 0xcd4800;
    public String label;

    /** Locks the input mode to numerical. */
    private boolean numericLocked = false;

    /** Specifies if the field accepts input */
    public boolean enabled = true;

    /**
     * Counts update() calls from 0 to 4, so the cursor visibility flips on every fifth call.
     */
    private int blinkCounter;

    /** The font used to draw the input label such as mode label */
    public Font inputFont = Font.getDefaultFont();

    public int inputColor = 0x3b3938;

    /** The parent ScrollList */
    protected ScrollList owner;

    static {
        CalraRel.classLoaded("au");
    }

    /**
     * This constructor creates the items.
     * @param width the target width of the labels
     */
    public InputField(String label, int width) {
        this.label = label;
        this.width = width;
        margin = 4;
        font = Font.getDefaultFont();
        // The width of '|' is the caret width; MultiLineField shifts the text after the caret by
        // this amount while editing.
        charWidth = font.charWidth('|');
        // One row is the font baseline plus 2 px plus the margin, e.g. baseline 14 and margin 4
        // give 20 px.
        height = font.getBaselinePosition() + 2 + margin;
        // A label gets its own row above the text, so the height doubles, e.g. 20 px becomes 40
        // px.
        if (this.label != null) height += height;
    }

    /** Locks the input mode to numerical */
    public final void setNumericMode() {
        numericLocked = true;
        inputMode = MODE_123;
    }

    /**
     * This method reset the text color, when any key pressed, the color
     * is reset so the user knows that his input influence the widget
     * in some ways. */
    public final void resetTextColor(int color) {
        textColor = 0x000000;
    }

    /**
     * This event is produced on the key press or row release.
     */
    public void onKey(int keyCode, int eventCode) {
        // A disabled field ignores every key, including the clear key.
        if (!enabled) return;

        // the clear key deletes the character before the cursor
        if (keyCode == lastKey || keyCode == -lastKey) {
            // Returns before the digit handling, so charIndex, lastKeyTime and the mode are not
            // changed by a delete.
            deleteChar();
            return;
        }

        // Canvas.KEY_POUND selects the state: abc, Abc, ABC, 123
        if (keyCode == Canvas.KEY_POUND && !numericLocked) {
            needsRepaint = true;
            // After MODE_123 the mode wraps to MODE_abc. While numericLocked is set, pound matches
            // no branch and is ignored.
            if (++inputMode <= MODE_123) return;
            inputMode = MODE_abc;
            return;
        }

        // accepts digit number and the <code>*</code> sign
        if ((keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) ||
                keyCode == Canvas.KEY_STAR) {

            // Digits 0 to 9 select table rows 0 to 9 through their offset from KEY_NUM0, and the
            // star key selects row 10.
            int digit = keyCode == Canvas.KEY_STAR? 10 : keyCode - Canvas.KEY_NUM0;

            // scrolls the character index
            if (++charIndex >= charTable[digit].length()) charIndex = 0;

            // -------------------------------------------------------------
            // if the current button is pressed within 1000ms, 
            if (System.currentTimeMillis() - lastKeyTime < 1000) {
                // in number mode, the digit itself is inserted
                if (inputMode == MODE_123) {
                    if (digit == Canvas.KEY_STAR) return;
                    // The last character of every row is the character inserted in number mode.
                    insertChar(charTable[digit].charAt(
                            charTable[digit].length()-1));
                    // if this is character button pressed again, the character is scrolled
                } else if (lastDigit == digit) {
                    // replaces the character before the cursor
                    char ch = applyCase(charTable[digit].charAt(charIndex));
                    // Within the 1000 ms window, a repeated key replaces the character before the
                    // cursor with the next one in its row, and the cursor stays put. At cursor 0
                    // nothing is replaced.
                    if (cursor > 0) text = text.substring(0, cursor-1) + 
                            ch + text.substring(cursor);
                    lastDigit = digit;
                    // inserts the character corresponding to the current button
                } else {
                    // A different key starts a new character at the first entry of its row.
                    charIndex = 0;
                    lastDigit = digit;
                    // In Abc mode applyCase sets capsPending on the first capital. The next new
                    // character drops the mode back to abc, while cycling the same key keeps
                    // uppercase.
                    if (capsPending && inputMode == MODE_Abc) {
                        inputMode = MODE_abc;
                        capsPending = false;
                    }
                    insertChar(applyCase( charTable[digit].charAt(charIndex)));
                }
                // -------------------------------------------------------------
                // otherwise, it inserts another character
            } else {
                // Once the window has passed, even the same key inserts a new character instead of
                // cycling.
                lastDigit = digit;
                // if this is the number mode, the digit is inserted
                if (inputMode == MODE_123) {
                    insertChar( charTable[digit].charAt(
                            charTable[digit].length()-1) );
                    // otherwise, 0th digit is inserted instead
                } else {
                    charIndex = 0;
                    if (capsPending && inputMode == MODE_Abc) {
                        inputMode = MODE_abc;
                        capsPending = false;
                    }
                    insertChar( applyCase( charTable[digit].charAt(charIndex)));
                }
            }

            // The 1000 ms window is measured from the last handled digit or star key.
            lastKeyTime = System.currentTimeMillis();
            cursorVisible = true;
            needsRepaint = true;
        }
    }

    /** Inserts a character at a particular index */
    private void insertChar(char ch) {
        // At maxLength the character is dropped. Resetting lastDigit keeps the next press of the
        // same key from replacing the last stored character.
        if (text.length() < maxLength) {
            text = text.substring(0, cursor) + ch + text.substring(cursor);
            cursor++;
        } else lastDigit = -1;
    }

    /** Deletes a character at a particular index */
    private void deleteChar() {
        if (cursor <= 0) return;
        if (!enabled) return;
        // The next key press then inserts rather than cycles the character that was just deleted.
        lastDigit = -1;
        // The cursor is decremented before the second substring is taken, e.g. "abc" with cursor 2
        // becomes "ac" with cursor 1.
        text = text.substring(0, --cursor) + text.substring(cursor + 1);
    }

    /**
     * Delete one character directly.
     */
    public final void backspace() {
        deleteChar();
        scrollToCursor();
    }

    /**
     * This method implements the blinking of the cursor.
     */
    public final boolean update() {
        // Returns true only when the cursor visibility flipped, which tells the caller a repaint
        // is needed.
        if (!editing) return false;
        blinkCounter = (blinkCounter + 1) % 5;
        if (blinkCounter != 0) return false;
        cursorVisible = !cursorVisible;
        return true;
    }

    /**
     * Only ASCII letters change case; accented and other characters pass through unchanged. Any
     * mode other than abc uppercases, and Abc also arms capsPending.
     */
    private char applyCase(char ch) {
        if (inputMode == MODE_abc) {
            if (ch >= 'A' && ch <= 'Z') ch += 'a' - 'A';
        } else {
            if (ch >= 'a' && ch <= 'z') ch -= 'a' - 'A';
            if (inputMode == MODE_Abc) capsPending = true;
        }
        return ch;
    }

    /**
     * This method draws the mode label of the text input field.
     * @param textWidth the right edge of the mode label
     */
    public final void drawModeLabel(int textWidth, int relativeY, Graphics g) {

        // Shows the characters left, then the mode, e.g. maxLength 500 with 12 characters gives
        // "488|abc".
        String s = (maxLength - text.length()) + "|";
        switch (inputMode) {
            case MODE_abc:
                s += "abc";
                break;
            case MODE_Abc:
                s += "Abc";
                break;
            case MODE_ABC:
                s += "ABC";
                break;
            default:
                s += "123";
                break;
        }

        // draws the remaining length and the mode
        g.setFont(inputFont);
        int stringWidth = inputFont.stringWidth(s);
        baseline = font.getBaselinePosition() + 2 + 2;
        g.setColor(0xffffff);
        // Right-aligns the mode label so that it ends at textWidth.
        int left = textWidth - stringWidth;

        g.setColor(inputColor);
        g.drawString(s, left + 2, relativeY + 1, 0);
    }

    public void stopEditing() {
        // Toggles editing rather than only ending it; the cursor is shown exactly while editing.
        editing = !editing;
        cursorVisible = editing;
        needsRepaint = true;
    }

    /** 
     * This method draws the label field ONLY.
     */
    public void paint(Graphics g) {
        if (label != null) {
            // draws the label name
            g.setColor(0x777777);
            g.setFont(font);
            g.drawString(label, x, y, 0);
        }
    }

    /** 
     * This method sets the text to the input field.
     */
    public final void setText(String text) {
        this.text = text;
        // The cursor moves to the end of the new text, so text must not be null.
        cursor = text.length();
        needsRepaint = true;
        scrollToCursor();
    }

    /** 
     * This method gets the text from the input field.
     */
    public final String getText() {
        return text;
    }

    public final void setOwner(ScrollList sl) {
        owner = sl;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("au");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
