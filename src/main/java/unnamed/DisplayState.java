package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class DisplayState extends Canvas implements PublicKeys {
	public Component currentComponent;
	public int width;
	public int height;

	static {
		CalraRel.classLoaded("js");
	}

	public DisplayState() {
		setFullScreenMode(true);
		this.width = 240;
		this.height = 320;
	}

	protected final void paint(Graphics graphics) {
		if (this.currentComponent != null) {
			this.currentComponent.paint(graphics);
		}
	}

	protected final void showNotify() {
		if (GarbageCollectThread.gcThread == null) {
			new GarbageCollectThread().start();
		}
		GarbageCollectThread.gcThread.displayState = this;
		if (this.currentComponent != null) {
			this.currentComponent.onShow();
		}
	}

	public void keyPressed(int keyCode) {
		CalraRel.globalKeyPressed(this, keyCode);
	}

	public void __keyPressed(int keyCode) {
		if (this.currentComponent != null) {
			this.currentComponent.handleKey(keyCode, getGameAction(keyCode));
		}
	}

	public void keyRepeated(int keyCode) {
		CalraRel.globalKeyRepeated(this, keyCode);
	}

	public void __keyRepeated(int keyCode) {
		if (this.currentComponent != null) {
			this.currentComponent.handleAction(keyCode, getGameAction(keyCode));
		}
	}

	public void keyReleased(int keyCode) {
		CalraRel.globalKeyReleased(this, keyCode);
	}

	public void __keyReleased(int keyCode) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("js");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
