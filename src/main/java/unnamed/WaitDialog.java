/*
 * A single shared modal "Please Wait" box with a looping bee sprite and a scrolling message, drawn
 * over a fade image. show and showWithTimeout create the instance on first use, set the message,
 * restart the timer and request the fade. updateAnimation reports when the label or sprite
 * changed. Once the timeout has passed, it swaps in a timeout message and disconnects the chat
 * client. Keys are ignored.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class WaitDialog extends BaseComponent
{

    private ScrollingLabel message;

    private SpriteAnimation beeSprite;

    private int x;

    private int y;

    private Font font;

    private int textTop;

    private int textBottom;

    private int textX;

    private Image fadeImage;

    /**
     * Reused across show calls; the constructor also assigns it.
     */
    private static WaitDialog instance;

    /**
     * 300000 ms is five minutes; showWithTimeout raises it to 600000 ms (ten minutes), and show
     * does not set it back.
     */
    private static long timeoutMillis;

    private static long startTime;

    /**
     * Makes paint draw the full-screen fade image once per show call, under the box.
     */
    private static boolean repaintPending;

    static
    {
        CalraRel.classLoaded("i");
        timeoutMillis = 300000L;
        repaintPending = true;
    }

    public static WaitDialog show(String s)
    {
        if (instance == null)
        {
            instance = new WaitDialog();
        }
        instance.setMessage(s);
        // The timeout in updateAnimation is measured from this moment.
        startTime = System.currentTimeMillis();
        repaintPending = true;
        return instance;
    }

    public static WaitDialog showWithTimeout(String s, boolean z)
    {
        timeoutMillis = 600000L;
        return show(s);
    }

    private WaitDialog()
    {
        font = Font.getDefaultFont();
        instance = this;
        // Keeps the base size before shrinking; i and j are used below for centering.
        int i = height;
        int j = width;
        width -= 30;
        // Height is 50 plus twice (baseline + 12); baseline 14 gives 50 + 52 = 102.
        height = 50 + (font.getBaselinePosition() + 12 << 1);
        x = 15;
        // x = 15 together with the 30-pixel width cut centers the box horizontally; y centers it
        // vertically.
        y = (i - height) / 2;
        try
        {
            beeSprite = new SpriteAnimation(CalraRel.createImage("/bee.png", "i"), 2, 1, new int[] {
                0, 0, 1, 1
            });
            fadeImage = CalraRel.createImage("/fade.png", "i");
        }
        catch (IOException ioexception) { }
        // The white message area spans from one header band below the top to one footer band above
        // the bottom.
        textTop = (y + 10) + (font.getBaselinePosition() + 2);
        textBottom = ((y + height) - (font.getBaselinePosition() + 2)) - 10;
        // Centered on the full width j, not the reduced box width.
        textX = (j - font.stringWidth("Please Wait")) / 2;
    }

    private void setMessage(String s)
    {
        // The label width leaves room for the bee on the left plus margins.
        message = new ScrollingLabel(width - beeSprite.getWidth() - 15, s);
        message.setPosition(x + beeSprite.getWidth() + 10, textTop + (50 - message.getHeight()) / 2);
    }

    public final void paint(Graphics g)
    {
        if (repaintPending)
        {
            g.drawImage(fadeImage, 0, 0, 0);
            repaintPending = false;
        }
        g.setColor(0xff7f00);
        g.fillRoundRect(x - 1, y - 1, width + 2, height + 3, 20, 20);
        g.setColor(0xffbe00);
        g.fillRoundRect(x + 1, y + 1, width - 2, font.getBaselinePosition() + 2 + 20, 16, 16);
        g.setColor(0xfed000);
        g.fillRoundRect(x + 5, y + 3, width - 10, 10, 8, 8);
        g.setColor(0xdfdfdf);
        g.fillRoundRect(x + 1, textBottom - 10, width - 2, font.getBaselinePosition() + 2 + 20, 16, 16);
        g.setColor(0xeeeeee);
        g.fillRoundRect(x + 3, textBottom + 3, width - 6, 10, 8, 8);
        g.setColor(0xffffff);
        g.fillRect(x + 1, textTop, width - 2, textBottom - textTop);
        g.setColor(0xff7f00);
        g.drawLine(x + 1, textTop, (x + width) - 1, textTop);
        g.drawLine(x + 1, textBottom, (x + width) - 1, textBottom);
        g.setColor(0xd40000);
        g.drawString("Please Wait", textX, y + 5, 0);
        if (message != null)
        {
            message.paint(g);
        }
        // Bee is re-centered in the 50-pixel message band every frame.
        beeSprite.setPosition(x + 5, textTop + (50 - beeSprite.getHeight()) / 2);
        beeSprite.paint(g);
    }

    public final boolean updateAnimation()
    {
        // Once past the limit, this repeats on each call until show resets startTime.
        if (System.currentTimeMillis() - startTime > timeoutMillis)
        {
            setMessage("Timeout Connection... Try to refresh conection");
            ChatClient2.getInstance().disconnect();
        }
        // If the message scrolled, the bee is not updated on that tick because of short-circuit
        // evaluation.
        if (message == null || !message.update() && !beeSprite.update())
        {
            return false;
        } else
        {
            return true;
        }
    }

    public final void onKey(int i, int j)
    {
    }

    public final void keyPressed(int i, int j)
    {
    }

    /**
     * Restores the same static values as the static initializer.
     */
    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("i");
        timeoutMillis = 0x493e0L;
        repaintPending = true;
    }

    /**
     * Clears the shared instance and timers, so the next show builds a new dialog.
     */
    public static void staticSuperCleaningRoutine()
    {
        instance = null;
        timeoutMillis = 0L;
        startTime = 0L;
        repaintPending = false;
    }
}
