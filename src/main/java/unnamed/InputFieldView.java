package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class InputFieldView extends Widget2 {
    private String text = "";
    private Font font;
    private int textWidth;
    private int textX = 99999;
    private int tick;
    private boolean paused;
    private int bgColor;

    static {
        CalraRel.classLoaded("fa");
    }

    public InputFieldView(int width, String text, int bgColor) {
        this.width = width;
        this.font = Font.getDefaultFont();
        this.height = this.font.getHeight();
        setText(text);
        this.bgColor = bgColor;
    }

    public InputFieldView(int width, String text) {
        this(width, text, 16777215);
    }

    public final void setPosition(int x, int y) {
        super.setPosition(x, y);
        this.textX = x;
    }

    public final void setText(String text) {
        this.text = text;
        this.textWidth = this.font.stringWidth(text);
        this.textX = this.x;
        this.tick = 0;
        this.paused = true;
    }

    public final boolean advance() {
        if (this.paused) {
            if (this.tick++ == 10) {
                this.paused = false;
                this.tick = 0;
            }
            return false;
        }
        this.tick = (this.tick + 1) % 2;
        if (this.tick != 0) {
            return false;
        }
        this.textX -= 8;
        if (this.x > this.textX + this.textWidth) {
            this.textX = this.x + this.width;
        }
        this.changed = true;
        return true;
    }

    public final void paint(Graphics g) {
        g.setColor(this.bgColor);
        g.fillRect(this.x, this.y, this.width, this.height);
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.setClip(this.x, this.y, this.width, this.height);
        g.setColor(0);
        g.setFont(this.font);
        g.drawString(this.text, this.textX, this.y, 0);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
        this.changed = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fa");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
