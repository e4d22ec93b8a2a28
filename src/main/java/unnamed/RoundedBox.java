/*
 * Paints a layered rounded box: a grey border, a white inner rim, a fill in the colour held in
 * blue, and a highlight strip in alpha.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RoundedBox extends ColorItem {

  static {
    CalraRel.classLoaded("hm");
  }

  public RoundedBox(int x, int y, int width, int height) {
    super(x, y, width, height);
  }

  public final void paint(Graphics g) {
    g.setColor(0x9F9A85);
    g.fillRoundRect(x, y, width, height, 16, 16);
    g.setColor(0xFFFFFF);
    g.fillRoundRect(x + 1, y + 1, width - 2, height - 2, 12, 12);

    g.setColor(blue);
    g.fillRoundRect(x+3, y+3, width-6, height - 6, 8, 8);
    g.setColor(alpha);
    // The highlight starts red pixels below the top, is offset pixels tall, and is inset 5 pixels
    // on each side.
    g.fillRoundRect(x + 5, y + red, width -10, offset, 12, 12);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hm");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
