/*
 * An abstract bar widget that keeps a value, a margin, an RGB colour and a vertical offset. The
 * offset is derived from the height and margin.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class ValueBar extends Widget {
    public int value;
    private int margin;
    public int red;
    public int green;
    public int blue;
    public int offset;

    static {
        CalraRel.classLoaded("bt");
    }

    public ValueBar(int width, int height, int value, int margin) {
        this.width = width;
        this.height = height;
        this.value = value;
        this.margin = margin;
    }

    public final void setHeight(int height) {
        this.height = height;
        // For height 20 and margin 4 the offset is (20 - 4) / 2 - 1 = 7. setColor recomputes it
        // the same way.
        offset = (this.height - margin) / 2 - 1;
    }

    public final void setColor(int r, int g, int b) {
        red = r;
        green = g;
        blue = b;
        offset = (height - margin) / 2 - 1;
    }

    /**
     * The array must hold at least three entries, read as red, green and blue. Any extra entries
     * are ignored.
     */
    public final void setColor(int[] colors) {
        setColor(colors[0], colors[1], colors[2]);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
