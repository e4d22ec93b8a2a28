/*
 * An abstract Widget2 that holds a size, four color components and a vertical offset. The offset
 * is recomputed from the height and the margin whenever the height or the last three components
 * change.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class ColorItem
extends Widget2 {
    private int margin;
    public int red;
    public int green;
    public int blue;
    public int alpha;
    public int offset;

    static {
        CalraRel.classLoaded("fu");
    }

    public ColorItem(int width, int height, int red, int margin) {
        this.width = width;
        this.height = height;
        this.red = red;
        this.margin = margin;
    }

    public final void setHeight(int height) {
        this.height = height;
        // The offset is half the height left after the margin, less one; e.g. height 30 and margin
        // 10 give (30-10)/2-1 = 9.
        this.offset = (this.height - this.margin) / 2 - 1;
    }

    public final void setColor(int green, int blue, int alpha) {
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        this.offset = (this.height - this.margin) / 2 - 1;
    }

    /**
     * The array needs at least three entries; indices 0, 1 and 2 become green, blue and alpha.
     */
    public final void setColor(int[] colors) {
        this.setColor(colors[0], colors[1], colors[2]);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
