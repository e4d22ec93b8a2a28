/*
 * Offers four font styles in a choice group, each item showing a letter A drawn in that style as a
 * still image sized to the glyph.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class FontStyleChooser2 extends ChoiceGroup {
   public FontStyleChooser2(int width) {
      super(width, true);
      super.addItem("Plain", createStyleImage(Font.getFont(32, 0, 0)));
      super.addItem("Bold", createStyleImage(Font.getFont(32, 1, 0)));
      super.addItem("Italic", createStyleImage(Font.getFont(32, 2, 0)));
      super.addItem("Underlined", createStyleImage(Font.getFont(32, 4, 0)));
   }

   private static AnimatedImageItem createStyleImage(Font font) {
      Image image = Image.createImage(font.charWidth('A'), font.getHeight());
      Graphics graphics = image.getGraphics();
      graphics.setFont(font);
      graphics.drawChar('A', 0, 0, 0);
      // With frameCount 1 and sequence {0}, the frame index stays at 0, so this item's needsUpdate
      // never reports a change.
      return new AnimatedImageItem(image, 1, 1, new int[]{0});
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ld");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("ld");
   }
}
