/*
 * Shows a splash image loaded at construction and leaves it by constructing a MainScreen on any
 * key press or on the twentieth animation update.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SplashScreen
    extends BaseComponent
{

    public SplashScreen()
    {
        frameCount = 0;
        try
        {
            // A load failure is only printed, leaving splashImage null.
            splashImage = CalraRel.createImage("/Splash.jpg", "bj");
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
    }

    public final void paint(Graphics g)
    {
		// MIDP treats anchor 0 as TOP|LEFT, so the image sits at the top-left corner.
		g.drawImage(splashImage, 0,0, 0);
		g.setColor(0xffffff);
    }

    public final void keyPressed(int i, int j)
    {
        new MainScreen();
    }

    public final boolean updateAnimation()
    {
        frameCount++;
        // Testing equality means the timer constructs MainScreen only once, since frameCount keeps
        // rising; false is always returned.
        if(frameCount == 20)
            new MainScreen();
        return false;
    }

    private int frameCount;
    private Image splashImage;

    public static void staticClinitSuperClone()
    {
        calrarel.CalraRel.classLoaded("bj");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        calrarel.CalraRel.classLoaded("bj");
    }
}
