/*
 * Abstract base for drawable boxes that stores size, RGB colour, style and inner padding, and
 * keeps a corner radius derived from height and padding. Only setHeight and setColor recompute the
 * radius, so it stays 0 after construction until one of them runs.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class BoxItem extends Component2 {

    private int padding;

 public int red;
 public int green;
 public int blue;

 public int style;
 public int radius;

 public BoxItem (int width, int height, int style, int padding) {

        this.width = width;
        this.height = height;
        this.style = style;
        this.padding = padding;

    }

 public final void setHeight (int height) {
        this.height = height;
        // Example: height 30 with padding 4 gives (30 - 4) / 2 - 1 = 12.
        this.radius = (this.height - this.padding) / 2 - 1;
    }

 public final void setColor (int r, int g, int b) {
        red = r;
        green = g;
        blue = b;
        radius = (height - padding) / 2 - 1;
    }

 /**
  * Needs at least three elements, read as red, green and blue.
  */
 public final void setColor (int[] colors) {
        setColor(colors[0], colors[1], colors[2]);
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oe");
    }

    
    static {

        CalraRel.classLoaded("oe");
            }
        }
