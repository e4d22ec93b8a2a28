/*
 * Full-screen canvas that passes painting and key input to whichever Screen is stored in view, and
 * draws a placeholder string while none is set. When the canvas is shown, it starts one shared
 * RepaintThread on first use, points that thread at this canvas, and then tells the current view
 * it is visible. Raw key events go through CalraRel's global handlers, while the __ methods pass a
 * key and its game action on to the view.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class GameCanvas extends Canvas implements PublicKeys {

    /**
     * aktualny obiekt
     */
    public Screen view;
    public int screenWidth;
    int screenHeight;

    static {
        CalraRel.classLoaded("fc");
    }

    public GameCanvas() {
        setFullScreenMode(true);
        // These dimensions are fixed and are set whatever the device's actual canvas size is.
        screenWidth = 240;
        screenHeight = 320;
    }

    protected final void paint(Graphics g) {
        if (view != null) {
            view.paint(g);
        } else {
            g.setColor(0xffFFff);
            g.drawString("meg_greato", 20, 20, 0);
        }
    } // paint()

    protected final void showNotify() {
        // RepaintThread.current is static, so the thread is created once and reused on later show
        // events; only its target view is refreshed.
        if (RepaintThread.current == null) {
            RepaintThread.current = new RepaintThread();
            RepaintThread.current.start();
        }
        (RepaintThread.current).view = this;
        if (view != null) {
            view.onShow();
        }
    } // showNotify()

    protected final void hideNotify() {
    } // hideNotify()
    
    public void keyPressed(int p_keyCode) {
			CalraRel.globalKeyPressed(this, p_keyCode);
		}

    public void keyRepeated(int p_keyCode) {
			CalraRel.globalKeyRepeated(this, p_keyCode);
		}
        
    public void keyReleased(int p_keyCode) {
			CalraRel.globalKeyReleased(this, p_keyCode);
		}
    
    public void __keyPressed(int key) {
        if (view != null) {
            view.handleKey(key, getGameAction(key));
        }
    } // __keyPressed()

    public void __keyRepeated(int key) {
        if (view != null) {
            view.onKeyRepeat(key, getGameAction(key));
        }
    } // __keyRepeated()
    
    public void __keyReleased(int p_keyCode) {}

    protected final void pointerPressed(int x, int y) {
    } // pointerPressed()
    
    protected final void pointerDragged(int x, int y) {
    } // pointerDragged()

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fc");
    }

    public static void staticSuperCleaningRoutine() {}
		
} // class GameCanvas
