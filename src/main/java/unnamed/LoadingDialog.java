/*
 * A wait dialog kept as one shared instance: show creates it on first use, replaces its scrolling
 * message and marks a fade pending. paint lays the fade image over the screen once after each
 * show, then draws the framed box with a "Please Wait" title bar, a white text band, the message
 * and an animated bee sprite. tick tells the repaint loop whether anything moved, and the cleanup
 * routine drops the instance and clears the fade flag.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class LoadingDialog extends Screen2{
    private ScrollingLabel2 message;
    private SpriteAnimation2 beeSprite;
    private int left;
    private int top;
    private Font font = Font.getDefaultFont();
    private int textTop;
    private int textBottom;
    private int textX;
    private Image fadeImage;
    private static LoadingDialog instance;
    private static boolean fadePending;

    static {
        CalraRel.classLoaded("pw");
        fadePending = true;
    }

    public static LoadingDialog show(String text) {
        if(instance == null) {
            instance = new LoadingDialog();
        }

        // The message gets the dialog width less the sprite width and 15 pixels, and sits 10
        // pixels right of the sprite, vertically centred in the 50-pixel text band.
        instance.message = new ScrollingLabel2(instance.width - instance.beeSprite.getWidth() - 15, text);
        instance.message.setPosition(instance.left + instance.beeSprite.getWidth() + 10, instance.textTop + (50 - instance.message.getHeight()) / 2);
        System.currentTimeMillis();
        fadePending = true;
        return instance;
    }

    private LoadingDialog() {
        instance = this;
        int mainHeight = this.height;
        int mainWidth = this.width;
        // The dialog is 30 pixels narrower than the screen, leaving 15 on each side, and its
        // height is a 50-pixel text band plus two bars of baseline + 12; e.g. baseline 14 gives 50
        // + 52 = 102.
        this.width -= 30;
        this.height = 50 + (this.font.getBaselinePosition() + 12 << 1);
        this.left = 15;
        this.top = (mainHeight - this.height) / 2;

        try {
            this.beeSprite = new SpriteAnimation2(CalraRel.createImage("/bee.png", "pw"), 2, 1, new int[]{0, 0, 1, 1});
            this.fadeImage = CalraRel.createImage("/fade.png", "pw");
        } catch (IOException e) {
            ;
        }

        // textTop and textBottom bound the white band between the title and footer bars, each bar
        // being baseline + 2 plus a 10-pixel inset from the box edge.
        this.textTop = this.top + 10 + (this.font.getBaselinePosition() + 2);
        this.textBottom = this.top + this.height - (this.font.getBaselinePosition() + 2) - 10;
        // Centres the title on the full screen width, measured before the width was narrowed.
        this.textX = (mainWidth - this.font.stringWidth("Please Wait")) / 2;
    }

    public final void onKey(int keyCode, int action) {
    }

    public final void onPointer(int x, int y) {
    }

    public final void paint(Graphics g) {
        // The fade image is drawn only on the first paint after show, so it is laid over the
        // previous screen once rather than on every repaint.
        if(fadePending) {
            g.drawImage(this.fadeImage, 0, 0, 0);
            fadePending = false;
        }

        g.setColor(AppData.midnightColors[0]);
        g.fillRoundRect(this.left - 1, this.top - 1, this.width + 2, this.height + 3, 20, 20);
        g.setColor(AppData.midnightColors[1]);
        g.fillRoundRect(this.left + 1, this.top + 1, this.width - 2, this.font.getBaselinePosition() + 2 + 20, 16, 16);
        g.setColor(AppData.midnightColors[2]);
        g.fillRoundRect(this.left + 5, this.top + 3, this.width - 10, 10, 8, 8);
        g.setColor(AppData.mintColors[1]);
        g.fillRoundRect(this.left + 1, this.textBottom - 10, this.width - 2, this.font.getBaselinePosition() + 2 + 20, 16, 16);
        g.setColor(AppData.mintColors[2]);
        g.fillRoundRect(this.left + 3, this.textBottom + 3, this.width - 6, 10, 8, 8);
        g.setColor(16777215);
        g.fillRect(this.left + 1, this.textTop, this.width - 2, this.textBottom - this.textTop);
        g.setColor(AppData.midnightColors[0]);
        g.drawLine(this.left + 1, this.textTop, this.left + this.width - 1, this.textTop);
        g.drawLine(this.left + 1, this.textBottom, this.left + this.width - 1, this.textBottom);
        g.setColor(16777215);
        g.drawString("Please Wait", this.textX, this.top + 5, 0);
        if(this.message != null) {
            this.message.paint(g);
        }

        this.beeSprite.setPosition(this.left + 5, this.textTop + (50 - this.beeSprite.getHeight()) / 2);
        this.beeSprite.paint(g);
    }

    public final boolean tick() {
        // Returns false until show has set a message; the sprite updates only when the message
        // update returns false, because of short-circuit evaluation.
        return this.message != null && (this.message.update() || this.beeSprite.update());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pw");
        fadePending = true;
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        fadePending = false;
    }
}
