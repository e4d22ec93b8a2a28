/*
 * Works the same way as the widget version above, on a CanvasItem base. An 80x80 box animates a
 * six-frame loading sprite while no image is set, and needsUpdate counts ticks. On exactly the
 * 30th tick it loads a bundled fallback picture through setImage. setImage either resizes the box
 * to the image or, for null, lays out a centered "Image not Found" message. paint draws whichever
 * state applies and then clears dirty.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageBoxLegacy extends CanvasItem
{

    private AnimatedImageItem animation;

    private String messageLines[];

    private int lineX[];

    private int lineY;

    private Font font;

    private Image image;

    private boolean hasImage;

    /**
     * Tick counter for the fallback load; it keeps rising past 30 after a failed load, so the load
     * is attempted once only.
     */
    private int loadTicks;

    static
    {
        CalraRel.classLoaded("ih");
    }

    public ImageBoxLegacy()
    {
        hasImage = false;
        loadTicks = 0;
        try
        {
            animation = new AnimatedImageItem(CalraRel.createImage("/muter.png", "ih"), 6, 1, new int[] {
                0, 1, 2, 3, 4, 5
            });
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        width = 80;
        height = 80;
        // Font constants 32, 0, 0 select a monospace, plain, medium font, so line widths below
        // come from that font.
        font = Font.getFont(32, 0, 0);
    }

    public final void setPosition(int i, int j)
    {
        super.setPosition(i, j);
        if (!hasImage)
        {
            // Keeps the sprite centered whenever the box moves; with a 30-high sprite and j = 10
            // the sprite's y is 10 + (80 - 30) / 2 = 35.
            animation.setPosition(i + (width - animation.getWidth()) / 2, j + (height - animation.getHeight()) / 2);
        }
    }

    public final void setImage(Image image1)
    {
        hasImage = true;
        image = image1;
        if (image1 == null)
        {
            // The wrap width is the box width minus 10 pixels, which leaves a margin inside the
            // border.
            messageLines = TextWrapper3.wrap("Image not Found", font, width - 10, width - 10);
            lineX = new int[messageLines.length];
            for (int i = 0; i < messageLines.length; i++)
            {
                // Per-line horizontal offset; a 50-wide line in the 80-wide box starts 15 pixels
                // in.
                lineX[i] = (width - font.stringWidth(messageLines[i])) / 2;
            }

            // Each line occupies baseline plus 2 pixels, the same step paint uses when drawing the
            // lines.
            lineY = (height - (font.getBaselinePosition() + 2) * messageLines.length) / 2;
        } else
        {
            width = image1.getWidth();
            height = image1.getHeight();
        }
        // Dropping the sprite here is why setPosition and paint check hasImage before touching it.
        animation = null;
        dirty = true;
    }

    public final boolean needsUpdate()
    {
        if (!hasImage)
        {
            loadTicks++;
            if (loadTicks == 30)
            {
                try
                {
                    setImage(CalraRel.createImage("/miss2.jpg", "ih"));
                    // Skips this tick's repaint report; dirty stays set and is returned on the
                    // next call.
                    return false;
                }
                catch (IOException ioexception)
                {
                    ioexception.printStackTrace();
                }
            }
            // Uses | so the sprite still advances when dirty alone would already force a repaint.
            return animation.needsUpdate() | dirty;
        } else
        {
            return dirty;
        }
    }

    public final void paint(Graphics g)
    {
        if (!hasImage || (hasImage && image == null))
        {
            g.setColor(0xffffff);
            g.fillRoundRect(x, y, width, height, 10, 10);
            if (selected)
            {
                g.setColor(0xff7200);
            } else
            {
                g.setColor(0);
            }
            g.drawRoundRect(x, y, width, height, 10, 10);
            g.setStrokeStyle(1);
            g.drawRoundRect(x + 2, y + 2, width - 4, height - 4, 10, 10);
            g.setStrokeStyle(0);
            if (!hasImage)
            {
                animation.paint(g);
            } else
            {
                // Starts at the precomputed centered offset and steps down one baseline plus 2 per
                // line.
                int i = lineY;
                g.setFont(font);
                g.setColor(0x909090);
                for (int j = 0; j < messageLines.length; j++)
                {
                    g.drawString(messageLines[j], x + lineX[j], y + i, 0);
                    i += font.getBaselinePosition() + 2;
                }

            }
        } else
        {
            g.drawImage(image, x, y, 0);
            // The selection outline is drawn only around a real image, in the same orange as the
            // frame border.
            if (selected)
            {
                g.setColor(0xff7200);
                g.drawRect(x, y, width, height);
            }
        }
        if (dirty)
        {
            dirty = false;
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ih");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
