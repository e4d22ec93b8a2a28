/*
 * Full-screen canvas that passes painting and key input to whichever BaseComponent is stored in
 * currentScreen, and draws a placeholder string when none is set. Showing the canvas makes sure
 * one shared RepaintThread2 is running, points it at this canvas, then tells the current screen it
 * is visible.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class AppState extends Canvas implements PublicKeys
{

	public BaseComponent currentScreen;
	


	public int screenWidth;

	int screenHeight;

	static
	{
		CalraRel.classLoaded("bb");
	}
	
	public AppState()
	{
		setFullScreenMode(true);
		// The size is fixed at 240 by 320 here rather than read from the canvas.
		this.screenWidth = 240;
		this.screenHeight = 320;
	}
	
     protected final void paint(Graphics graphics)
	{
		if(this.currentScreen != null)
		{
			this.currentScreen.paint(graphics);
			return;
		}

		graphics.setColor(0xffffff);
		graphics.drawString("sample_user", 20, 20, 0);
     }

    
	protected final void showNotify()
	{
		// The thread is created and started only on the first show; later shows reuse it and only
		// retarget its canvas field.
		if(RepaintThread2.instance == null)
		{
			(RepaintThread2.instance = new RepaintThread2()).start();
		}

		RepaintThread2 mainThread = RepaintThread2.instance;
		mainThread.canvas = this;

		if(currentScreen != null)
		{
			currentScreen.onShow();
		}
	}

	protected final void hideNotify()
	{
	}

	protected final void pointerPressed(int i, int j)
	{
	}

	protected final void pointerDragged(int i, int j)
	{
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("bb");
	}

    public void keyPressed(int keyCode) 
    {
        CalraRel.globalKeyPressed(this, keyCode);
    }
    
    public void __keyPressed(int keyCode)
    {
     	if(currentScreen != null)
        {
       	    // Key codes are mapped to game actions here, so screens receive both the raw code and
       	    // the action.
       	    currentScreen.keyPressed(keyCode, getGameAction(keyCode));
       }
    }
   
    public void keyRepeated(int keyCode) 
    {
       CalraRel.globalKeyRepeated(this, keyCode);
    }
        
    public void __keyRepeated(int keyCode)
    {
	 	if(currentScreen != null)
	    {
	    	// Repeats go to the screen's onKey, not to its keyPressed.
	    	currentScreen.onKey(keyCode, getGameAction(keyCode));
	    }
    }
 
    public void keyReleased(int keyCode)
    {
    	CalraRel.globalKeyReleased(this, keyCode);
    }

	public void __keyReleased(int i) {}

	public static void staticSuperCleaningRoutine()
	{
	}
	
}
