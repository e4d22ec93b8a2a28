/*
 * Editable date-time field that keeps its value both in a Calendar and as fixed text "DD-MM-YYYY
 * HH:MM:SS". A digit typed over the character at the cursor is parsed back, clamped into range and
 * stored in the Calendar, and setDate then rebuilds the text from it. Left and right moves skip
 * separator positions, and onShow keeps the cursor cell in view by shifting scrollX. paint draws a
 * label row above a bordered box that holds the text and, when focused, a highlighted cursor cell.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class DateField2 extends Component2 {
    /**
     * 0 shows and edits only the first ten characters, the date; any other value uses the full
     * text.
     */
    private int displayMode;
    private Calendar calendar;
    private Font font;
    private String text = "00-00-0000 00:00:00";
    /**
     * Index into text of the character being edited; navigation keeps it off separator positions.
     */
    private int cursor;
    /**
     * Start index of the day, month, year, hour, minute and second in text; the year is four
     * characters wide and the rest are two.
     */
    private int[] fieldStarts = new int[]{0, 3, 6, 11, 14, 17};
    private int[] separators = new int[]{2, 5, 10, 13, 16};
    /**
     * Left edge of the text in absolute x; setPosition moves it with the component, and onShow
     * shifts it to keep the cursor visible.
     */
    private int scrollX;
    private int textColor = 0xcd4800;
    private int cursorTextColor = 0xffffff;
    private int cursorColor = 0xcd4800;
    private int cursorWidth, cursorX;
    private static int[] daysInMonth;
    private String label;

    static {
        CalraRel.classLoaded("oz");
        daysInMonth = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    }

    public DateField2(String string, int width, int displayMode) {
        label = string;
        this.width = width;
        this.displayMode = displayMode;
        this.font = Font.getDefaultFont();
        // Two rows, each baseline plus 6 pixels high: the label above and the text box below.
        this.height = (this.font.getBaselinePosition() + 2 + 4) * 2;
        this.setDate(null);
    }

    public final void setPosition(int n, int n2) {
        scrollX += n - x;
        super.setPosition(n, n2);
    }

    public final void onShow() {
        char c2 = this.text.charAt(this.cursor);
        cursorWidth = this.font.charWidth(c2);
        // cursorX is the left edge of the cursor's character: scrollX + 2 plus the width of all
        // text before it.
        cursorX = scrollX + 2;
        if (this.cursor > 0) {
            cursorX = cursorX + this.font.stringWidth(this.text.substring(0, this.cursor));
        }

        if (cursorX + cursorWidth > width - 2) {
            scrollX -= cursorX + cursorWidth - width - 2;
            cursorX -= cursorX + cursorWidth - width - 2;
        } else {
            if (cursorX < x + 2) {
                scrollX += x + 2 - cursorX;
                cursorX += x + 2 - cursorX;
            }
        }
    }

    private void normalizeAndApply() {
        int[] dateParts = new int[6];
        int n = 0;
        for (int i = 0; i < fieldStarts.length - 1; i++) {
            int n2 = i == 2 ? 4 : 2;
            int n3 = fieldStarts[i];
            dateParts[i] = Integer.parseInt(text.substring(n3, n3 + n2));
        }
        dateParts[5] = Integer.parseInt(text.substring(text.length() - 2));
        // clamp the typed values into valid ranges
        if (dateParts[1] > 12) {
            dateParts[1] = 12;
        } else {
            if (dateParts[1] < 1) dateParts[1] = 1;
        }
        // Runs after the month clamp because the day limit is looked up by month, so a month of 35
        // must already be 12. For example, 31-04 becomes 30-04.
        if (dateParts[0] < 1) {
            dateParts[0] = 1;
        } else {
            if (dateParts[0] > daysInMonth[dateParts[1] - 1]) dateParts[0] = daysInMonth[dateParts[1] - 1];
        }
        if (dateParts[2] < 0) dateParts[2] = 1;
        // Hour 24 wraps to 0, and 25 through 99 become 23.
        if (dateParts[3] == 24) {
            dateParts[3] = 0;
        } else {
            if (dateParts[3] > 24) dateParts[3] = 23;
        }
        if (dateParts[4] > 59) dateParts[4] = 59;
        if (dateParts[5] > 59) dateParts[5] = 59;
        try {
            calendar.set(Calendar.DAY_OF_MONTH, dateParts[0]);
            calendar.set(Calendar.MONTH, dateParts[1] - 1);
            calendar.set(Calendar.YEAR, dateParts[2]);
            calendar.set(Calendar.HOUR_OF_DAY, dateParts[3]);
            calendar.set(Calendar.MINUTE, dateParts[4]);
            calendar.set(Calendar.SECOND, dateParts[5]);
        } catch (Exception exception) {
        }
        try {
            // setDate rebuilds text from the Calendar, so the typed string is replaced by the
            // clamped value.
            this.setDate(calendar.getTime());
        } catch (IllegalArgumentException illegalArgumentException) {
            // February 29 in a non-leap year
            if (dateParts[1] == 2) calendar.set(Calendar.DAY_OF_MONTH, 28);
            this.setDate(calendar.getTime());
        }
    }

    public final void setDate(Date date) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getDefault());
        }
        if (date == null) date = new Date(System.currentTimeMillis());
        calendar.setTime(date);
        StringBuffer stringBuffer = new StringBuffer(19);
        int n = calendar.get(Calendar.YEAR);
        int n2 = calendar.get(Calendar.MONTH) + 1;
        int n3 = calendar.get(Calendar.DAY_OF_MONTH);
        int n4 = calendar.get(Calendar.HOUR_OF_DAY);
        int n5 = calendar.get(Calendar.MINUTE);
        int n6 = calendar.get(Calendar.SECOND);
        if (n3 < 10) stringBuffer.append('0');
        stringBuffer.append(n3);
        stringBuffer.append('-');
        if (n2 < 10) stringBuffer.append('0');
        stringBuffer.append(n2);
        stringBuffer.append('-');
        // The year is zero-padded to four digits so every field stays at its fieldStarts offset;
        // for example, 987 becomes "0987".
        if (n < 10) {
            stringBuffer.append("000");
        } else {
            if (n < 100) {
                stringBuffer.append("00");
            } else {
                if (n < 1000) stringBuffer.append('0');
            }
        }
        stringBuffer.append(n);
        stringBuffer.append(' ');
        if (n4 < 10) stringBuffer.append('0');
        stringBuffer.append(n4);
        stringBuffer.append(':');
        if (n5 < 10) stringBuffer.append('0');
        stringBuffer.append(n5);
        stringBuffer.append(':');
        if (n6 < 10) stringBuffer.append('0');
        stringBuffer.append(n6);
        this.text = stringBuffer.toString();
    }

    public final long getTimeMillis() {
        return calendar.getTime().getTime();
    }

    public final void paint(Graphics graphics) {
        int n = graphics.getClipWidth();
        int n2 = graphics.getClipHeight();
        int n3 = graphics.getClipX();
        int n4 = graphics.getClipY();
        graphics.setFont(this.font);
        graphics.setColor(0x777777);
        graphics.drawString(label, this.x, this.y, 0);
        // n5 is the top of the box, one label row below y, and n6 is the rest of the height. With
        // baseline 13 both are 19.
        int n5 = y + (font.getBaselinePosition() + 2) + 4;
        int n6 = height - (font.getBaselinePosition() + 2) - 4;
        graphics.setColor(0xffffff);
        if (selected) graphics.setColor(0xcdffff);
        graphics.fillRect(x, n5, width, n6);
        graphics.setColor(0);
        if (selected) graphics.setColor(255);
        graphics.drawRect(x, n5, width, n6);
        graphics.setColor(0x949494);
        if (selected) graphics.setColor(0xa2a3ff);
        graphics.drawLine(x + 1, n5 + 1, x + 1, n5 + n6 - 1);
        graphics.drawLine(x + 1, n5 + 1, x + width - 1, n5 + 1);
        // Text and cursor are clipped to the inside of the box, and the saved clip is restored at
        // the end so later drawing is not limited to it.
        graphics.clipRect(x + 2, n5, width - 4, n6 + 2);
        graphics.setColor(textColor);
        if (displayMode == 0) {
            graphics.drawString(text.substring(0, 10), scrollX + 5, n5 + 2, 0);
        } else {
            graphics.drawString(text, scrollX + 5, n5 + 2, 0);
        }
        if (focused) {
            graphics.setColor(cursorColor);
            graphics.fillRect(cursorX + 3, n5 + 2, this.cursorWidth, n6 - 4);
            graphics.setColor(cursorTextColor);
            graphics.drawChar(text.charAt(cursor), cursorX + 3, n5 + 2, 0);
        }
        graphics.setClip(n3, n4, n, n2);
    }

    public final void handleKey(int n, int n2) {
        // Key codes 48 to 57 are the characters '0' to '9'. The digit replaces the character at
        // the cursor, then the value is normalized and the cursor moves right.
        if (n >= 48 && n <= 57) {
            int n3 = n - 48;
            if (cursor == 0) {
                text = new StringBuffer().append(n3).append(text.substring(1)).toString();
            } else {
                if (cursor == text.length() - 1) {
                    text = new StringBuffer().append(text.substring(0, text.length() - 1)).append(n3).toString();
                } else {
                    text = new StringBuffer().append(text.substring(0, cursor)).append(n3).append(text.substring(cursor + 1)).toString();
                }
            }
            dirty = true;
            this.normalizeAndApply();
            this.advanceCursor();
        } else {
            if (n2 == 2) {
                cursor = cursor == 0 ? 0 : cursor - 1;
                // Separators are never next to each other or at index 0, so one extra step always
                // lands on a digit; for example, 3 goes to 2, a separator, then to 1.
                if (this.isSeparator(cursor)) cursor -= 1;
                dirty = true;
                this.onShow();
            } else {
                if (n2 == 5) {
                    dirty = true;
                    this.advanceCursor();
                }
            }
        }
    }

    private void advanceCursor() {
        if (this.displayMode == 0) {
            // Stops at the last year digit (9) in date mode or the last second digit (18). Landing
            // on a separator skips it; for example, 9 goes to 11 in full mode.
            cursor = cursor == 9 ? 9 : cursor + 1;
        } else {
            cursor = cursor == 18 ? 18 : cursor + 1;
        }
        if (this.isSeparator(cursor)) cursor += 1;
        this.onShow();
    }

    private boolean isSeparator(int n) {
        for (int i = 0; i < separators.length; i++) {
            if (n == separators[i]) return true;
        }
        return false;
    }

    public final void unfocus() {
        // Each call flips focus; gaining focus recomputes the cursor cell.
        focused = !focused;
        if (focused) this.onShow();
        dirty = true;
    }

    public static void staticClinitSuperClone() {
        // Repeats the static initializer, including refilling daysInMonth.
        CalraRel.classLoaded("oz");
        daysInMonth = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    }

    public static void staticSuperCleaningRoutine() {
    }
}
