package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Multi-line text input area with wrapping and scroll.
 * 
 * Extends {@link TextInput} with multi-line functionality:
 * - Scroll: follows the cursor, which is moved with the arrow keys
 * - Internal line cache {@link #lines}: recalculated by
 *   {@link #onShow()} after each text or cursor change
 * 
 */
public final class TextAreaInput
extends TextInput
{
	/** pixel height between line baselines.*/
	private int lineHeight;
	/** wrapped lines of text.*/
	private String[] lines = { "" };
	/** current scroll Y.*/
	private int scrollY = -99999; // invalid value to detect first layout
	private int caretY;
	private int caretX;
	private int textTopPad = 2;
	private int lineIndex;
	private int caretPixelX;
	private int lineCharOffset;
	private int cursorPos;

/**
 * Cria área de texto multi-linha com três linhas visíveis.
 *
 *
 * @param title     rótulo opcional (pode ser null)
 * @param width     largura em pixels
 * @param height    não utilizado
 * @param maxLength número máximo de caracteres
 *
 */
public TextAreaInput(String title, final int width, final int height, final int maxLength)
{
	
	super(title, width);
	// A line is baseline + 6 px tall. With baseline 12 that is 18, so three visible lines give
	// height 54.
	lineHeight = font.getBaselinePosition() + 2 + 4;
	this.height = lineHeight * 3; // 3 lines visible
	changed = true;
	this.maxLength=maxLength;
}

public final void setPosition(final int x, final int y)
{
	boolean recalc = false;
	if (scrollY == -99999)
	{
		recalc = true;
		scrollY = lineHeight;
	}

	// scrollY, caretX and caretY are screen coordinates, so they move by the same delta as the
	// widget.
	scrollY += y - this.y; // caret y is also updated here
	caretX += x - this.x;
	caretY += y - this.y;
	
	super.setPosition(x, y);
	// Runs after super.setPosition so the first layout uses the new x and y.
	if (recalc)
		onShow();
}
public final int getHeight(){
	// Adds the label row; paint draws the text area that far below y.
	return height +(font.getBaselinePosition()+2);
}


public final void paint(final Graphics g){
	super.paint(g);
	int ypos = y+ (font.getBaselinePosition()+2 )+2;
	int xpos = this.x;
	int oldX = g.getClipX();
	int oldY = g.getClipY();
	int oldW = g.getClipWidth();
	int oldH = g.getClipHeight();

	g.setColor(0xffffff);

	if (selected)
		g.setColor(0xcdffff);
	g.fillRect(xpos, ypos, width, height);

	g.setColor(0x000000);
	if (selected)
		g.setColor(0x0000ff);
	g.drawRect(xpos, ypos, width, height);

	g.setColor(0x949494);
	if (selected)
		g.setColor(0xa2a3ff);
	g.drawLine(xpos + 1, ypos + 1, xpos + 1, ypos + height - 1);
	g.drawLine(xpos + 1, ypos + 1, xpos + width - 1, ypos + 1);

	// -----
	g.clipRect(xpos + padding, ypos, width - (padding << 1), height);
	
	g.setFont(font);
	int line_y = scrollY + textTopPad;
	g.setColor(textColor);
	int charHalf = 0;
	for (int i = 0; i < lines.length; i++, line_y += lineHeight)
	{
		if (i == lineIndex)
		{
			final String line = lines[i];
			
			// The cursor line is split at the caret. When focused, the rest shifts by charWidth to
			// leave room for '|'.
			g.drawString(line.substring(0, lineCharOffset), xpos + padding, line_y, 0);
			if (cursorVisible)
				g.drawChar('|', caretX, caretY, 0);
			charHalf = 0;
			if (focused)
				charHalf = charWidth;
			
			g.drawString(line.substring(lineCharOffset), caretX + charHalf, line_y, 0);
		}
		else
		{
			g.drawString(lines[i], xpos + padding, line_y, 0);
		}
	}

	g.setClip(oldX, oldY, oldW, oldH);
	if (changed)
		changed = false;

}

/**
 * Atualiza as linhas wrappadas, posição X/Y do cursor e offset de scroll.
 *
 * Executa em três passos:
 * <ol>
 * <li>Re-wrap de texto com {@link TextWrapper2#wrap}</li>
 * <li>Calcula a qual linha (i) e qual caractere dentro da linha (subI)
 *     o cursor corresponde</li>
 * <li>Ajusta {@link #scrollY} se o cursor está fora da área visível</li>
 * </ol>
 */
public final void onShow()
{
	// Wrap width is width minus three paddings, e.g. 100 - 12 = 88 px.
	lines = TextWrapper2.wrap(text, font, width - padding * 3, width - padding * 3, false);

	int i;
	int subI = 0, cc = 0;
	int cursor = cursorPos;
	for (i = 0; i < lines.length && (cc += lines[i].length()) < cursor; i++)
		; // find the line holding the cursor
	if (cursor > cc)
		cursor = cc;
	// offset of the cursor inside its line
	subI = cursor - cc + lines[i > lines.length - 1 ? lines.length - 1 : i].length();
	if (subI > lines[i > lines.length - 1 ? lines.length - 1 : i].length())
		subI = lines[i > lines.length - 1 ? lines.length - 1 : i].length();
	lineIndex = i > lines.length - 1 ? lines.length - 1 : i;
	caretY = (scrollY + lineHeight * lineIndex) + textTopPad;

	lineCharOffset = subI;
	caretPixelX = font.stringWidth(lines[i > lines.length - 1 ? lines.length - 1 : i].substring(0, subI));
	caretX = this.x + padding + caretPixelX;
	// Scrolling puts the caret exactly on the top row, y + textTopPad + lineHeight, or on the
	// bottom row, y + height - textTopPad.
	if (caretY < y + textTopPad + lineHeight)
		scrollY += y + textTopPad - caretY + lineHeight;
	else
	if (caretY > y + height - textTopPad)
		scrollY -= caretY - y - height + textTopPad;
	caretY = (scrollY + lineHeight * lineIndex) + textTopPad;

}


public final void handleKey(final int key, int action)
{
	boolean jumpTab = false;
	if (action == Canvas.LEFT && key < 0)
	{
		cursor = cursor > 0 ? cursor - 1 : 0;
		lastKeyIndex = -1;
		changed = true;
		cursorVisible = true;
	}
	else
	if (action == Canvas.RIGHT && key < 0)
	{
		cursor = cursor < text.length() ? cursor + 1 : text.length();
		lastKeyIndex = -1;
		changed = true;
		cursorVisible = true;
	}
	else
	if (action == Canvas.UP && key < 0)
	{

		if (lineIndex > 0)
		{
			// Moves back by the larger of the column and the previous line's length. This keeps
			// the column, or lands at the previous line's end when that line is shorter.
			final int next = lineCharOffset > lines[lineIndex - 1].length() ? lineCharOffset : lines[lineIndex - 1].length();
			cursor -= next;
			lastKeyIndex = -1;
		}
		else
			jumpTab = true;
	}
	else
	if (action == Canvas.DOWN && key < 0)
	{
		if (lineIndex < lines.length - 1)
		{
			// Keeps the column, or lands at the end of the next line when it is shorter. For
			// example, length 5, column 2 and a next line of 4 gives +5.
			final int next = lineCharOffset > lines[lineIndex + 1].length() ? lines[lineIndex].length() - lineCharOffset + lines[lineIndex + 1].length() : lines[lineIndex].length();
			cursor += next;
			lastKeyIndex = -1;
		}
		else
			jumpTab = true;
	}
	else
		super.handleKey(key, action);
	// At the first or last line the key moves focus to the container, but only when it holds more
	// than one item.
	if (jumpTab && container != null && container.size() > 1)
	{
		this.focused = this.selected = false;
		cursorVisible = false;
		container.handleKey(key, action);
	}
	// onShow reads cursorPos, not cursor, so it is synced after every key.
	cursorPos = cursor;
	onShow();
}
static {
        CalraRel.classLoaded("ew");
    }
    public static void staticClinitSuperClone(){
        CalraRel.classLoaded("ew");
    }
    public static void staticSuperCleaningRoutine(){
    }
}
