/*
 * A painter whose paint draws nothing, so the area it is given stays unchanged; it only reports
 * its class load.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class BlankItem2 extends Painter2 {
   public final void paint(Graphics graphics, int x, int y, int width, int height) {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("lc");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("lc");
   }
}
