/*
 * Rating widget that draws a border image with a "Rating:" label below it, and draws the fill
 * image clipped to a width proportional to the rating.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public  class TextField2 extends Widget
{
    private int barWidth;
    TextLabel label;

    static
    {
        CalraRel.classLoaded("ba");
    }

    public TextField2(int currentRating, int maxRating)
    {
        // The widget is as wide as the border image and as tall as the fill image plus the label
        // plus 5 pixels.
        width = AccountStore.getRatingBorderImage().getWidth();
        this.label = new TextLabel((new StringBuffer()).append("Rating: ").append(currentRating).toString(), null, 128, 128, null, null, 0);
        TextLabel ratingLabel = this.label;
        ratingLabel.color = 0xff8a00;
        height = AccountStore.getRatingFillImage().getHeight() + this.label.getHeight() + 5;
        updateBarWidth(currentRating, maxRating);
    }

    public final void updateBarWidth(int id, int total)
    {
        int i =  width;
        // Full width is reached when id equals total*5: width 100, rating 12 and total 4 give
        // 100*12/20 = 60 pixels. A total of zero throws ArithmeticException.
        barWidth = (i * id) / (total * 5);
    }

    public final void setPosition(int x, int y)
    {
        super.setPosition(x, y);
        // The label sits 5 pixels right of x and 5 pixels below the border image.
        label.setPosition(x + 5, (y + 5) +  AccountStore.getRatingBorderImage().getHeight());
    }

    public void paint(Graphics graphics)
    {
        graphics.drawImage(AccountStore.getRatingBorderImage(), x, y, 0);
        int clipX = graphics.getClipX(), clipY = graphics.getClipY(), clipWidth = graphics.getClipWidth(), clipHeight = graphics.getClipHeight();
        label.paint(graphics);
        // Only the part of the fill image that matches the rating is drawn
        graphics.clipRect(x, y, barWidth,  AccountStore.getRatingBorderImage().getHeight());
        graphics.drawImage(AccountStore.getRatingFillImage(), x, y, 0);
        graphics.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ba");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
