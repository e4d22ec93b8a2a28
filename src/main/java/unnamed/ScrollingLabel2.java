/*
 * A one-line label whose text scrolls left across a strip of fixed width and font height. It
 * pauses before the first pass and, after leaving the left edge, re-enters from the right.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ScrollingLabel2 extends Component2
{
    private String text;
    private int scrollX;
    private Font font;
    private int textWidth;
    private boolean pausing;
    private int tickCount;
    private int background;
    
    static {
        CalraRel.classLoaded("mk");
    }
    
    public ScrollingLabel2(final int width, final String s, final int background) {
        this.text = "";
        this.scrollX = 99999;
        this.width = width;
        this.font = Font.getDefaultFont();
        this.height = this.font.getHeight();
        this.setText(s);
        this.background = background;
    }
    
    public ScrollingLabel2(final int n, final String s) {
        this(n, s, 16777215);
    }
    
    public final void setPosition(final int n, final int n2) {
        // Moves the text start to the new x but keeps the current pause state.
        super.setPosition(n, n2);
        this.scrollX = n;
    }
    
    /**
     * Restarts from the left edge with a fresh pause; the constructor relies on this to replace
     * the starting scrollX of 99999.
     */
    public final void setText(final String text) {
        this.text = text;
        this.textWidth = this.font.stringWidth(text);
        this.scrollX = this.x;
        final int n = 0;
        this.tickCount = n;
        this.pausing = true;
    }
    
    /**
     * While pausing, tickCount is compared before its increment, so update returns false for 11
     * calls. After that, every second call moves the text 8 px left, marks it dirty and returns
     * true. Example with x 0, width 100 and text 50 px: scrollX goes 0, -8 … -56, and since -56+50
     * < 0 it resets to 100.
     */
    public final boolean update() {
        if (this.pausing) {
            if (this.tickCount++ == 10) {
                this.pausing = false;
                final int n = 0;
                this.tickCount = n;
            }
            return false;
        }
        this.tickCount = (this.tickCount + 1) % 2;
        if (this.tickCount != 0) {
            return false;
        }
        this.scrollX -= 8;
        if (this.x > this.scrollX + this.textWidth) {
            this.scrollX = this.x + this.width;
        }
        this.dirty = true;
        if (this.tickCount == 100) {
            this.tickCount = 0;
        }
        return true;
    }
    
    @Override
    public final void paint(final Graphics graphics) {
        graphics.setColor(this.background);
        graphics.fillRect(this.x, this.y, this.width, this.height);
        final int clipWidth = graphics.getClipWidth();
        final int clipHeight = graphics.getClipHeight();
        final int clipX = graphics.getClipX();
        final int clipY = graphics.getClipY();
        // Clip to the label box so scrolled text never draws outside it, then restore the caller's
        // clip afterwards.
        graphics.setClip(this.x, this.y, this.width, this.height);
        graphics.setColor(0);
        graphics.setFont(this.font);
        graphics.drawString(this.text, this.scrollX, this.y, 0);
        graphics.setClip(clipX, clipY, clipWidth, clipHeight);
        this.dirty = false;
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mk");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
