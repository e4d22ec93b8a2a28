/*
 * Shows a "Please Wait" box as one shared Component instance: show builds it on first use and
 * replaces its message. paint draws an orange title band, a white body with an animated spinner at
 * the left and the message beside it, and a grey footer. The first paint after each show also
 * draws the fade image once at the origin before the box. animate reports whether the message or
 * the spinner needs another frame, and key and action input is ignored.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class WaitDialog2 extends Component {

    private MessageText message;
    private AnimatedImageItem spinner;
    private int x;
    private int y;
    private Font font;
    private int textTop;
    private int textBottom;
    private int textX;
    private static WaitDialog2 instance;
    private static boolean fadeImagePending;
    private Image fadeImage;

    public static WaitDialog2 show(String s) {
        if(instance == null)
            instance = new WaitDialog2();
        // The message gets the box width less the spinner width and 15 pixels, and is centred
        // vertically in the 50-pixel body next to the spinner.
        instance.message = new MessageText(instance.width - instance.spinner.getWidth() - 15, s);
        instance.message.setPosition(instance.x + instance.spinner.getWidth() + 10, instance.textTop + (50 - instance.message.getHeight()) / 2);
        System.currentTimeMillis();
        // Makes the next paint draw the fade image once.
        fadeImagePending = true;
        return instance;
    }

    /**
     * The inherited width and height serve as the outer area: the box is narrowed by 15 pixels on
     * each side and centred vertically in it.
     */
    private WaitDialog2() {
        font = Font.getFont(32, 0, 0);
        instance = this;
        int cy = height;
        int cx = width;
        width -= 30;
        // The height is 50 plus twice (baseline + 12), one band for the title and one for the
        // footer; e.g. baseline 12 gives 50 + 48 = 98.
        height = 50 + (font.getBaselinePosition() + 12 << 1);
        x = 15;
        y = (cy - height) / 2;
        try {
            spinner = new AnimatedImageItem(CalraRel.createImage("/bee.png", "lq"), 2, 1, new int[] {
                0, 0, 1, 1
            });
            fadeImage = CalraRel.createImage("/fade.png", "lq");
        }
        catch(IOException _ex) { }
        // The body runs from 10 + baseline + 2 below the top to baseline + 12 above the bottom
        // edge.
        textTop = y + 10 + (font.getBaselinePosition() + 2);
        textBottom = ((y + height) - font.getBaselinePosition()) - 2 - 10;
        // The title is centred across the whole outer width, not the narrowed box.
        textX = (cx - font.stringWidth("Please Wait")) / 2;
    }

    public final void paint(Graphics g) {
        if(fadeImagePending) {
            g.drawImage(fadeImage, 0, 0, 0);
            fadeImagePending = false;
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
        if(message != null)
            message.paint(g);
        // The spinner is placed again on each paint, centred in the 50-pixel body.
        spinner.setPosition(x + 5, textTop + (50 - spinner.getHeight()) / 2);
        spinner.paint(g);
    }

    public final boolean animate() {
        // With no message nothing animates, so no refresh is requested for the dialog.
        return message != null && (message.needsUpdate() || spinner.needsUpdate());
    }

    public final void handleKey(int i, int j) { }

    public final void handleAction(int i, int j) { }
    static {
        CalraRel.classLoaded("lq");
        // The fade is drawn on the first paint after class load; staticSuperCleaningRoutine clears
        // both the instance and this flag.
        fadeImagePending = true;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lq");
        fadeImagePending = true;
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        fadeImagePending = false;
    }
}
