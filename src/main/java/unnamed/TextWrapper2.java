/*
 * Breaks text into display lines that fit pixel widths measured with an LCDUI Font. wrap returns
 * early when no split is needed, and it splits text that has newlines at each newline. Only the
 * pieces that are too wide go to wrapLine, which breaks a piece at the last space or tab, or
 * mid-word when there is none. The lines are collected in an ItemList and copied into an array of
 * the exact size.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import calrarel.CalraRel;

public final class TextWrapper2 {
    static {
        CalraRel.classLoaded("fo");
    }

    /**
     * Same as the five-argument wrap, with breaking at spaces turned on.
     */
    public static String[] wrap(String text, Font font, int width, int width2) {
        return TextWrapper2.wrap(text, font, width, width2, true);
    }

    public static String[] wrap(String text, Font font, int width, int width2, boolean breakAtSpaces) {
        // A width of zero or less returns the whole text as a single line.
        if (width <= 0) {
            return new String[]{text};
        }
        int hasNewline = text.indexOf(10) != -1 ? 1 : 0;
        int textWidth = font.stringWidth(text);
        // Text that fits and has no newline comes back as is, and so does any text of one
        // character or less, even if it is too wide.
        if (textWidth <= width && hasNewline == 0 || text.length() <= 1) {
            return new String[]{text};
        }
        ItemList itemList = new ItemList();
        if (hasNewline == 0) {
            TextWrapper2.wrapLine(text, font, width, width2, itemList, breakAtSpaces);
        } else {
            char[] c = text.toCharArray();
            int lineStart = 0;
            int i = 0;
            while (i < c.length) {
                String line;
                char ch = c[i];
                if (ch == '\n' || i == c.length - 1) {
                    // The last character closes the final piece and is kept in it, while a newline
                    // that ends a piece is left out.
                    line = i == c.length - 1 ? new String(c, lineStart, i + 1 - lineStart) : new String(c, lineStart, i - lineStart);
                    if (font.stringWidth(line) <= width) {
                        itemList.add(line);
                    } else {
                        // Each piece starts again at width for its first line, so width2 applies
                        // only inside a piece.
                        TextWrapper2.wrapLine(line, font, width, width2, itemList, breakAtSpaces);
                    }
                    lineStart = i + 1;
                }
                ++i;
            }
        }
        String[] stringArray = new String[itemList.count];
        System.arraycopy(itemList.elements, 0, stringArray, 0, itemList.count);
        return stringArray;
    }

    // Splits one line to fit; the first line uses width, all following lines width2.
    private static void wrapLine(String text, Font font, int width, int width2, ItemList itemList, boolean breakAtSpaces) {
        char[] c = text.toCharArray();
        int lineStart = 0;
        int lastSpace = -1;
        int widthAtSpace = 0;
        int lineWidth = 0;
        int i = 0;
        while (i < c.length) {
            char ch = c[i];
            lineWidth += font.charWidth(ch);
            // A newline ends the current line, and the next line is measured against width2.
            if (ch == '\n') {
                itemList.add(new String(c, lineStart, i - lineStart));
                lastSpace = -1;
                lineStart = i + 1;
                lineWidth = 0;
                width = width2;
                i = lineStart;
            } else if (lineWidth >= width) {
                // With no space seen, the line is cut before the character that overflowed, and i
                // steps back so that character starts the next line. If that character alone
                // overflows, it is taken as a one-character line so the loop still moves forward.
                if (lastSpace == -1) {
                    if (i == lineStart) {
                        ++i;
                    }
                    itemList.add(new String(c, lineStart, i - lineStart));
                    lineStart = i--;
                    lineWidth = 0;
                } else {
                    // Cutting at the last space keeps the width of the characters after it; e.g.
                    // with the space reached at 40 and the line at 55, the new line starts at 15.
                    // The space itself is dropped.
                    lineWidth -= widthAtSpace;
                    itemList.add(new String(c, lineStart, lastSpace - lineStart));
                    lineStart = lastSpace + 1;
                    lastSpace = -1;
                }
                width = width2;
            } else if ((ch == ' ' || ch == '\t') && breakAtSpaces) {
                lastSpace = i;
                widthAtSpace = lineWidth;
            }
            ++i;
        }
        // Whatever text remains, possibly empty, becomes the last line.
        itemList.add(new String(c, lineStart, c.length - lineStart));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
