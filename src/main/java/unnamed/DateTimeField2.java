/*
 * Edits a date and time in place as a fixed 19-character digit string "DD-MM-YYYY HH:MM:SS", drawn
 * as a label above a bordered box. A digit key overwrites the character under the cursor.
 * applyDateText then parses the six fields, clamps them and writes them into the Calendar, and
 * setDate rebuilds the text from the Calendar after each digit. The cursor steps over separator
 * positions, and onShow shifts scrollX to keep it visible. Display mode 0 shows and edits only the
 * first 10 characters, the date; other modes show the full string.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class DateTimeField2 extends Widget2 {
    private int displayMode;
    private Calendar calendar;
    private Font font;
    /**
     * Month lengths are indexed by month - 1. February is given 29, so day 29 passes the clamp in
     * every year.
     */
    private static int[] daysInMonth;
    private String text = "00-00-0000 00:00:00";
    private int cursorIndex;
    /**
     * Start offsets of day, month, year, hour, minute and second in text. separatorIndices lists
     * the '-', ' ' and ':' positions that the cursor skips.
     */
    private int[] fieldStarts = new int[] {0, 3, 6, 11, 14, 17};
    private int[] separatorIndices = new int[] {2, 5, 10, 13, 16};
    /**
     * Absolute x at which the text starts. setPosition moves it along with the widget, and onShow
     * shifts it to keep the cursor in view.
     */
    private int scrollX;
    private int textColor = 13453312;
    private int cursorTextColor = 16777215;
    private int cursorColor = 13453312;
    private int cursorWidth;
    private int cursorX;
    private String label;

    static {
        CalraRel.classLoaded("gp");
        daysInMonth = new int[] {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    }

    public DateTimeField2(String label, int width, int mode) {
        this.label = label;
        this.width = width;
        displayMode = mode;
        font = Font.getDefaultFont();
        // Two rows, the label line and the box, each one font line (baseline + 2) plus 4 pixels
        // tall.
        height = 2 * (font.getBaselinePosition() + 2 + 4);
        setDate((Date)null);
    }

    public final void setPosition(int x, int y) {
        // Shifts scrollX by the move delta so the horizontal scroll survives repositioning; moving
        // from x 0 to x 10 adds 10 to scrollX.
        scrollX += x - this.x;
        super.setPosition(x, y);
    }

    public final void onShow() {
        // Places the cursor at scrollX + 2 plus the width of the text before it, and sizes it to
        // the character under it.
        char ch = text.charAt(cursorIndex);
        cursorWidth = font.charWidth(ch);
        cursorX = scrollX + 2;
        if(cursorIndex > 0) {
            cursorX += font.stringWidth(text.substring(0, cursorIndex));
        }

        // If the cursor's right edge passes width - 2, cursor and text move left together by the
        // computed amount. If the cursor lies left of x + 2, both move right so the cursor lands
        // on x + 2.
        if(cursorX + cursorWidth > width - 2) {
            scrollX -= cursorX + cursorWidth - width - 2;
            cursorX -= cursorX + cursorWidth - width - 2;
        } else if(cursorX < x + 2) {
            scrollX += x + 2 - cursorX;
            cursorX += x + 2 - cursorX;
        }

    }

    private void applyDateText() {
        int[] values = new int[6];
        int idx = 0;

        int len;
        // Reads the first five fields by offset, taking 4 digits for the year (index 2) and 2 for
        // the others. Seconds come from the last two characters.
        for(len = 0; len < fieldStarts.length - 1; ++len) {
            int field = len == 2?4:2;
            int offset = fieldStarts[len];
            String currentValue = text.substring(offset, offset + field);
            values[len] = Integer.parseInt(currentValue);
        }

        values[5] = Integer.parseInt(text.substring(text.length() - 2));
        // Month is clamped to 1..12 first because the day clamp indexes daysInMonth by it. For
        // example, typing 1 over the tens of month 03 gives 13, which becomes 12.
        if(values[1] > 12) {
            values[1] = 12;
        } else if(values[1] < 1) {
            values[1] = 1;
        }

        if(values[0] < 1) {
            values[0] = 1;
        } else if(values[0] > daysInMonth[values[1] - 1]) {
            values[0] = daysInMonth[values[1] - 1];
        }

        // A negative year becomes 1. Hour 24 wraps to 0 and anything larger becomes 23. Minutes
        // and seconds above 59 become 59.
        if(values[2] < 0) {
            values[2] = 1;
        }

        if(values[3] == 24) {
            values[3] = 0;
        } else if(values[3] > 24) {
            values[3] = 23;
        }

        if(values[4] > 59) {
            values[4] = 59;
        }

        if(values[5] > 59) {
            values[5] = 59;
        }

        // An exception from any set call is swallowed, and the fields set before it stay in place.
        try {
            calendar.set(Calendar.DAY_OF_MONTH, values[0]);
            calendar.set(Calendar.MONTH, values[1] - 1);
            calendar.set(Calendar.YEAR, values[2]);
            calendar.set(Calendar.HOUR_OF_DAY, values[3]);
            calendar.set(Calendar.MINUTE, values[4]);
            calendar.set(Calendar.SECOND, values[5]);
        } catch (Exception e) {
        }

        // If getTime rejects the fields with IllegalArgumentException and the month is February,
        // the day drops to 28 before the text is rebuilt. For any other month, the same call is
        // simply repeated.
        try {
            setDate(calendar.getTime());
        } catch (IllegalArgumentException e) {
            if(values[1] == 2) {
                calendar.set(Calendar.DAY_OF_MONTH, 28);
            }

            setDate(calendar.getTime());
        }

    }

    public final void setDate(Date d) {
        // The Calendar is created on the first call, which the constructor makes, and uses the
        // default time zone.
        if(calendar == null) {
            calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getDefault());
        }

        if(d == null) {
            d = new Date(System.currentTimeMillis());
        }

        calendar.setTime(d);
        // Each field is zero-padded to its fixed width so the offsets in fieldStarts stay valid. A
        // year below 1000 gets leading zeros up to four digits.
        StringBuffer buf = new StringBuffer(19);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        if(day < 10) {
            buf.append('0');
        }

        buf.append(day);
        buf.append('-');
        if(month < 10) {
            buf.append('0');
        }

        buf.append(month);
        buf.append('-');
        if(year < 10) {
            buf.append("000");
        } else if(year < 100) {
            buf.append("00");
        } else if(year < 1000) {
            buf.append('0');
        }

        buf.append(year);
        buf.append(' ');
        if(hour < 10) {
            buf.append('0');
        }

        buf.append(hour);
        buf.append(':');
        if(min < 10) {
            buf.append('0');
        }

        buf.append(min);
        buf.append(':');
        if(sec < 10) {
            buf.append('0');
        }

        buf.append(sec);
        text = buf.toString();
    }

    public final long getTimeMillis() {
        // Reads the Calendar, which applyDateText updates after every typed digit.
        Date d = calendar.getTime();
        return d.getTime();
    }

    public final void paint(Graphics g) {
        // The current clip is saved because the text is clipped to the box, and the original clip
        // is restored at the end.
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        g.setFont(font);
        g.setColor(7829367);
        g.drawString(label, x, y, 0);
        // the input box sits below the label line
        int boxY = y + (font.getBaselinePosition() + 2) + 4;
        int boxHeight = height - (font.getBaselinePosition() + 2) - 4;
        g.setColor(16777215);
        if(selected) {
            g.setColor(13500415);
        }

        g.fillRect(x, boxY, width, boxHeight);
        g.setColor(0);
        if(selected) {
            g.setColor(255);
        }

        g.drawRect(x, boxY, width, boxHeight);
        g.setColor(9737364);
        if(selected) {
            g.setColor(10658815);
        }

        g.drawLine(x + 1, boxY + 1, x + 1, boxY + boxHeight - 1);
        g.drawLine(x + 1, boxY + 1, x + width - 1, boxY + 1);
        g.clipRect(x + 2, boxY, width - 4, boxHeight + 2);
        g.setColor(textColor);
        // Mode 0 draws only the date part, characters 0 to 9.
        if(displayMode == 0) {
            g.drawString(text.substring(0, 10), scrollX + 5, boxY + 2, 0);
        } else {
            g.drawString(text, scrollX + 5, boxY + 2, 0);
        }

        // When focused, the character under the cursor is redrawn in cursorTextColor over a filled
        // block of cursorColor.
        if(focused) {
            g.setColor(cursorColor);
            g.fillRect(cursorX + 3, boxY + 2, cursorWidth, boxHeight - 4);
            g.setColor(cursorTextColor);
            g.drawChar(text.charAt(cursorIndex), cursorX + 3, boxY + 2, 0);
        }

        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    public final void handleKey(int keyCode, int gameAction) {
        int number;
        // Key codes 48 to 57 are the characters '0' to '9'. The digit replaces the character at
        // cursorIndex, with separate cases for the first and last index.
        if(keyCode >= 48 && keyCode <= 57) {
            number = keyCode - 48;
            if(cursorIndex == 0) {
                text = new StringBuffer().append(number).append(text.substring(1)).toString();
            } else if(cursorIndex == text.length() - 1) {
                text = new StringBuffer().append(text.substring(0, text.length() - 1)).append(number).toString();
            } else {
                text = new StringBuffer().append(text.substring(0, cursorIndex)).append(number).append(text.substring(cursorIndex + 1)).toString();
            }

            // Normalizing before advancing corrects an out-of-range entry at once. For example,
            // typing 7 over the tens of minute 07 gives 77, which is shown as 59.
            changed = true;
            applyDateText();
            advanceCursor();
        } else if(gameAction == 2) {
            cursorIndex = cursorIndex == 0?0:cursorIndex - 1;
            if(isSeparator(cursorIndex)) {
                --cursorIndex;
            }

            changed = true;
            onShow();
        } else if(gameAction == 5) {
            changed = true;
            advanceCursor();
        }

    }

    private void advanceCursor() {
        // The cursor stops at the last date digit (9) in mode 0 and at the last seconds digit (18)
        // otherwise. A landing on a separator takes one more step, which is enough because no two
        // separators are adjacent.
        if(displayMode == 0) {
            cursorIndex = cursorIndex == 9?9:cursorIndex + 1;
        } else {
            cursorIndex = cursorIndex == 18?18:cursorIndex + 1;
        }

        if(isSeparator(cursorIndex)) {
            ++cursorIndex;
        }

        onShow();
    }

    private boolean isSeparator(int index) {
        for(int i = 0; i < separatorIndices.length; ++i) {
            if(index == separatorIndices[i]) {
                return true;
            }
        }

        return false;
    }

    /**
     * Toggles focus rather than setting it. Only gaining focus recomputes the cursor position.
     */
    public final void resetFocus() {
        focused = !focused;
        if(focused) {
            onShow();
        }

        changed = true;
    }

    /**
     * Makes the same CalraRel.classLoaded call as the static initializer and rebuilds daysInMonth.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gp");
        daysInMonth = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    }

    public static void staticSuperCleaningRoutine() {
    }
}
