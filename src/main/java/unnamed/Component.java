package unnamed;

import javax.microedition.lcdui.Graphics;

import com.dream.buzzme2.SplashMidlet;

import calrarel.CalraRel;

public abstract class Component {

	public int width;
	public int height;

	static {
		CalraRel.classLoaded("dm");
	}

	public Component() {
		this.width = SplashMidlet.mainCanvas.width;
		this.height = SplashMidlet.mainCanvas.height;
	}

	public final void activate() {
		if (this == SplashMidlet.mainCanvas.currentComponent) {
			DisplayManager.refresh(SplashMidlet.mainCanvas);
		}
	}

	public void onShow() {
	}

	public abstract boolean animate();

	public abstract void paint(final Graphics graphics);

	public abstract void handleKey(final int keyCode, final int gameAction);

	public void handleAction(final int keyCode, final int gameAction) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dm");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
