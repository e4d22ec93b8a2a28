/*
 * Screen that remembers the displayable shown before it and returns there when the back command
 * fires. The command may be chosen by the user or raised by dispatchTick once more than timeout
 * milliseconds have passed since showNotify. Adding a command removes the back command, and
 * removing the last added one restores it; a second added command sets timeout to -2, which turns
 * the automatic return off.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

public final class TimeoutScreen extends ScrollableCanvas implements CommandListener {
	private static Command backCommand2;
	private int timeout;
	private long lastShownTime;
	protected Displayable previousScreen;
	private int commandCount;

	static {
		CalraRel.classLoaded("iw");
		backCommand2 = StyleSheet.okCommand;
	}

	public TimeoutScreen(String title, FormItem style) {
		super(title, style, false);
	}

	public final void addCommand(Command command) {
		super.removeCommand(backCommand2);
		super.addCommand(command);
		++this.commandCount;
		if (this.commandCount > 1) {
			this.timeout = -2;
		}

	}

	public final void removeCommand(Command command) {
		super.removeCommand(command);
		--this.commandCount;
		if (this.commandCount == 0) {
			super.addCommand(backCommand2);
		}

	}

	public final void setCommandListener(CommandListener listener) {
		if (listener == null) {
			// A null listener routes commands to this screen itself, so the return behaviour stays
			// in place.
			super.setCommandListener(this);
		} else {
			super.setCommandListener(listener);
		}

	}

	public final void dispatchTick(long now, BoundsTracker tracker) {
		super.dispatchTick(now, tracker);
		if (this.timeout != -2 && now - this.lastShownTime > (long) this.timeout) {
			// Later ticks reach commandAction again, where a cleared previousScreen makes them
			// return without switching.
			this.commandAction(backCommand2, this);
		}

	}

	public final void commandAction(Command command, Displayable displayable) {
		if (!CalraRel.previewCommandAction(this, command, displayable)) {
			if (this.previousScreen == null) {
				return;
			}

			Displayable previous = this.previousScreen;
			// Cleared before switching, so the next showNotify records a fresh previous screen.
			this.previousScreen = null;
			DisplayManager.show(StyleSheet.display, previous);
		}
	}

	public final void showNotify() {
		this.lastShownTime = System.currentTimeMillis();
		Displayable current;
		// Records a previous screen only when none is held and the current one is another non-null
		// displayable, so reshowing this screen keeps the original return target.
		if (this.previousScreen == null && (current = DisplayManager.getCurrentDisplayable(StyleSheet.display)) != this && current != null) {
			this.previousScreen = current;
		}

		super.showNotify();
	}

	public final void applyStyle(FormItem item) {
		super.applyStyle(item);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iw");
		backCommand2 = StyleSheet.okCommand;
	}

	public static void staticSuperCleaningRoutine() {
		backCommand2 = null;
	}
}
