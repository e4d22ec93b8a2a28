/*
 * Offers four text styles, each with an icon of the letter A drawn in that style. Plain uses the
 * device default font. Bold, Italic and Underlined use the monospace face (32) at medium size (0).
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class FontSampleList extends SelectableList {

  static {
    CalraRel.classLoaded("cg");
  }

  public FontSampleList(int width) {
    super(width, true);
    this.addItem("Plain", renderSample(Font.getDefaultFont()));
    this.addItem("Bold", renderSample(Font.getFont(32, 1, 0)));
    this.addItem("Italic", renderSample(Font.getFont(32, 2, 0)));
    this.addItem("Underlined", renderSample(Font.getFont(32, 4, 0)));
  }
  // Draws a single 'A' in the given font as a one-frame sprite.
  private static SpriteAnimation renderSample(Font font) {
    Image image;
    Graphics graphics;
    (graphics = (image = Image.createImage(font.charWidth('A'), font.getHeight())).getGraphics()).setFont(font);
    graphics.drawChar('A', 0, 0, 0);
    return new SpriteAnimation(image, 1, 1, new int[] {0});
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cg");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
