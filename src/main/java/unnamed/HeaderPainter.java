/*
 * Paints a header band: a solid background, a 5-pixel accent strip along the top, then a 12-pixel
 * rounded highlight bar inset by 4 pixels.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class HeaderPainter extends ShapePainter {
  private int accentColor, backgroundColor, barColor;

  static {
    CalraRel.classLoaded("hv");
  }

  public HeaderPainter() {
    accentColor =     0xFFA300;
    backgroundColor = 0xFFBE00;
    barColor        = 0xFFD266;
  }

  public final void paint(Graphics g, int left, int top, int width, int height) {
    g.setColor(backgroundColor);
    g.fillRect(left, top, width, height);
    g.setColor(accentColor);
    g.fillRect(left, top, width, 5);
    g.setColor(barColor);
    // The bar is drawn last so it covers the lowest row of the accent strip.
    g.fillRoundRect(left + 4, top + 4, width - 8, 12, 10, 10);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hv");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
