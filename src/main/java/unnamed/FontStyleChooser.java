/*
 * Option list of four font styles, each entry shown with a sample capital A drawn in that style.
 * createSample sizes an image to the glyph's width and the font height, draws the letter, and
 * wraps it as a single-frame AnimatedSprite.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class FontStyleChooser extends OptionList2 
{
  static
  {
    CalraRel.classLoaded("gi");
  }

  public FontStyleChooser(int width) 
  {
    super(width, true);
    addItem("Plain", createSample(Font.getDefaultFont()));
    // Arguments are face 32 (proportional), style 1 (bold) and size 0 (medium). The next two
    // entries use styles 2 (italic) and 4 (underlined).
    addItem("Bold", createSample(Font.getFont(32, 1, 0)));
    addItem("Italic", createSample(Font.getFont(32, 2, 0)));
    addItem("Underlined", createSample(Font.getFont(32, 4, 0)));
  }

  private static AnimatedSprite createSample(Font font) 
  {
    // The image is exactly one glyph wide and one line tall, so each sample fits its font.
    Image image = Image.createImage(font.charWidth('A'), font.getHeight());
    Graphics ig = image.getGraphics();
    ig.setFont(font);
    ig.drawChar('A', 0, 0, 0);
    return new AnimatedSprite(image, 1, 1, new int[] { 0});
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("gi");
  }

  public static void staticSuperCleaningRoutine() {}
}
