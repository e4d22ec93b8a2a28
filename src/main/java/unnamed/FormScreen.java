package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class FormScreen extends BaseScreen {
    public boolean masked;
    public int scrollOffset;
    private boolean arrowKeys;

    static {
        CalraRel.classLoaded("nd");
    }

    public FormScreen(String title, int width, boolean arrowKeys, int maxLength) {
        super(title, width, maxLength);
        this.arrowKeys = arrowKeys;
        this.height = this.font.getHeight() + 6;
        if (title != null) {
            this.height += this.font.getHeight() + 2;
        }
    }

    public final void insert(String s) {
        insertChars(s);
        this.dirty = true;
    }

    public final void setIndex(int index) {
        this.cursor = index;
    }

    public void handleKey(int keyCode, int gameAction) {
        if ((gameAction == 2 || gameAction == 5) && keyCode < 0 && !this.arrowKeys) {
            return;
        }
        super.handleKey(keyCode, gameAction);
    }

    public final void paint(Graphics g) {
        int boxHeight = this.font.getHeight() + 4;
        int top = paintFrame(g, boxHeight);
        String shown = this.text;
        if (this.masked) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < this.text.length(); i++) {
                sb.append('*');
            }
            shown = sb.toString();
        }
        int cursorX = this.font.stringWidth(shown.substring(0, this.cursor));
        if (cursorX + this.scrollOffset > this.width - 8) {
            this.scrollOffset = this.width - 8 - cursorX;
        } else if (cursorX + this.scrollOffset < 0) {
            this.scrollOffset = -cursorX;
        }
        int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
        g.clipRect(this.x + 2, top, this.width - 4, boxHeight);
        int left = this.x + 4 + this.scrollOffset;
        g.drawString(shown, left, top + 2, 0);
        if (this.cursorVisible) {
            g.drawLine(left + cursorX, top + 2, left + cursorX, top + boxHeight - 2);
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
