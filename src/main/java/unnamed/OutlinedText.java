/*
 * Draws a string with a solid outline: eight offset copies in outlineColor, then one copy at the
 * exact position in the color stored in drawOutlined.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class OutlinedText extends TextRenderer3
{

    /**
     * Color for the final centered pass, which sits on top of the outline copies.
     */
    private int drawOutlined;

    private int outlineColor;

    static
    {
        CalraRel.classLoaded("hz");
    }

    public OutlinedText(int i, int j, int k)
    {
        drawOutlined = i;
        outlineColor = k;
    }

    public final void drawText(String s, int i, int j, Graphics g)
    {
        // outline: the text drawn shifted in eight directions, then the fill on top
        g.setColor(outlineColor);
        // Offsets are two pixels along the axes and one along the diagonals, giving an outline
        // about two pixels thick.
        g.drawString(s, i + 2, j, 0);
        g.drawString(s, i - 2, j, 0);
        g.drawString(s, i, j - 2, 0);
        g.drawString(s, i, j + 2, 0);
        g.drawString(s, i + 1, j - 1, 0);
        g.drawString(s, i - 1, j - 1, 0);
        g.drawString(s, i - 1, j + 1, 0);
        g.drawString(s, i + 1, j + 1, 0);
        // The fill is drawn last so it covers the middle of the outline copies.
        g.setColor(drawOutlined);
        g.drawString(s, i, j, 0);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hz");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
