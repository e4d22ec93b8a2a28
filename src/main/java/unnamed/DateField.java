package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class DateField extends CanvasItem {
	private Calendar calendar = Calendar.getInstance();
	private Font font = Font.getDefaultFont();
	// the date as "dd-MM-yyyy"; digits overwrite the one under the cursor
	private String text;
	private int cursorPos;
	private String label;

	static {
		CalraRel.classLoaded("jv");
	}

	public DateField(String label, int width, int displayMode) {
		this.label = label;
		this.width = width;
		this.height = 2 * (this.font.getBaselinePosition() + 6);
		setDate(null);
	}

	public final void setDate(Date date) {
		this.calendar.setTime(date == null ? new Date() : date);
		int day = this.calendar.get(Calendar.DAY_OF_MONTH);
		int month = this.calendar.get(Calendar.MONTH) + 1;
		int year = this.calendar.get(Calendar.YEAR);
		this.text = (day < 10 ? "0" : "") + day + (month < 10 ? "-0" : "-") + month + "-" + (year + 10000 + "").substring(1);
	}

	private void applyText() {
		int day = Integer.parseInt(this.text.substring(0, 2));
		int month = Integer.parseInt(this.text.substring(3, 5));
		int year = Integer.parseInt(this.text.substring(6, 10));
		if (month >= 1 && month <= 12 && day >= 1 && day <= 31) {
			this.calendar.set(Calendar.YEAR, year);
			this.calendar.set(Calendar.MONTH, month - 1);
			this.calendar.set(Calendar.DAY_OF_MONTH, day);
		}
		setDate(this.calendar.getTime());
	}

	public final long getTime() {
		return this.calendar.getTime().getTime();
	}

	public final void handleKey(int keyCode, int gameAction) {
		if (keyCode >= 48 && keyCode <= 57) {
			this.text = this.text.substring(0, this.cursorPos) + (char) keyCode + this.text.substring(this.cursorPos + 1);
			applyText();
			moveCursor(1);
		} else if (gameAction == 2) {
			moveCursor(-1);
		} else if (gameAction == 5) {
			moveCursor(1);
		}
		this.dirty = true;
	}

	private void moveCursor(int step) {
		this.cursorPos = Math.max(0, Math.min(9, this.cursorPos + step));
		if (this.cursorPos == 2 || this.cursorPos == 5) {
			this.cursorPos += step;
		}
	}

	public final void toggleActive() {
		this.active = !this.active;
		this.dirty = true;
	}

	public final void paint(Graphics graphics) {
		graphics.setFont(this.font);
		graphics.setColor(0x777777);
		graphics.drawString(this.label, this.x, this.y, 0);
		int boxY = this.y + this.font.getBaselinePosition() + 6;
		int boxHeight = this.height - this.font.getBaselinePosition() - 6;
		graphics.setColor(this.selected ? 0xcdffff : 0xffffff);
		graphics.fillRect(this.x, boxY, this.width, boxHeight);
		graphics.setColor(this.selected ? 0x0000ff : 0);
		graphics.drawRect(this.x, boxY, this.width, boxHeight);
		graphics.setColor(0xcd4800);
		graphics.drawString(this.text, this.x + 5, boxY + 2, 0);
		if (this.active) {
			int cursorX = this.x + 5 + this.font.stringWidth(this.text.substring(0, this.cursorPos));
			graphics.fillRect(cursorX, boxY + 2, this.font.charWidth(this.text.charAt(this.cursorPos)), boxHeight - 4);
			graphics.setColor(0xffffff);
			graphics.drawChar(this.text.charAt(this.cursorPos), cursorX, boxY + 2, 0);
		}
		this.dirty = false;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
