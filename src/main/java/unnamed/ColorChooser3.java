/*
 * Fills a choice group with ten named colours from Settings, each shown as a solid 50 by 18
 * swatch; colorForName maps a name back to its colour.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ColorChooser3 extends ChoiceGroup {
   public ColorChooser3(int width) {
      super(width, true);
      this.configure(false, 5);

      // The count is fixed at 10, so both Settings arrays need at least ten entries.
      for(int i = 0; i < 10; ++i) {
         String name = Settings.names[i];
         int color = Settings.colors[i];
         Image swatch = Image.createImage(50, 18);
         Graphics graphics = swatch.getGraphics();
         graphics.setColor(color);
         graphics.fillRect(0, 0, 50, 18);
         this.addItem(name, new AnimatedImageItem(swatch, 1, 1, new int[]{0}));
      }

   }

   public static int colorForName(String name) {
      for(int i = 0; i < 10; ++i) {
         if(name.equals(Settings.names[i])) {
            return Settings.colors[i];
         }
      }

      // An unknown name gives 0, and a null name throws from equals.
      return 0;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("lj");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("lj");
   }
}
