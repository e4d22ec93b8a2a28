/*
 * Loops roughly every 100 ms, asking the current screen to advance its animation and repainting
 * the canvas only when the screen reports a change.
 */
package unnamed;

import calrarel.CalraRel;

public final class RepaintThread2 extends Thread {

	AppState canvas;
	private int frameCounter = 0;
	private boolean running;
	static RepaintThread2 instance;

	static {
		CalraRel.classLoaded("k");
	}

	RepaintThread2() {
		super();
		this.running = true;
		// The newest thread replaces the static instance.
		instance = this;
	}

	public final void run() {
		while ( this.running ) {
			// The counter wraps at 100, so garbage collection is requested once per 100 passes;
			// nothing repaints while canvas or its screen is null.
			frameCounter = (frameCounter+1) % 100;
			if ( frameCounter == 0 ) System.gc();
			try {
				AppState displayCanvas;
				if ( canvas != null && (displayCanvas = canvas).currentScreen != null && displayCanvas.currentScreen.updateAnimation() ) {
					displayCanvas.repaint();
				}
				sleep(100);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("k");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
