package calrarel;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet's Display, wrapped: lcdui's Display cannot be subclassed.
 */
public class FakeDisplay {

	private final Display display;

	private FakeDisplay(Display display) {
		this.display = display;
	}

	public static FakeDisplay getDisplay(MIDlet midlet) {
		return new FakeDisplay(Display.getDisplay(midlet));
	}

	public void setCurrent(Displayable displayable) {
		display.setCurrent(displayable);
	}

	public Displayable getCurrent() {
		return display.getCurrent();
	}

	public void callSerially(Runnable runnable) {
		display.callSerially(runnable);
	}
}
