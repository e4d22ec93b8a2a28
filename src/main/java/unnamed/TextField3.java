package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Single-line editable text field with optional masking.
 *
 * Extends {@link TextInput} with:
 * - Horizontal padding and clipped scrolling: text wider than the
 *   field scrolls internally via {@link #scrollX}
 * - Arrow navigation: LEFT/RIGHT move the cursor when
 *   {@link #arrowsMoveCaret} is true; UP/DOWN are forwarded
 *   to the {@link #container} for panel navigation
 * - Password masking: when {@link #masked} is true, each character
 *   is replaced by '*' except the one at cursor-1 while focused
 * - Multi-tap: inherits multi-press key input from {@link TextInput}
 *
 */
public class TextField3
extends TextInput
{
	private boolean arrowsMoveCaret = true;
	private int scrollX = -99999; // invalid value to detect first layout
	private int caretX = padding;
	public boolean masked = false;
	private String maskedText = "";

/**
 * Creates a single-line text field.
 *
 * @param title                 optional label above the field (pass null for no label)
 * @param width                 total field width in pixels
 * @param dontExploreArrowKeys  true: LEFT/RIGHT move the text cursor within the field;
 *                              false: LEFT/RIGHT are passed to the multi-tap key handling
 * @param masx                  max number of characters allowed in the field
 *
 */
public TextField3(String title, final int width, final boolean dontExploreArrowKeys, final int masx)
{
	super(title, width);
	// true lets LEFT/RIGHT move the caret; false passes them on to TextInput.
	arrowsMoveCaret = dontExploreArrowKeys;
	maxLength = masx;
	changed = true;
}

/**
 * Sets the screen position and shifts internal scroll/caret coordinates.
 *
 * Overriden from Widget2 to maintain scrollX and caretX relative to
 * the new position. Also recomputes the layout the first time.
 */
public final void setPosition(final int x, final int y)
{
	boolean recalc = false;
	// First placement starts scrollX at 0 and lays out once the position is set.
	if (scrollX == -99999)
	{
		recalc = true;
		scrollX = 0;
	}

	// scrollX and caretX are screen x values, shifted along with the widget.
	scrollX += x - this.x;
	caretX += x - this.x;
	super.setPosition(x, y);

	if (recalc)
		onShow();
}

/**
 * Computes display text, caret pixel X, and scroll offset.
 *
 * Called after any text, cursor, or position change.
 *
 *<br>=== Scroll mode ===<br>
 * - If cursor goes left of visible area: scroll left to align caret to left edge<br>
 * - If cursor goes right of visible area: scroll right to align caret to right edge<br>
 * - If text is scrolled left and space is free on the right: shift the text right to fill it
 */
public final void onShow()
{
	if (masked)
	{
		// While focused, only the character before the cursor shows: "abc" with cursor 3 becomes
		// "**c".
		final StringBuffer maskedBuf = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			if (i == cursor - 1 && focused)
				maskedBuf.append(text.charAt(i)); // last typed char visible
			else
				maskedBuf.append('*');
		}
		maskedText = maskedBuf.toString();
	}
	else
	{
		maskedText = text;
	}

	// Measured on the masked text so the caret matches what paint draws.
	caretX = scrollX + padding + font.stringWidth(maskedText.substring(0, cursor));

	if (caretX < this.x + padding) // scroll left
	{
		// Scrolls by the overflow, leaving the caret at x + padding.
		scrollX += this.x + padding - caretX;
		caretX += this.x + padding - caretX;
	}
	else
	if (caretX > this.x + width - padding) // scroll right
	{
		// Scrolls by the overflow, leaving the caret at x + width - padding.
		scrollX -= caretX - this.x - width + padding;
		caretX -= caretX - this.x - width + padding;
	}
	else
	if (scrollX < this.x) // text scrolled left: fill free space on the right
	{
		final int fStart = this.x + width - padding;
		// Shifts right by the free space only when more than that is hidden on the left. With x 0,
		// width 100, padding 4, scrollX -50 and caretX 80, scrollX becomes -34 and the caret 96.
		if (this.x - scrollX > fStart - caretX)
		{
			scrollX += fStart - caretX;
			caretX = fStart;
		}
	}
}

public void handleKey(final int key, int arrowType)
{
														
	// Only negative key codes count as arrows here. Without a container of more than one item,
	// UP/DOWN are dropped.
	if (arrowType == Canvas.DOWN && key < 0 ||
		arrowType == Canvas.UP && key < 0)
	{
		if (container != null && container.size() > 1)
		{
			this.focused = this.selected = false;
			cursorVisible = false;
			container.handleKey(key, arrowType);
		}
	}
	else
	if (arrowType == Canvas.LEFT && key < 0 && arrowsMoveCaret)
	{
		// Resetting lastKeyIndex makes the next digit insert a new character instead of cycling
		// the previous one.
		cursor = cursor > 0 ? cursor - 1 : 0;
		lastKeyIndex = -1;
		changed = true;
	}
	else
	if (arrowType == Canvas.RIGHT && key < 0 && arrowsMoveCaret)
	{
		cursor = cursor < text.length() ? cursor + 1 : text.length();
		lastKeyIndex = -1;
		changed = true;
	}
	else
		super.handleKey(key, arrowType);
	onShow();
}

/**
 * Renders the text field with scroll offset, mask, and caret.
 *
 * Draws the label via {@link TextInput#paint}, then the border and adds:
 * - clipping region
 * - text from scrollX
 * - blinking cursor (if {@link #cursorVisible})
 * - text after cursor
 *
 * @param g  graphics context
 */
public final void paint(final Graphics g)
{
	super.paint(g);
	int posY = y;
	int altD = height;

	if (title != null)
	{
		// With a title, the box starts below the label row and loses that much height, matching
		// the doubled height set in TextInput.
		posY = y + (font.getBaselinePosition() + 2) + 4;
		altD = height - (font.getBaselinePosition() + 2) - 4;
	}
	String text = this.text;
	if (masked)
		text = maskedText;

	// save clipping bounds
	final int oldX = g.getClipX();
	final int oldY = g.getClipY();
	final int oldW = g.getClipWidth();
	final int oldH = g.getClipHeight();

	g.setColor(0xffffff);

	if (selected)
		g.setColor(0xcdffff);
	g.fillRect(x, posY, width, altD);

	g.setColor(0x000000);
	if (selected)
		g.setColor(0x0000ff);
	g.drawRect(x, posY, width, altD);

	g.setColor(0x949494);
	if (selected)
		g.setColor(0xa2a3ff);
	g.drawLine(x + 1, posY + 1, x + 1, posY + altD - 1);
	g.drawLine(x + 1, posY + 1, x + width - 1, posY + 1);
	// -------------------------
	g.clipRect(x, posY, width, altD);
	g.setFont(font);
	int charhalf=0;
	g.setColor(textColor);
	// The text after the cursor starts at caretX, offset by charWidth when focused to leave room
	// for '|'.
	g.drawString(text.substring(0, cursor), scrollX + padding, posY + 1, 0);
	
	if (cursorVisible)
		g.drawChar('|', caretX, posY + 1, 0);
	if (focused)
		charhalf = charWidth;
	if (cursor < text.length()){
		g.drawString(text.substring(cursor), caretX + charhalf, posY + 1, 0);
	}
	
	g.setClip(oldX, oldY, oldW, oldH);
	changed = false;

}

/**
 * focus toggle [TextInput.resetFocus] and then
 * [TextField3.onShow].
 */
public final void resetFocus()
{
	super.resetFocus();
	// Focus decides which character stays unmasked, so the layout is redone.
	onShow();
}
public final void insertText(String out_text)
{
	// The whole string is refused unless the result stays below maxLength. For example, 7 + 3 with
	// maxLength 10 is refused.
	if (text.length() + out_text.length() < maxLength)
	{

		text = text.substring(0, cursor) + out_text + text.substring(cursor);
		cursor += out_text.length();
	}
	onShow();
}

static {
        CalraRel.classLoaded("ex");
    }
    public static void staticClinitSuperClone(){
        CalraRel.classLoaded("ex");
    }
    public static void staticSuperCleaningRoutine(){
            }
}
