/*
 * Word-wraps text into lines by the pixel widths of a Font, and turns a value below 16 into an
 * uppercase hexadecimal digit.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import calrarel.CalraRel;

public final class TextUtil {

    static {
        CalraRel.classLoaded("ls");
    };
    
    /**
     * Lines are appended to output, and the first line may use a different width from the rest.
     * Once the running width reaches the limit, the line breaks at the last space or tab seen, or
     * at the current character if there was none. A newline always ends a line.
     */
    public static void wrapText(String text, Font font, int firstLineWidth, int lineWidth, ObjectList2 output) {
        char[] ch = text.toCharArray();
        int lineStart = 0;
        int lastSpace = -1;
        int lastSpaceWidth = 0;
        int width = 0;
        for(int i = 0; i < ch.length; i++) {
            char c;
            width += font.charWidth(c = ch[i]);
            if(c == '\n') {
                output.add(new String(ch, lineStart, i - lineStart));
                lastSpace = -1;
                lineStart = i + 1;
                width = 0;
                firstLineWidth = lineWidth;
                i = lineStart;
                continue;
            }
            if(width >= firstLineWidth && i > 0) {
                if(lastSpace == -1) {
                    // no break point on this line: cut before the current character and measure it again
                    if(i == lineStart) i++;
                    output.add(new String(ch, lineStart, i - lineStart));
                    lineStart = i;
                    i--;
                    width = 0;
                } else {
                    // The text after the space moves to the new line, so its width is kept; e.g. a
                    // running width of 70 with the space reached at 40 leaves 30.
                    width -= lastSpaceWidth;
                    output.add(new String(ch, lineStart, lastSpace - lineStart));
                    lineStart = lastSpace + 1;
                    lastSpace = -1;
                }
                firstLineWidth = lineWidth;
                continue;
            }
            if(c == ' ' || c == '\t') {
                lastSpace = i;
                lastSpaceWidth = width;
            }
        }

        // The remainder is always appended, so empty text still yields one empty line.
        output.add(new String(ch, lineStart, ch.length - lineStart));
    }

    public static char toHexDigit(int i) {
        // Values 10 to 15 map to 'A' to 'F' and lower values to '0' to '9'; e.g. 11 gives 'B'.
        return i >= 10 ? (char)(65 + (i - 10)) : (char)(48 + i);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ls");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
