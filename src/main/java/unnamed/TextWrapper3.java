/*
 * Splits text into lines that fit a pixel width for a given Font: wrap turns breaking at spaces
 * and tabs on, wrapWords makes it optional. Text containing newlines is cut at them first and only
 * overlong pieces go to wrapInto; every line lands in one ObjectList2 that is copied into the
 * returned array.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import calrarel.CalraRel;

public final class TextWrapper3 {
	static {
		CalraRel.classLoaded("kj");
	}

	public static String[] wrap(String text, Font font, int rectWidth, int nameWidth) {
		return wrapWords(text, font, rectWidth, nameWidth, true);
	}
	
	public static String[] wrapWords(String text, Font font, int rectWidth, int nameWidth, boolean wordWrap) {
		// A non-positive width disables wrapping: the text comes back as a single line.
		if (rectWidth <= 0) {
			return new String[] { text };
		}
		
		boolean isArray = text.indexOf('\n') != -1;
		int width = font.stringWidth(text);
		// Text that already fits and has no newline, or has at most one character, needs no
		// splitting.
		if (width <= rectWidth && !isArray || text.length() <= 1) {
			return new String[] { text };
		}
		
		ObjectList2 list = new ObjectList2();
		
		if (!isArray) {
			wrapInto(text, font, rectWidth, nameWidth, list, wordWrap);
		} else {
			char[] text2 = text.toCharArray();
			int start = 0;
			for (int i = 0; i < text2.length; i++) {
				char ch = text2[i];
				// A newline ends a piece without itself; the last character ends the final piece
				// with itself included.
				if (ch == '\n' || i == text2.length - 1) {
					String str;
					int width2;
					if ((width2 = font.stringWidth(str = (i == text2.length - 1) ? 
							new String(text2, start, i + 1 - start) : 
								new String(text2, start, i - start))) <= rectWidth) {
						list.add(str);
					} else {
						wrapInto(str, font, rectWidth, nameWidth, list, wordWrap);
					}
					start = i + 1;
				}
			}
		}
		
		ObjectList2 array = list;
		return (String[])list.toArray(new String[list.size]);
	}
	
	/**
	 * Greedy wrap: widths add up per character, and once a line reaches maxLineWidth it breaks at
	 * the last space or tab seen, dropping that character, or else cuts before the current one,
	 * keeping at least one character. Every later line uses maxLineWidthNext.
	 */
	private static void wrapInto(String s, Font f, int maxLineWidth, 
			int maxLineWidthNext, ObjectList2 result, boolean wordWrap) {
		char[] text = s.toCharArray();
		int start = 0, wordLineIndex = -1, wordLineWidth = 0, lineWidth = 0;
		
		for (int i = 0; i < text.length; i++) {
			char c = text[i];
			lineWidth += f.charWidth(c);
			
			if (c == '\n') {
				result.add(new String(text, start, i - start));
				wordLineIndex = -1;
				start = i + 1;
				lineWidth = 0;
				maxLineWidth = maxLineWidthNext;
				i = start;
			} else if (lineWidth >= maxLineWidth) {
				
				if (wordLineIndex == -1) {
					i = Math.max(i, start + 1);
					result.add(new String(text, start, i - start));
					start = i;
					lineWidth = 0;
					// Steps back so the character that overflowed begins the next line.
					i--;
				} else {
					// The carried-over word keeps its width: e.g. 50 up to the space and 70 now
					// leaves 20 on the new line.
					lineWidth -= wordLineWidth;
					result.add(new String(text, start, wordLineIndex - start));
					start = wordLineIndex + 1;
					wordLineIndex = -1;
				}
				
				maxLineWidth = maxLineWidthNext;
			} else if ((c == ' ' || c == '\t') && wordWrap) {
				wordLineIndex = i;
				wordLineWidth = lineWidth;
			}
		}
		
		result.add(new String(text, start, text.length - start));
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kj");
	}

	public static void staticSuperCleaningRoutine() {}
}
