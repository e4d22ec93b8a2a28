package unnamed;

import com.dream.buzzme2.Buzzme;

import javax.microedition.lcdui.Graphics;

/**
 * Superclass of all screens.
 */
public abstract class BaseComponent {

	/**
	 * Width of this screen.
	 */
	public int width;

	/**
	 * Height of this screen.
	 */
	public int height;

    /**
     * Creates a new instance of Screen. The width and height are initialized to the application's screen size.
     */
	public BaseComponent() {
		// Size is copied once from the main canvas, so the canvas must exist before any screen is
		// built; later canvas size changes do not reach existing screens.
		width = Buzzme.mainCanvas.screenWidth;
		height = Buzzme.mainCanvas.screenHeight;
	}

    /**
     * Repaints the screen if this screen is the currently shown screen.
     */
	public final void repaintIfCurrent() {
		// Identity check against the shown screen, so hidden screens can call this freely without
		// triggering a repaint.
		if (this == Buzzme.mainCanvas.currentScreen) {
			Buzzme.mainCanvas.repaint();
		}
	}

    /**
     * Invoked when this screen is shown.
     */
	public void onShow() {
	}

    /**
     * Invoked to update animations in the screen.
     * 
     * @return true if any animation was updated and needs repaints, false otherwise
     */
	public abstract boolean updateAnimation();

    /**
     * Paints the screen's elements.
     * 
     * @param g Graphics context to draw with
     */
	public abstract void paint(Graphics g);

    /**
     * Invoked when a key is pressed in the screen.
     * 
     * @param keyCode  Native code of the key event
     * @param gameAction  Game action mapped to this key event
     */
	public abstract void keyPressed(int keyCode, int gameAction);

    /**
     * Additional key event handler.
     * The default implementation does nothing.
     * 
     * @param keyCode  Native code of the key event
     * @param gameAction  Game action mapped to this key event
     */
	public void onKey(int keyCode, int gameAction) {
	}
}
