/*
 * Lists the first ten entries of AccountStore's parallel colour name and value arrays, each with a
 * solid 50x18 swatch, and maps a colour name back to its value.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ColorChooser extends SelectableList {

  static {
    CalraRel.classLoaded("ck");
  }

  public ColorChooser(int width) {
    super(width, true);
    this.setVisibleRows(false, 5);

    // One filled 50x18 swatch per known color.
    for(int index = 0; index < 10; index++) {
      String name = AccountStore.colorNames[index];
      int color = AccountStore.colorValues[index];
      Image swatch;
      Graphics graphics;
      (graphics = (swatch = Image.createImage(50, 18)).getGraphics()).setColor(color);
      graphics.fillRect(0, 0, 50, 18);
      this.addItem(name, new SpriteAnimation(swatch, 1, 1, new int[] {0}));
    }

  }
  /**
   * A linear search over the same ten names. An unknown name returns 0, the same result as a
   * stored value of 0. A null name throws NullPointerException.
   */
  public static int colorFor(String name) {
    for(int index = 0; index < 10; index++) {
      if(name.equals(AccountStore.colorNames[index])) {
        return AccountStore.colorValues[index];
      }
    }

    return 0;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ck");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
