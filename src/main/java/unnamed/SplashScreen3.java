/*
 * Shows a splash image and moves to the main menu after any key press or on the 20th animation
 * tick.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SplashScreen3 extends Component {

	private Image splashImage;

	private int ticks;

	static {
		CalraRel.classLoaded("ke");
	}

	public SplashScreen3() {
		super();
		this.ticks = 0;
		try {
			// On IOException splashImage stays null.
			this.splashImage = CalraRel.createImage("/Splash.jpg", "ke");
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	public final void paint(Graphics g) {
		g.drawImage(splashImage, 0, 0, 0);
		g.setColor(0xFFFFFF);
	}

	public final void handleKey(int cmdType, int asciiValue) {
		new MainMenu();
	}

	/**
	 * ticks keeps rising past 20, so the timer builds the menu only once; the method always
	 * returns false.
	 */
	public final boolean animate() {
		this.ticks++;
		if ( this.ticks == 20 ) new MainMenu();
		return false;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ke");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
