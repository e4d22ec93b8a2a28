/*
 * Selectable list of ten named colours, each shown with a 50 by 18 swatch, plus a lookup from a
 * colour name to its palette value. Both parts read the same index positions in AppData's name and
 * palette arrays.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ColorList extends SelectableList2 {
    static {
        CalraRel.classLoaded("ow");
    }

    public ColorList(final int width) {
        super(width, true);
        this.setVisibleRows(false, 5);
        for (int i = 0; i < 10; ++i) {
            final String name = AppData.colorNames[i];
            final int color = AppData.colorPalette[i];
            final Image image;
            final Graphics graphics;
            (graphics = (image = Image.createImage(50, 18)).getGraphics()).setColor(color);
            graphics.fillRect(0, 0, 50, 18);
            this.addItem(name, new SpriteAnimation2(image, 1, 1, new int[] { 0 }));
        }
    }

    /**
     * Returns 0 when no name matches. The name must not be null, because equals is called on it.
     */
    public static int colorFor(final String name) {
        for (int i = 0; i < 10; ++i) {
            if (name.equals(AppData.colorNames[i])) {
                return AppData.colorPalette[i];
            }
        }
        return 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ow");
    }

    public static void staticSuperCleaningRoutine() {}

}
