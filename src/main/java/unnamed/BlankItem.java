/*
 * Item painter whose paint draws nothing, leaving its area empty wherever it is placed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class BlankItem extends ShapePainter 
{
  static
  {
    CalraRel.classLoaded("gg");
  }

  public final void paint(Graphics g, int x, int y, int w, int h) {}

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("gg");
  }

  public static void staticSuperCleaningRoutine() {}
}
