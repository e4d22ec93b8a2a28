/*
 * Draws a message box centred over a faded background, with a title band, a scrollable white body
 * and a footer showing OK and, when type is nonzero, Cancel. Keys move targetScroll, and tick
 * eases scrollOffset toward it, returning true while it is still moving. Key codes -6 and -7 show
 * the screen passed to the constructor, and with type 1 code -6 first creates a SmsSender3.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Dialog extends Screen2 {
    private TextItem3 titleView;
    private TextItem3 bodyView;
    private int targetScroll;
    private int scrollOffset;
    private int margin;
    private int top;
    private Font font;
    private int bodyTop;
    private int buttonY;
    private Screen2 returnScreen;
    private int type;
    private boolean backgroundPending = true;
    public Dialog(String string, String body, Screen2 returnScreen) {
        this(string, body, returnScreen, 0);
    }

    public Dialog(String string, String body, Screen2 returnScreen, int n) {
        this.returnScreen = returnScreen;
        this.type = n;
        // The box is 30 px narrower and two thirds as tall as the screen, and top centres it
        // vertically; with a height of 300, height becomes 200 and top is 50.
        width = this.width - 30;
        int n2 = this.height;
        this.height = this.height * 2 / 3;
        margin = 15;
        top = (n2 - this.height) / 2;
        font = Font.getDefaultFont();
        this.titleView = new TextItem3(string, null, width - 10, width - 10, null, null, 1);
        this.titleView.color = 0xffffff;
        titleView.setPosition(this.margin + 10, top + 5);
        this.bodyView = new TextItem3(body, null, width - 10, width - 10, null, null, 0);
        this.bodyTop = top + 10 + titleView.getHeight();
        // buttonY is the line between body and footer, one font line plus 12 px above the box's
        // bottom edge.
        this.buttonY = top + this.height - (font.getBaselinePosition() + 2) - 10;
        // The body starts 10 px below the title separator, and this starting value is also the
        // upper limit that onKey lets scrolling reach.
        this.targetScroll = this.bodyTop + 10;
        this.scrollOffset = this.targetScroll;
    }

    public final void paint(Graphics graphics) {
        // The faded image is drawn only on the first paint, so later repaints keep drawing over
        // it.
        if (backgroundPending) {
            graphics.drawImage(AppData.getFadeImage(), 0, 0, 0);
            backgroundPending = false;
        }
        graphics.setColor(AppData.midnightColors[0]);
        graphics.fillRoundRect(margin - 1, top - 1, width + 2, this.height + 3, 20, 20);
        graphics.setColor(AppData.midnightColors[1]);
        graphics.fillRoundRect(margin + 1, top + 1, width - 2, titleView.getHeight() + 20, 16, 16);
        graphics.setColor(AppData.midnightColors[2]);
        graphics.fillRoundRect(margin + 5, top + 3, width - 10, 10, 8, 8);
        graphics.setColor(AppData.mintColors[1]);
        graphics.fillRoundRect(margin + 1, buttonY - 10, width - 2, font.getBaselinePosition() + 2 + 20, 16, 16);
        graphics.setColor(AppData.mintColors[2]);
        graphics.fillRoundRect(margin + 3, buttonY + 3, width - 6, 10, 8, 8);
        graphics.setColor(0xffffff);
        graphics.fillRect(margin + 1, bodyTop, width - 2, buttonY - bodyTop);
        graphics.setColor(AppData.midnightColors[0]);
        graphics.drawLine(margin + 1, bodyTop, margin + width - 1, bodyTop);
        graphics.drawLine(margin + 1, buttonY, margin + width - 1, buttonY);
        graphics.setFont(font);
        graphics.setColor(0x666666);
        graphics.drawString("OK", margin + 10, top + this.height - (font.getBaselinePosition() + 2) - 5, 0);
        if (type != 0) {
            graphics.drawString("Cancel", margin + width - font.stringWidth("Cancel") - 10, top + this.height - (font.getBaselinePosition() + 2) - 5, 0);
        }
        titleView.paint(graphics);
        bodyView.setPosition(margin + 10, this.scrollOffset);
        // The clip is set after the title is painted so only the body text is limited to the area
        // between the two separators, inset 5 px; it is not reset afterwards.
        graphics.clipRect(margin, bodyTop + 5, width, buttonY - bodyTop - 10);
        bodyView.paint(graphics);
    }

    public final boolean tick() {
        if (this.scrollOffset != this.targetScroll) {
            // Moves a third of the remaining distance plus one step, so small gaps where n is 0
            // still close; from 70 toward 100 the offset goes 81, 88, 93, 96, 98, 99, 100.
            int n = (this.targetScroll - this.scrollOffset) / 3;
            int n2 = n + (this.targetScroll > this.scrollOffset ? 1 : -1);
            this.scrollOffset += n2;
            // Snaps to the target if the step overshot it.
            if (n2 > 0 && this.scrollOffset > this.targetScroll || n2 < 0 && this.scrollOffset < this.targetScroll) {
                this.scrollOffset = this.targetScroll;
            }
            return true;
        }
        return false;
    }

    public final void onKey(int n, int n2) {
        if (n2 == 6) {
            // Scrolling down is allowed only while the body's bottom still lies below buttonY -
            // 10.
            if (this.targetScroll + bodyView.getHeight() > buttonY - 10) {
                this.targetScroll -= 20;
            }
        } else {
            if (n2 == 1) {
                // Scrolling up stops once the body is back at its starting position.
                if (this.targetScroll < this.bodyTop + 10) {
                    this.targetScroll += 20;
                }
            } else {
                if (n == -6) {
                    if (type == 1) new SmsSender3(6);
                    if (returnScreen != null) com.dream.buzzme2.BuzzmeLegacy.showScreen(this.returnScreen);
                } else {
                    if (n == -7) {
                        if (returnScreen != null) com.dream.buzzme2.BuzzmeLegacy.showScreen(this.returnScreen);
                    }
                }
            }
        }
        Dialog dialog = this;
        // After any key, if the body's bottom would sit above bodyTop the target is pushed back
        // down so some text stays in view.
        int n3 = dialog.targetScroll + dialog.bodyView.getHeight();
        if (n3 < dialog.bodyTop) {
            dialog.targetScroll += dialog.bodyTop - n3;
        }
    }

    public final void onPointer(int n, int n2) {
    }

    /**
     * Reports the same "pf" name to CalraRel that the static initializer reports on class load.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pf");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("pf");
    }
}
