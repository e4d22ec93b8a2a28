/*
 * Option list of ten colour entries, each shown as a filled 50x18 swatch wrapped as a single-frame
 * AnimatedSprite. colorOf reverses the mapping from a name back to its colour value.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ColorChooser2 extends OptionList2 
{
  static
  {
    CalraRel.classLoaded("gm");
  }

  public ColorChooser2(int width) 
  {
    super(width, true);
    // Limits the list to five visible rows, so the ten swatches scroll.
    setVisibleRows(false, 5);

    // Relies on AppConfig.colorNames and colorValues having at least ten entries each, paired by
    // index.
    for (int i = 0; i < 10; i++) 
    {
      String label = AppConfig.colorNames[i];
      int color = AppConfig.colorValues[i];
      Image image = Image.createImage(50, 18);
      Graphics ig = image.getGraphics();
      ig.setColor(color);
      ig.fillRect(0, 0, 50, 18);

      addItem(label, new AnimatedSprite(image, 1, 1, new int[] { 0}));
    }
  }

  public static int colorOf(String name) 
  {
    for (int i = 0; i < 10; i++) 
    {
      // A null name throws NullPointerException here.
      if (name.equals(AppConfig.colorNames[i])) 
      {
        return AppConfig.colorValues[i];
      }
    }

    // An unknown name returns 0, which cannot be told apart from an entry whose colour value is 0.
    return 0;
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("gm");
  }

  public static void staticSuperCleaningRoutine() {}
}
