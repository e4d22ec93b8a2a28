package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Single-line text entry driven by a phone keypad using multi-tap, with a remaining-length and
 * mode indicator.
 */
public abstract class BaseScreen extends Component2 {
    /**
     * Indexed by keyCode - 48, so digit keys 0..9. Repeated presses cycle through a key's string.
     */
    private static final String[] KEY_CHARS = { " 0", ".,?!1@'-_():;&/%*#+<=>\"$", "abc2", "def3", "ghi4", "jkl5",
            "mno6", "pqrs7", "tuv8", "wxyz9" };
    /**
     * Indexed by mode. '#' (key code 35) cycles through 0..3 unless the field is numeric-only,
     * which stays at 3.
     */
    private static final String[] MODES = { "abc", "Abc", "ABC", "123" };
    public String title;
    protected String text = "";
    protected int cursor;
    protected int maxLength;
    public Font font = Font.getDefaultFont();
    public int color = 0;
    public boolean editable = true;
    public boolean inlineEdit = true;
    protected boolean cursorVisible;
    protected ScrollList3 owner;
    private int mode;
    private boolean numericOnly;
    private int lastKey;
    private int charIndex;
    private long lastKeyTime;
    private int blink;

    static {
        CalraRel.classLoaded("nc");
    }

    public BaseScreen(String title, int width, int maxLength) {
        this.title = title;
        this.width = width;
        this.maxLength = maxLength;
    }

    public final void attachTo(ScrollList3 owner) {
        this.owner = owner;
    }

    public final void setNumeric() {
        this.numericOnly = true;
        this.mode = 3;
    }

    public final String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        this.cursor = this.text.length();
        this.dirty = true;
    }

    public final void clear() {
        this.lastKey = 0;
        if (this.editable && this.cursor > 0) {
            // Deletes the character before the cursor. Nothing happens at position 0.
            this.text = this.text.substring(0, this.cursor - 1) + this.text.substring(this.cursor);
            --this.cursor;
            this.dirty = true;
        }
    }

    protected final void insertChars(String s) {
        // An insert that would pass maxLength is dropped whole, not truncated.
        if (this.editable && this.text.length() + s.length() <= this.maxLength) {
            this.text = this.text.substring(0, this.cursor) + s + this.text.substring(this.cursor);
            this.cursor += s.length();
        }
    }

    public void handleKey(int keyCode, int gameAction) {
        this.dirty = true;
        if (keyCode == -8) {
            clear();
        } else if (keyCode == 35) {
            if (!this.numericOnly) {
                this.mode = (this.mode + 1) % 4;
            }
        } else if ((gameAction == 1 || gameAction == 6) && keyCode < 0) {
            this.focused = false;
            if (this.owner != null) {
                this.owner.handleKey(keyCode, gameAction);
            }
        } else if (gameAction == 2 && keyCode < 0) {
            this.cursor = this.cursor > 0 ? this.cursor - 1 : 0;
            this.lastKey = 0;
        } else if (gameAction == 5 && keyCode < 0) {
            this.cursor = this.cursor < this.text.length() ? this.cursor + 1 : this.cursor;
            this.lastKey = 0;
        } else if (keyCode >= 48 && keyCode <= 57) {
            String chars = KEY_CHARS[keyCode - 48];
            long now = System.currentTimeMillis();
            if (this.mode == 3) {
                insertChars(String.valueOf((char) keyCode));
            } else if (keyCode == this.lastKey && now - this.lastKeyTime < 1000 && this.cursor > 0) {
                this.charIndex = (this.charIndex + 1) % chars.length();
                clear();
                insertChars(applyCase(chars.charAt(this.charIndex)));
            } else {
                this.charIndex = 0;
                // In "Abc" mode only the first character is capitalised. After that the mode drops
                // to lowercase.
                if (this.mode == 1 && this.text.length() > 0) {
                    this.mode = 0;
                }
                int len = this.text.length();
                insertChars(applyCase(chars.charAt(0)));
                // When a full field rejects the character, lastKey is cleared. Otherwise the next
                // press of that key would cycle and delete a character it did not type.
                if (this.text.length() == len) {
                    keyCode = 0;
                }
            }
            this.lastKey = keyCode;
            this.lastKeyTime = now;
        }
    }

    private String applyCase(char c) {
        String s = String.valueOf(c);
        return this.mode == 0 ? s : s.toUpperCase();
    }

    public void unfocus() {
        // Toggles focus rather than only removing it.
        this.focused = !this.focused;
        this.cursorVisible = this.focused;
        this.dirty = true;
    }

    public boolean update() {
        // While focused, the cursor blinks on every fifth call. A true result means a repaint is
        // needed.
        if (!this.focused || ++this.blink % 5 != 0) {
            return false;
        }
        this.cursorVisible = !this.cursorVisible;
        return true;
    }

    public final void paintAt(int right, int y, Graphics g) {
        if (!this.inlineEdit) {
            return;
        }
        // Right-aligned at right: characters left, then the mode. For example, maxLength 20 with 5
        // characters typed shows "15|abc".
        String s = (this.maxLength - this.text.length()) + "|" + MODES[this.mode];
        g.setFont(Font.getDefaultFont());
        g.setColor(0x3B3938);
        g.drawString(s, right - Font.getDefaultFont().stringWidth(s), y, 0);
    }

    /**
     * Returns the y of the box top, which sits below the title when there is one.
     */
    protected final int paintFrame(Graphics g, int boxHeight) {
        int top = this.y;
        g.setFont(this.font);
        if (this.title != null) {
            g.setColor(0x777777);
            g.drawString(this.title, this.x, this.y, 0);
            top += this.font.getHeight() + 2;
        }
        g.setColor(this.selected ? 0xCDFFFF : 0xFFFFFF);
        g.fillRect(this.x, top, this.width, boxHeight);
        g.setColor(this.selected ? 0x0000FF : 0);
        g.drawRect(this.x, top, this.width, boxHeight);
        g.setColor(this.color);
        this.dirty = false;
        return top;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
