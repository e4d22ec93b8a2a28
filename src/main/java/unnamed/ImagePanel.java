/*
 * Shows an 80x80 rounded placeholder with a centred spinner animation until an image is supplied.
 * Once an image arrives it is drawn at its own size; if it is null, a centred "Image not Found"
 * message is drawn instead. update must be called every frame, and on the 30th call without
 * setImage it loads a bundled fallback image by itself. setImage switches the panel to the loaded
 * state for good, drops the animation and sets dirty so the next paint happens; paint then clears
 * dirty.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImagePanel extends Component2 {
    private SpriteAnimation2 animation;
    private String[] lines;
    private int[] lineOffsets;
    private int firstLineY;
    private Font font;
    private Image image;
    private boolean imageLoaded = false;
    private int loadTicks = 0;

    static {
        CalraRel.classLoaded("qn");
    }

    public ImagePanel() {
        try {
            // The spinner sheet is cut into 6 columns and 1 row and plays frames 0 to 5; an
            // IOException here only prints its stack trace.
            this.animation = new SpriteAnimation2(CalraRel.createImage("/muter.png", "qn"), 6, 1, new int[]{0, 1, 2, 3, 4, 5});
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        this.width = 80;
        this.height = 80;
        this.font = Font.getDefaultFont();
    }

    public final void setPosition(int x, int y) {
        super.setPosition(x, y);
        // Centres the spinner in the box, e.g. a 16-pixel frame at x=10 lands at 10 + (80-16)/2 =
        // 42. This is skipped once loaded, because the animation is null from then on.
        if (!this.imageLoaded) {
            this.animation.setPosition(x + ((this.width - this.animation.getWidth()) / 2), y + ((this.height - this.animation.getHeight()) / 2));
        }
    }

    public final void setImage(Image newImage) {
        this.imageLoaded = true;
        this.image = newImage;
        // A null image keeps the current box size, and the message is wrapped to the width minus
        // 10 pixels.
        if (newImage == null) {
            this.lines = TextWrapper4.wrapText("Image not Found", this.font, this.width - 10, this.width - 10);
            this.lineOffsets = new int[this.lines.length];
            for (int i = 0; i < this.lines.length; i++) {
                // Each line gets its own left offset so that it sits centred on its own.
                this.lineOffsets[i] = (this.width - this.font.stringWidth(this.lines[i])) / 2;
            }
            // Centres the block using a line step of baseline + 2, e.g. height 80, baseline 12 and
            // two lines gives (80 - 14*2)/2 = 26.
            this.firstLineY = (this.height - ((this.font.getBaselinePosition() + 2) * this.lines.length)) / 2;
        } else {
            // A real image resizes the panel to match it, so later setPosition calls and the
            // selection rectangle use the image size.
            this.width = newImage.getWidth();
            this.height = newImage.getHeight();
        }
        this.animation = null;
        this.dirty = true;
    }

    /**
     * Returns whether the panel needs repainting this frame.
     */
    public final boolean update() {
        if (!this.imageLoaded) {
            this.loadTicks++;
            // The equality check fires only on the 30th tick; if loading throws, the tick count
            // moves past 30 and the spinner keeps running.
            if (this.loadTicks == 30) {
                try {
                    setImage(CalraRel.createImage("/miss2.jpg", "qn"));
                    // Reports false for this tick even though setImage set dirty; the next update
                    // call returns true.
                    return false;
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // The non-short-circuit | makes the animation advance even when dirty is already true.
            return this.animation.update() | this.dirty;
        }
        return this.dirty;
    }

    public final void paint(Graphics g) {
        // This works out to imageLoaded && image != null; the image is drawn with anchor 0
        // (top-left).
        if (this.imageLoaded && (!this.imageLoaded || this.image != null)) {
            g.drawImage(this.image, this.x, this.y, 0);
            if (this.selected) {
                g.setColor(16740864);
                g.drawRect(this.x, this.y, this.width, this.height);
            }
        } else {
            // Otherwise a filled rounded box with a double border is drawn, and the outer border
            // colour shows whether the panel is selected.
            g.setColor(16777215);
            g.fillRoundRect(this.x, this.y, this.width, this.height, 10, 10);
            if (this.selected) {
                g.setColor(16740864);
            } else {
                g.setColor(0);
            }
            g.drawRoundRect(this.x, this.y, this.width, this.height, 10, 10);
            // Stroke style 1 is Graphics.DOTTED, so the inner border is dotted; it is set back to
            // SOLID so that later drawing is not affected.
            g.setStrokeStyle(1);
            g.drawRoundRect(this.x + 2, this.y + 2, this.width - 4, this.height - 4, 10, 10);
            g.setStrokeStyle(0);
            // Before loading, the spinner is painted; after a null image, the wrapped lines are
            // painted, each one baseline + 2 lower than the last.
            if (!this.imageLoaded) {
                this.animation.paint(g);
            } else {
                int yy = this.firstLineY;
                g.setFont(this.font);
                g.setColor(9474192);
                for (int i = 0; i < this.lines.length; i++) {
                    g.drawString(this.lines[i], this.x + this.lineOffsets[i], this.y + yy, 0);
                    yy += this.font.getBaselinePosition() + 2;
                }
            }
        }
        // Clearing dirty after painting lets update return false until something changes again.
        if (this.dirty) {
            this.dirty = false;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qn");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
