/*
 * Renders text with a two-pixel outline: the string is stamped eight times at small offsets in
 * outlineColor and finally once at the given spot in fillColor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class OutlinedTextView extends TextRenderer2
{

    private int fillColor;

    private int outlineColor;

    static
    {
        CalraRel.classLoaded("if");
    }

    /**
     * The first and third arguments become the fill and outline colors.
     */
    public OutlinedTextView(int i, int j, int k)
    {
        fillColor = i;
        outlineColor = k;
    }

    public final void drawText(String s, int i, int j, Graphics g)
    {
        g.setColor(outlineColor);
        // Axis copies sit two pixels away and diagonal copies one pixel away.
        g.drawString(s, i + 2, j, 0);
        g.drawString(s, i - 2, j, 0);
        g.drawString(s, i, j - 2, 0);
        g.drawString(s, i, j + 2, 0);
        g.drawString(s, i + 1, j - 1, 0);
        g.drawString(s, i - 1, j - 1, 0);
        g.drawString(s, i - 1, j + 1, 0);
        g.drawString(s, i + 1, j + 1, 0);
        // Fill goes last so it overwrites the center of the outline.
        g.setColor(fillColor);
        g.drawString(s, i, j, 0);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("if");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
