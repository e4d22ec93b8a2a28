package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Text entry with phone-keypad multi-tap input, a cursor, a length limit and four input modes;
 * subclasses redraw through textChanged.
 */
public abstract class CancelableItem extends CanvasItem {
	/**
	 * Index 0-9 is the digit key and index 10 is '*'; the last character of each entry is what
	 * mode 3 inserts, e.g. key 2 gives '2'.
	 */
	private static final String[] charTable = { " 0\r\n0", ".,!?1:;/@-+(){}$%*=1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9",
			"_[]'<>&\"`^#~\\|" };
	/**
	 * Indexed by inputMode: 0 lower case, 1 capitalises one new character, 2 upper case, 3 digits
	 * only.
	 */
	private static final String[] modeNames = { "abc", "Abc", "ABC", "123" };
	protected int maxLength = 500;
	protected int cursor = 0;
	private int charIndex = -1;
	private long lastKeyTime;
	private int lastDigit = -1;
	private int inputMode = 0;
	private boolean numeric;
	private int blinkCounter;
	protected boolean cursorVisible;
	protected String text = "";
	protected int margin = 4;
	protected Font font = Font.getDefaultFont();
	protected int textColor = 0xcd4800;
	public String title;
	protected ScrollList2 list;

	static {
		CalraRel.classLoaded("jm");
	}

	public CancelableItem(String title, int width) {
		this.title = title;
		this.width = width;
		// For example, baseline 14 and margin 4 give a height of 20, or 40 with a title.
		this.height = this.font.getBaselinePosition() + 2 + this.margin;
		if (title != null) {
			this.height += this.height;
		}
	}

	public final void attachList(ScrollList2 list) {
		this.list = list;
	}

	public final void setNumeric() {
		this.numeric = true;
		this.inputMode = 3;
	}

	protected abstract void textChanged();

	// multi-tap entry: the same digit within a second cycles the last character, '#' switches the mode, clear deletes
	public void handleKey(int keyCode, int gameAction) {
		// Up and down (game actions 1 and 6) pass focus to the list only when it holds more than
		// one item; otherwise the key is consumed.
		if ((gameAction == 1 || gameAction == 6) && keyCode < 0) {
			if (this.list != null && this.list.getItemCount() > 1) {
				this.active = false;
				this.list.active = false;
				this.cursorVisible = false;
				this.list.handleKey(keyCode, gameAction);
			}
			return;
		}
		if ((gameAction == 2 || gameAction == 5) && keyCode < 0) {
			// The cursor stays in [0, text length], and clearing lastDigit makes the next digit
			// start a new character.
			this.cursor = gameAction == 2 ? Math.max(0, this.cursor - 1) : Math.min(this.text.length(), this.cursor + 1);
			this.lastDigit = -1;
			this.dirty = true;
			textChanged();
			return;
		}
		if (keyCode == -8) {
			cancel();
			return;
		}
		if (keyCode == 35 && !this.numeric) {
			this.inputMode = (this.inputMode + 1) % 4;
			this.dirty = true;
			return;
		}
		if ((keyCode < 48 || keyCode > 57) && keyCode != 42) {
			return;
		}
		int digit = keyCode == 42 ? 10 : keyCode - 48;
		String chars = charTable[digit];
		if (this.inputMode == 3) {
			insert(chars.charAt(chars.length() - 1));
		} else if (digit == this.lastDigit && System.currentTimeMillis() - this.lastKeyTime < 1000 && this.cursor > 0) {
			// A press of the same key within 1000 ms replaces the character just before the
			// cursor.
			this.charIndex = (this.charIndex + 1) % chars.length();
			this.text = this.text.substring(0, this.cursor - 1) + applyCase(chars.charAt(this.charIndex)) + this.text.substring(this.cursor);
		} else {
			this.charIndex = 0;
			int before = this.cursor;
			insert(applyCase(chars.charAt(0)));
			// If insert dropped the character at maxLength, the next press must not cycle the
			// previous one.
			if (this.cursor == before) {
				digit = -1;
			}
			// Mode 1 falls back to lower case after the first new character.
			if (this.inputMode == 1) {
				this.inputMode = 0;
			}
		}
		this.lastDigit = digit;
		this.lastKeyTime = System.currentTimeMillis();
		this.cursorVisible = true;
		this.dirty = true;
		textChanged();
	}

	private char applyCase(char ch) {
		if (this.inputMode == 0) {
			return Character.toLowerCase(ch);
		}
		return Character.toUpperCase(ch);
	}

	private void insert(char ch) {
		if (this.text.length() < this.maxLength) {
			this.text = this.text.substring(0, this.cursor) + ch + this.text.substring(this.cursor);
			this.cursor++;
		}
	}

	// deletes the character before the cursor
	public final void cancel() {
		this.lastDigit = -1;
		if (this.cursor > 0) {
			this.text = this.text.substring(0, this.cursor - 1) + this.text.substring(this.cursor);
			this.cursor--;
			this.dirty = true;
			textChanged();
		}
	}

	public final boolean needsUpdate() {
		if (!this.active) {
			return false;
		}
		// The cursor toggles on every fifth call, and the method returns true only on that call.
		this.blinkCounter = (this.blinkCounter + 1) % 5;
		if (this.blinkCounter != 0) {
			return false;
		}
		this.cursorVisible = !this.cursorVisible;
		textChanged();
		return true;
	}

	public void toggleActive() {
		this.active = !this.active;
		this.cursorVisible = this.active;
		this.dirty = true;
		textChanged();
	}

	// draws the remaining length and the input mode
	public final void drawMarker(int right, int top, Graphics graphics) {
		// For example, maxLength 500 with 12 characters in mode 0 gives "488|abc".
		String marker = (this.maxLength - this.text.length()) + "|" + modeNames[this.inputMode];
		graphics.setFont(this.font);
		graphics.setColor(0x3b3938);
		graphics.drawString(marker, right - this.font.stringWidth(marker) + 2, top + 1, 0);
	}

	protected final void paintTitle(Graphics graphics) {
		if (this.title != null) {
			graphics.setColor(0x777777);
			graphics.setFont(this.font);
			graphics.drawString(this.title, this.x, this.y, 0);
		}
	}

	public final void setText(String text) {
		this.text = text;
		this.cursor = text.length();
		this.dirty = true;
		textChanged();
	}

	public final String getText() {
		return this.text;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
