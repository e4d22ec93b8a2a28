/*
 * A Renderer whose paint draws nothing, so a widget using it as background gets no fill from it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class PanelBox extends Renderer {

  static {
    CalraRel.classLoaded("ce");
  }
	
  public final void paint(Graphics graphics, int x, int y, int width, int height) {
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ce");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
