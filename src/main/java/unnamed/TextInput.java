package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Classe abstrata base para campos de entrada de texto com multi-tap.
 *
 * Implementa o mecanismo de entrada de texto estilo celular antigo (multi-tap):
 * cada tecla numérica (0-9) mapeia para múltiplos caracteres, e ciclos rápidos
 * na mesma tecla alternam entre eles. Suporta 4 modos de entrada:
 * - 1: minúsculas
 * - 2: maiúscula seguida de minúsculas
 * - 3: todas maiúsculas
 * - 4: apenas dígitos (sem multi-tap)
 *
 */
public abstract class TextInput extends Widget2
{
	/** mapa de caracteres usados para cada tecla multi-tap */
	private String[] multiTapChars;
	/** código da tecla de apagar (ou seu negativo) */
	private int lastKey;
	/** flag de caixa alta pendente: no modo 2 volta a minúsculas após o próximo caractere.*/
	private boolean pendingCaps;
	/** número máximo de caracteres.*/
	protected int maxLength = 500;
	/** cursor position.*/
	protected int cursor = 0;
	/** chars cycle to index of current key.*/
	private int charIndex = -1;
	/** time of the last key press */
	private long lastKeyTime = 0;
	/** index of the last multi-tap key.*/
	int lastKeyIndex;
	/** mode text:(lowercase, capital letters, all capital letters or numbers).*/
	private int inputMode = 1;
	protected String text = "";
	protected int padding;
	private int baseline;
	/** show the cursor? (blink toggle).*/
	boolean cursorVisible;
	protected int charWidth;
	protected Font font;
	protected int textColor = 0x00cd4800; // laranja escuro
	public String title;
	private boolean modeLocked = false;
	public boolean enabled = true;
	private int blinkCounter;
	public Font labelFont = Font.getDefaultFont();

