/*
 * Shows a message box over a background image. It has a title label, a body label that scrolls
 * vertically inside a clipped area, an OK label, and a Cancel label for any nonzero dialogType.
 * The constructor fixes the layout once. handleKey moves scrollTarget in 20-pixel steps, animate
 * eases scrollOffset toward it, and paint places the body at scrollOffset. Key code -6 or -7
 * returns to the parent screen through BuzzmeSecondary.showScreen; with -6 and dialogType 1, an
 * SmsSender2 is constructed first.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.dream.buzzme2.BuzzmeSecondary;

import calrarel.CalraRel;

public final class ConfirmDialog extends Screen {
    private TextLabel2 titleText;
    private TextLabel2 bodyText;
    /**
     * Where the body label's top should end up, while scrollOffset is where it is drawn now. Both
     * start at bodyTop + 10 and differ only while animate is easing.
     */
    private int scrollTarget;
    private int scrollOffset;
    private int contentX;
    private int contentY;
    private Font font;
    private int bodyTop;
    private int buttonTop;
    private Screen parentScreen;
    private int dialogType;
    /**
     * Cleared after the first paint, so the background image is drawn once and later frames
     * repaint only the dialog over it.
     */
    private boolean needsBackground = true;

    static {
        CalraRel.classLoaded("gu");
    }

    public ConfirmDialog(String title, String text, Screen parent, int dialogType) {
        parentScreen = parent;
        this.dialogType = dialogType;
        // Screen's constructor filled width and height from the canvas. The box is 30 pixels
        // narrower and two thirds as tall, and contentX 15 and contentY center it. For a 240x320
        // canvas: width 210, height 640 / 3 = 213, contentY (320 - 213) / 2 = 53.
        width -= 30;
        int h = height;
        height = (height << 1) / 3;
        contentX = 15;
        contentY = (h - height) / 2;
        font = Font.getDefaultFont();
        titleText = new TextLabel2(title, null, width - 10, width - 10, null, null, 1);
        titleText.color = 8388608;
        titleText.setPosition(contentX + 10, contentY + 5);
        bodyText = new TextLabel2(text, null, width - 10, width - 10, null, null, 0);
        // The body area starts below the title and ends above a button strip that is one font line
        // (baseline + 2) plus 10 pixels from the box bottom.
        bodyTop = contentY + 10 + titleText.getHeight();
        buttonTop = contentY + height - (font.getBaselinePosition() + 2) - 10;
        scrollTarget = bodyTop + 10;
        scrollOffset = scrollTarget;
    }

    public ConfirmDialog(String title, String text, Screen parent) {
        this(title, text, parent, 0);
    }

    public final void paint(Graphics g) {
        if(needsBackground) {
            g.drawImage(AppConfig.getBackgroundImage(), 0, 0, 0);
            needsBackground = false;
        }

        g.setColor(16744192);
        g.fillRoundRect(contentX - 1, contentY - 1, width + 2, height + 3, 20, 20);
        g.setColor(16760320);
        g.fillRoundRect(contentX + 1, contentY + 1, width - 2, titleText.getHeight() + 20, 16, 16);
        g.setColor(16699392);
        g.fillRoundRect(contentX + 5, contentY + 3, width - 10, 10, 8, 8);
        g.setColor(14671839);
        g.fillRoundRect(contentX + 1, buttonTop - 10, width - 2, font.getBaselinePosition() + 2 + 20, 16, 16);
        g.setColor(15658734);
        g.fillRoundRect(contentX + 3, buttonTop + 3, width - 6, 10, 8, 8);
        g.setColor(16777215);
        g.fillRect(contentX + 1, bodyTop, width - 2, buttonTop - bodyTop);
        g.setColor(16744192);
        g.drawLine(contentX + 1, bodyTop, contentX + width - 1, bodyTop);
        g.drawLine(contentX + 1, buttonTop, contentX + width - 1, buttonTop);
        g.setFont(font);
        g.setColor(6710886);
        g.drawString("OK", contentX + 10, contentY + height - (font.getBaselinePosition() + 2) - 5, 0);
        if(dialogType != 0) {
            g.drawString("Cancel", contentX + width - font.stringWidth("Cancel") - 10, contentY + height - (font.getBaselinePosition() + 2) - 5, 0);
        }

        titleText.paint(g);
        bodyText.setPosition(contentX + 10, scrollOffset);
        // The clip keeps the scrolled body 5 pixels inside the white area. It is applied after the
        // title is painted, so the title is never clipped.
        g.clipRect(contentX, bodyTop + 5, width, buttonTop - bodyTop - 10);
        bodyText.paint(g);
    }

    public final boolean animate() {
        if(scrollOffset != scrollTarget) {
            // ease the scroll offset toward its target
            int dir = 3;
            // The step is a third of the remaining distance plus 1 toward the target, so it never
            // stalls at 0, and any overshoot snaps to the target. From 100 to 80 the steps are -7,
            // -5, -3, -2, -2, -1, reaching 80 exactly.
            dir = (scrollTarget - scrollOffset) / dir;
            dir += scrollTarget > scrollOffset?1:-1;
            scrollOffset += dir;
            if(dir > 0 && scrollOffset > scrollTarget || dir < 0 && scrollOffset < scrollTarget) {
                scrollOffset = scrollTarget;
            }

            // Returns true while the offset moved this frame, and false once it rests on the
            // target.
            return true;
        } else {
            return false;
        }
    }

    public final void handleKey(int keyCode, int gameAction) {
        // Game action 6 scrolls the text up only while its bottom (scrollTarget plus label height)
        // still lies below buttonTop - 10. Game action 1 scrolls it back only while it sits above
        // the starting position bodyTop + 10.
        if(gameAction == 6) {
            if(scrollTarget + bodyText.getHeight() > buttonTop - 10) {
                scrollTarget -= 20;
            }
        } else if(gameAction == 1) {
            if(scrollTarget < bodyTop + 10) {
                scrollTarget += 20;
            }
        } else if(keyCode == -6) {
            // Only dialogType 1 creates an SmsSender2 before leaving. Without a parent screen, the
            // dialog stays shown.
            if(dialogType == 1) {
                new SmsSender2(6);
            }

            if(parentScreen != null) {
                BuzzmeSecondary.showScreen(parentScreen);
            }
        } else if(keyCode == -7 && parentScreen != null) {
            BuzzmeSecondary.showScreen(parentScreen);
        }

        // After any key, if the body's bottom has risen above bodyTop, the target is pushed down
        // so the bottom sits on bodyTop. For example, target 40, label height 30 and bodyTop 80
        // give delta 70 and a new target of 50.
        ConfirmDialog dialog = this;
        int delta = dialog.scrollTarget + dialog.bodyText.getHeight();
        if(delta < dialog.bodyTop) {
            dialog.scrollTarget += dialog.bodyTop - delta;
        }

    }

    /**
     * Repeats go through the same handling, so holding a direction keeps scrolling 20 pixels per
     * repeat.
     */
    public final void onKeyRepeat(int keyCode, int gameAction) {
        handleKey(keyCode, gameAction);
    }

    /**
     * Makes the same CalraRel.classLoaded call as the static initializer; the cleaning routine
     * beside it does nothing.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
