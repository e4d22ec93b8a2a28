package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MultiLineField2 extends BaseScreen {
    private int rows;

    static {
        CalraRel.classLoaded("ne");
    }

    public MultiLineField2(String title, int width, int rows, int maxLength) {
        super(title, width, maxLength);
        this.rows = rows;
        this.height = rows * this.font.getHeight() + 4;
        if (title != null) {
            this.height += this.font.getHeight() + 2;
        }
    }

    public final void paint(Graphics g) {
        int boxHeight = this.rows * this.font.getHeight() + 4;
        int top = paintFrame(g, boxHeight);
        String shown = this.text.substring(0, this.cursor) + (this.cursorVisible ? "|" : "") + this.text.substring(this.cursor);
        String[] lines = TextWrapper4.wrapText(shown, this.font, this.width - 8, this.width - 8);
        int first = Math.max(0, lines.length - this.rows);
        for (int i = first; i < lines.length; i++) {
            g.drawString(lines[i], this.x + 4, top + 2 + (i - first) * this.font.getHeight(), 0);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ne");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