	public int labelColor = 0x003b3938; // cinza escuro
	protected ListPanel container;

/**
 * Cria um campo de entrada de texto com multi-tap.
 *
 * @param title  rótulo opcional acima do campo (pode ser null)
 * @param width  largura total do campo em pixels
 *
 */
public TextInput(String title, int width)
{
	super();
	this.multiTapChars=new String[]{ " 0", ".,!?\u00bf;*:/()@_-=+\b\"'#{}`[]$%*\u00b7\u2026\u0003<>\\^|&~1", "abc\u00c62", "def\u00ae3", "ghi\u00c34", "jkl\u00d65", "mno\u00b66", "pqrs\u00a97", "tuv\u00a78", "wxyz9", " \r\n"};
	this.lastKey=-8;
	this.pendingCaps = false;
	this.title = title;
	this.width = width;
	padding = 4;
	charWidth = (font = Font.getDefaultFont()).charWidth('|');
	height = font.getBaselinePosition() + 2 + 4;
	if (title != null)
		height += height;
}

/** forces numeric mode and locks it (prevents toggle to alpha). */
public final void lockNumericMode()
{
	modeLocked = true;
	inputMode = 4;
}
public final void resetTextColor(int color){
	textColor = 0;
	
}
/**
 * Processes key presses for text entry.
 *
 * Handles three actions:
 * <ul>
 * <li>Numeric keys (0-9, *): multi-tap character entry</li>
 * <li>Key 35 (#): toggles input mode (lowercase → capitalized → uppercase → numeric)</li>
 * <li>The clear key code (or its negative) deletes the character before the cursor</li>
 * </ul>
 *
 * Multi-tap logic: first press on a key inserts the first character of list;
 * pressing the same key within 1 second cycles through characters, replacing
 * the last inserted character. After 1 second, the same key inserts a new character.
 * In numeric mode (4), multi-tap is disabled and the last character of the key is inserted.
 *
 * @param key        the key code from keyboard ([0-9], '*', or '#')
 * @param arrowType  game action of the key (unused here)
 */
public void handleKey(final int key, int arrowType)
{
	if (!enabled)
		return;
	if (key == lastKey || key == -lastKey)
	{
		deleteChar();
		return;
	}
	if (key == '#' && !modeLocked) // toggle case mode.
	{
		changed = true;
		inputMode++;
		if (inputMode > 4)
			inputMode = 1;
	}
	else if (key >= '0' && key <= '9' || key == '*')
	{
		int i_chars = key == '*' ?  10:(key - '0');
		charIndex++;
		if (charIndex >= multiTapChars[i_chars].length())
			charIndex = 0;
			
		
		long timeD=System.currentTimeMillis()-lastKeyTime;
		
		if (timeD < 1000)
		{
			if (inputMode == 4)
			{
				if(i_chars == 42){
					return;
				}
				insertChar(multiTapChars[i_chars].charAt(multiTapChars[i_chars].length() - 1));
			}
			else if (lastKeyIndex == i_chars)
			{				
				// replace the char before the cursor with the next char of multiTapChars[i_chars]
				final char newChar = applyCase(multiTapChars[i_chars].charAt(charIndex));
				if(cursor>0){
					text = text.substring(0, cursor -1) + newChar + text.substring(cursor); 
				}
				lastKeyIndex = i_chars;
			}
			else
			{
				charIndex = 0;
				lastKeyIndex = i_chars;
				if (pendingCaps && inputMode == 2)
				{
					inputMode = 1;
					pendingCaps = false;
				}
				insertChar(applyCase(multiTapChars[i_chars].charAt(0)));
			}
		}
		else{
			lastKeyIndex = i_chars;
			// insert in last position cursor a char 
			if(inputMode==4)
				insertChar(multiTapChars[i_chars].charAt(multiTapChars[i_chars].length() - 1));
			else{
				charIndex = 0;
				if (pendingCaps && inputMode == 2)
				{
					inputMode = 1;
					pendingCaps = false;
				}
				insertChar(applyCase(multiTapChars[i_chars].charAt(0)));
			}
		}
		lastKeyTime = System.currentTimeMillis();
		cursorVisible = true;
		changed = true;
	}
}
/**
 * Insere um caractere na posição do cursor.
 *
 * Respeita o limite de {@link #maxLength} e avança o cursor
 * após a inserção.
 *
 * @param c  caractere a ser inserido
 */
private void insertChar(char c)
{
	if (text.length() < maxLength)
	{
		text = text.substring(0, cursor) + c + text.substring(cursor);
		cursor++;
	}
	else
		lastKeyIndex = -1;
}

/**
 * Remove o caractere imediatamente anterior ao cursor (backspace).
 * Não faz nada se o cursor está no início do texto.
 */
private void deleteChar()
{
	if (cursor <= 0)
		return;
	if (!enabled)
		return;
	lastKeyIndex = -1;
	text = text.substring(0, --cursor) + text.substring(cursor + 1);
}
public final void backspace(){
	deleteChar();
	onShow();
}
/**
 * Avança o contador de blink do cursor de inserção.
 *
 * Chamado a cada iteração da game loop. O cursor pisca a cada
 * 5 iterações.
 *
 * @return {@code true} se o estado de visibilidade do cursor mudou
 *         (requer repintura), {@code false} caso contrário
 */
public final boolean advance()
{
	if (!focused)
		return false;
	blinkCounter = (blinkCounter + 1) % 5;
	if (blinkCounter == 0)
	{
		cursorVisible = !cursorVisible;
		return true;
	}
	return false;
} 
/**
 * Aplica a conversão de case do caractere conforme {@link #inputMode}.
 *
 * No modo 2, converte para maiúscula e agenda retorno a minúsculas
 * via {@link #pendingCaps}. No modo 1, converte para minúscula.
 *
 * @param c  caractere retornado por {@link #multiTapChars}
 * @return   caractere na caixa correta para inserção
 */
private char applyCase(char c)
{
	if (inputMode == 1)
	{
		if (c >= 'A' && c <= 'Z')
			c += 32;
	}
	else
	{
		if (c >= 'a' && c <= 'z')
			c -= 32;
		if (inputMode == 2)
			pendingCaps = true;
	}
	return c;
}
/**
 * Desenha o indicador do modo de entrada no canto direito do campo.
 *
 * Exibe uma string composta por: quantidade de caracteres restantes
 * disponíveis ({@code (maxLength - texto.length())}), separador "|", e o rótulo
 * do modo ativo: "abc" (lowercase), "Abc" (capitalizada),
 * "ABC" (uppercase) ou "123" (numérico).
 *
 * @param g  Graphics do contexto de renderização
 */
public final void paintModeIndicator(final int x, final int y, final Graphics g)
{
	
	int stringWidth;
	String remainingC = (maxLength - text.length()) + "|";
	String mode;
	switch (inputMode)
	{
	case 1:
		mode = remainingC + "abc";
		break;
	case 2:
		mode = remainingC + "Abc";
		break;
	case 3:
		mode = remainingC + "ABC";
		break;
	default:
		mode = remainingC + "123";
		break;
	} 
	g.setFont(labelFont);
	stringWidth = labelFont.stringWidth(mode);
	baseline = font.getBaselinePosition() + 2 + 2;
	g.setColor(0xffffff);
	final int mx = x - stringWidth, my = y;
	g.setColor(labelColor);
	g.drawString(mode, mx+2, my + 1, 0);
}

/**
 * Inverts the focus state and marks the field as changed.
 *
 * Overrides Widget2.resetFocus() to also set the cursor visibility
 * to the new focus state.
 */
public void resetFocus()
{
	focused = !focused;
	cursorVisible = focused;
	changed = true;
}
/**
 * Draws the field label above the input area.
 *
 * The title is drawn in gray at the top left of the field's bounding box.
 * When title is null (no label), nothing is drawn.
 *
 * @param g  the graphics context to draw on
 */
@Override
public void paint(final Graphics g)
{
	if (title != null)
	{
		g.setColor(0x777777);
		g.setFont(font);

		g.drawString(title, x, y, 0);
	}
}
public final void setText(final String text)
{
	this.text = text;
	cursor = text.length();
	changed = true;
	onShow();

}

public final String getText()
{
	return text;                                                                         
}

/** Associa este input ao seu ListPanel pai (usado para callback de seleção). */
public final void setContainer(final ListPanel container)
{
	this.container = container;
}

static {
        CalraRel.classLoaded("eu");
    }
    public static void staticClinitSuperClone(){
        CalraRel.classLoaded("eu");
    }
    public static void staticSuperCleaningRoutine(){
            }
}
