/*
 * Edits a date and time held in a Calendar through the fixed text "dd-MM-yyyy HH:mm:ss",
 * overwriting one digit at a time under a cursor. Each digit key rewrites the text; applyText then
 * parses all six fields, clamps them and stores them in the calendar. It then calls setDate, which
 * rebuilds the text from the calendar. LEFT and RIGHT move the cursor and skip separators, while
 * scrollToCursor shifts the text so the cursor stays inside the box. Display mode 0 shows and
 * edits only the date part.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class DateTimeField extends Widget {
  /**
   * Mode 0 limits drawing and cursor movement to the 10-character date; any other value covers all
   * 19 characters.
   */
  private int displayMode;
  private Calendar calendar;
  private Font font;
  /**
   * February gets 29 days, so a 29th passes the clamp and the non-leap case is handled when
   * setDate fails.
   */
  private static int[] daysInMonth;
  // Layout is "dd-MM-yyyy HH:mm:ss".
  private String text = "00-00-0000 00:00:00";
  private int cursorPos;
  /**
   * Start index of each of the six numeric fields in text; separatorPositions lists the characters
   * the cursor skips.
   */
  private int[] fieldStarts = new int[] {0, 3, 6, 11, 14, 17};
  private int[] separatorPositions = new int[] {2, 5, 10, 13, 16};
  /**
   * Absolute x of the text origin; setPosition moves it by the same delta as the widget, so
   * scrolling survives relocation.
   */
  private int scrollX;
  private int textColor = 13453312;
  private int cursorColor = 16777215;
  private int highlightColor = 13453312;
  private int cursorCharWidth;
  private int cursorX;
  private String label;

  static {
    CalraRel.classLoaded("cn");
    daysInMonth = new int[] {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
  }

  public DateTimeField(String label, int width, int displayMode) {
    this.label = label;
    this.width = width;
    this.displayMode = displayMode;
    this.font = Font.getDefaultFont();
    // Two rows, one for the label and one for the input box, each baseline plus 6 px.
    this.height = 2 * (this.font.getBaselinePosition() + 2 + 4);
    this.setDate((Date)null);
  }
  public final void setPosition(int x, int y) {
    this.scrollX += x - this.x;
    super.setPosition(x, y);
  }
  public final void scrollToCursor() {
    char cursorChar = this.text.charAt(this.cursorPos);
    this.cursorCharWidth = this.font.charWidth(cursorChar);
    this.cursorX = this.scrollX + 2;
    if(this.cursorPos > 0) {
      this.cursorX += this.font.stringWidth(this.text.substring(0, this.cursorPos));
    }

    // Scrolls just enough to bring the cursor back; e.g. width 100, cursorX 98 and a char width of
    // 8 give 106 - 100 - 2 = 4, so scrollX and cursorX both drop by 4.
    if(this.cursorX + this.cursorCharWidth > this.width - 2) {
      this.scrollX -= this.cursorX + this.cursorCharWidth - this.width - 2;
      this.cursorX -= this.cursorX + this.cursorCharWidth - this.width - 2;
    } else if(this.cursorX < this.x + 2) {
      this.scrollX += this.x + 2 - this.cursorX;
      this.cursorX += this.x + 2 - this.cursorX;
    }

  }
  // Parses the edited text, clamps each field and writes it back to the calendar.
  private void applyText() {
    int[] values = new int[6];
    int offset = 0;

    int length;
    int start;
    // Reads fields 0 to 4 at their start offsets, four digits for the year and two for the rest;
    // the seconds come from the last two characters.
    for(int field = 0; field < this.fieldStarts.length - 1; field++) {
      length = field == 2?4:2;
      start = this.fieldStarts[field];
      values[field] = Integer.parseInt(this.text.substring(start, start + length));
    }

    values[5] = Integer.parseInt(this.text.substring(this.text.length() - 2));
    // The month is clamped first because the day limit depends on it; e.g. 31-04 becomes 30-04,
    // and month 00 becomes 01.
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

    if(values[2] < 0) {
      values[2] = 1;
    }

    // An hour of 24 wraps to 0 and anything higher becomes 23; minutes and seconds above 59 are
    // capped at 59.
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

    // An exception from one set is swallowed and leaves the later fields in this block unset.
    try {
      this.calendar.set(Calendar.DAY_OF_MONTH, values[0]);
      this.calendar.set(Calendar.MONTH, values[1] - 1);
      this.calendar.set(Calendar.YEAR, values[2]);
      this.calendar.set(Calendar.HOUR_OF_DAY, values[3]);
      this.calendar.set(Calendar.MINUTE, values[4]);
      this.calendar.set(Calendar.SECOND, values[5]);
    } catch (Exception ignored) {
      ;
    }

    // If IllegalArgumentException is thrown, only a February date is pulled back to the 28th
    // before the retry; a second failure propagates.
    try {
      this.setDate(this.calendar.getTime());
    } catch (IllegalArgumentException invalidDate) {
      // 29 February in a year that is not a leap year
      if(values[1] == 2) {
        this.calendar.set(Calendar.DAY_OF_MONTH, 28);
      }

      this.setDate(this.calendar.getTime());
    }

  }
  public final void setDate(Date date) {
    // The calendar is created on first use in the default time zone and reused for every later
    // date.
    if(this.calendar == null) {
      this.calendar = Calendar.getInstance();
      this.calendar.setTimeZone(TimeZone.getDefault());
    }

    if(date == null) {
      date = new Date(System.currentTimeMillis());
    }

    this.calendar.setTime(date);
    StringBuffer buffer = new StringBuffer(19);
    int year = this.calendar.get(Calendar.YEAR);
    int month = this.calendar.get(Calendar.MONTH) + 1;
    int day = this.calendar.get(Calendar.DAY_OF_MONTH);
    int hour = this.calendar.get(Calendar.HOUR_OF_DAY);
    int minute = this.calendar.get(Calendar.MINUTE);
    int second = this.calendar.get(Calendar.SECOND);
    // Zero-pads each field to the layout widths, so for years up to 9999 the text has 19
    // characters and fieldStarts stays valid. E.g. 5 March 987 at 7:04:09 gives "05-03-0987
    // 07:04:09".
    if(day < 10) {
      buffer.append('0');
    }

    buffer.append(day);
    buffer.append('-');
    if(month < 10) {
      buffer.append('0');
    }

    buffer.append(month);
    buffer.append('-');
    if(year < 10) {
      buffer.append("000");
    } else if(year < 100) {
      buffer.append("00");
    } else if(year < 1000) {
      buffer.append('0');
    }

    buffer.append(year);
    buffer.append(' ');
    if(hour < 10) {
      buffer.append('0');
    }

    buffer.append(hour);
    buffer.append(':');
    if(minute < 10) {
      buffer.append('0');
    }

    buffer.append(minute);
    buffer.append(':');
    if(second < 10) {
      buffer.append('0');
    }

    buffer.append(second);
    this.text = buffer.toString();
  }
  /**
   * Gives the last applied value; every digit edit goes through applyText first.
   */
  public final long getTimeMillis() {
    return this.calendar.getTime().getTime();
  }
  public final void paint(Graphics graphics) {
    // The clip is saved so the box clip set below can be undone at the end.
    int clipWidth = graphics.getClipWidth();
    int clipHeight = graphics.getClipHeight();
    int clipX = graphics.getClipX();
    int clipY = graphics.getClipY();
    graphics.setFont(this.font);
    graphics.setColor(7829367);
    graphics.drawString(this.label, this.x, this.y, 0);
    // The box sits below the label row and takes the rest of the widget's height.
    int boxY = this.y + this.font.getBaselinePosition() + 2 + 4;
    int boxHeight = this.height - (this.font.getBaselinePosition() + 2) - 4;
    graphics.setColor(16777215);
    if(this.selected) {
      graphics.setColor(13500415);
    }

    graphics.fillRect(this.x, boxY, this.width, boxHeight);
    graphics.setColor(0);
    if(this.selected) {
      graphics.setColor(255);
    }

    graphics.drawRect(this.x, boxY, this.width, boxHeight);
    graphics.setColor(9737364);
    if(this.selected) {
      graphics.setColor(10658815);
    }

    graphics.drawLine(this.x + 1, boxY + 1, this.x + 1, boxY + boxHeight - 1);
    graphics.drawLine(this.x + 1, boxY + 1, this.x + this.width - 1, boxY + 1);
    // Clipping to the box's inner width hides text scrolled past its edges.
    graphics.clipRect(this.x + 2, boxY, this.width - 4, boxHeight + 2);
    graphics.setColor(this.textColor);
    if(this.displayMode == 0) {
      graphics.drawString(this.text.substring(0, 10), this.scrollX + 5, boxY + 2, 0);
    } else {
      graphics.drawString(this.text, this.scrollX + 5, boxY + 2, 0);
    }

    if(this.editing) {
      graphics.setColor(this.highlightColor);
      // cursorX + 3 equals the text origin scrollX + 5 plus the width of the preceding characters,
      // so the block covers the cursor character exactly.
      graphics.fillRect(this.cursorX + 3, boxY + 2, this.cursorCharWidth, boxHeight - 4);
      graphics.setColor(this.cursorColor);
      graphics.drawChar(this.text.charAt(this.cursorPos), this.cursorX + 3, boxY + 2, 0);
    }

    graphics.setClip(clipX, clipY, clipWidth, clipHeight);
  }
  private boolean isSeparator(int position) {
    for(int index = 0; index < this.separatorPositions.length; index++) {
      if(position == this.separatorPositions[index]) {
        return true;
      }
    }

    return false;
  }
  public final void onKey(int keyCode, int gameAction) {
    StringBuffer buffer;
    String head;
    String current;
    // Keys '0' to '9' (codes 48 to 57) replace the one character under the cursor; the text is
    // then reparsed and the cursor moves right.
    if(keyCode >= 48 && keyCode <= 57) {
      int digit = keyCode - 48;
      if(this.cursorPos == 0) {
        this.text = (new StringBuffer().append(digit)).append(this.text.substring(1)).toString();
      } else if(this.cursorPos == this.text.length() - 1) {
        buffer = new StringBuffer();
        head = this.text;
        current = this.text;
        this.text = buffer.append(head.substring(0, current.length() - 1)).append(digit).toString();
      } else {
        this.text = (new StringBuffer().append(this.text.substring(0, this.cursorPos)).append(digit).append(this.text.substring(this.cursorPos + 1))).toString();
      }

      this.needsRepaint = true;
      this.applyText();
      this.advanceCursor();
    } else {
      // LEFT (2) steps back and skips one separator, staying at 0 at the start; RIGHT (5) moves as
      // after a digit.
      if(gameAction == 2) {
        this.cursorPos = this.cursorPos == 0?0:this.cursorPos - 1;
        if(this.isSeparator(this.cursorPos)) {
          --this.cursorPos;
        }

        this.needsRepaint = true;
        this.scrollToCursor();
      } else if(gameAction == 5) {
        this.needsRepaint = true;
        this.advanceCursor();
      }

    }
  }
  /**
   * Stops at the last digit shown, index 9 for the date or 18 for the full text, and jumps over a
   * separator to the next field's first digit.
   */
  private void advanceCursor() {
    if(this.displayMode == 0) {
      this.cursorPos = this.cursorPos == 9?9:this.cursorPos + 1;
    } else {
      this.cursorPos = this.cursorPos == 18?18:this.cursorPos + 1;
    }

    if(this.isSeparator(this.cursorPos)) {
      ++this.cursorPos;
    }

    this.scrollToCursor();
  }
  /**
   * Toggles editing instead of only ending it, and scrolls to the cursor when editing starts.
   */
  public final void stopEditing() {
    this.editing = !this.editing;
    if(this.editing) {
      this.scrollToCursor();
    }

    this.needsRepaint = true;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cn");
    daysInMonth = new int[] {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
  }

  public static void staticSuperCleaningRoutine() {
  }
}
