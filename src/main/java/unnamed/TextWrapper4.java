/*
 * Splits text into lines that fit a pixel width for a given Font. wrapTextWords returns the text
 * whole when the width is not positive, when it fits without newlines, or when it has at most one
 * character. Otherwise it cuts at each newline and hands any piece that is too wide to wrapLines,
 * which breaks lines by measured character widths. Lines after a break are measured against
 * indentWidth instead of maxWidth.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import calrarel.CalraRel;

public final class TextWrapper4 {


    public static String[] wrapText (String text, Font font, int maxWidth, int indentWidth) {
        // Always allows breaks at spaces and tabs.
        return wrapTextWords(text, font, maxWidth, indentWidth, true);
    }

 public static String[] wrapTextWords (String value, Font font, int maxWidth, int indentWidth, boolean wrapOnSpace) {

        if (maxWidth <= 0) {

            return new String[]{value};

        }
        int lineWidth;
        boolean manualBreaks = value.indexOf('\n') != -1;

        // && binds tighter than ||, so a one-character string is returned whole even if it is
        // wider than maxWidth.
        if (font.stringWidth(value) <= maxWidth && !manualBreaks || value.length() <= 1) {
            return new String[]{value};
        }

        ItemList2 lines = new ItemList2();

        if (!manualBreaks) {
            wrapLines(value, font, maxWidth, indentWidth, lines, wrapOnSpace);
        } else {

            char[] chars = value.toCharArray();
            int linestart = 0;
            for (int i = 0; i < chars.length; i++) {

                char ch = chars[i];

                if (ch == '\n' || i == chars.length - 1) {

                    String line = null;

                    // The final segment has no trailing newline, so one more character is taken to
                    // keep its last character.
                    if (i == chars.length - 1) {
                        line = new String(chars, linestart, i + 1 - linestart);
                    } else {
                        line = new String(chars, linestart, i - linestart);
                    }

                    lineWidth = font.stringWidth(line);

                    if (lineWidth <= maxWidth) {
                        lines.add(line);
                    } else {

                        wrapLines(line, font, maxWidth, indentWidth, lines, wrapOnSpace);
                    }

                    linestart = i + 1;

                }
            }

        }

        // ItemList2 exposes its backing array and count, and only the first size entries are
        // copied.
        String[] result = new String[lines.size];
        System.arraycopy(lines.items, 0, result, 0, lines.size);
        return result;

    }

    private static void wrapLines (String value, Font font, int maxWidth, int indentWidth, ItemList2 lines, boolean wrapOnSpace) {

        char[] chars = value.toCharArray();
        char chr;
        int lastSpace = -1,
                lastSpaceWidth = 0,
                linestart = 0,
                lineWidth = 0;

        for (int i = 0; i < chars.length; i++) {

            chr = chars[i];
            lineWidth += font.charWidth(chr);

            if (chr == '\n') {

                lines.add(new String(chars, linestart, i - linestart));

                maxWidth = indentWidth;
                linestart = i + 1;
                lineWidth = 0;
                lastSpace = -1;

                i = linestart;

                continue;

            } else if (lineWidth >= maxWidth) {

                if (lastSpace == -1) {

                    // With no space to break at, the line ends before the current character, but
                    // at least one character is emitted so the loop advances; i is reset so the
                    // next pass measures that character afresh.
                    int breakAt = Math.max(i, linestart + 1);
                    lines.add(new String(chars, linestart, breakAt - linestart));

                    linestart = breakAt;
                    i = breakAt - 1;
                    lineWidth = 0;

                } else {

                    // Drops the space itself; lastSpaceWidth includes it, so subtracting leaves
                    // the width after it. Example: 6 px characters, maxWidth 24, "ab cd": at 'c'
                    // the width is 24, "ab" is emitted and the width becomes 6.
                    lines.add(new String(chars, linestart, lastSpace - linestart));

                    linestart = lastSpace + 1;
                    lineWidth -= lastSpaceWidth;
                    lastSpace = -1;

                }

                maxWidth = indentWidth;
                continue;

            }

            if ((chr == ' ' || chr == '\t') && wrapOnSpace) {

                lastSpace = i;
                lastSpaceWidth = lineWidth;

            }
        }
        lines.add(new String(chars, linestart, chars.length - linestart));

    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ny");
    }

    
    static {

        CalraRel.classLoaded("ny");
            }
        }
