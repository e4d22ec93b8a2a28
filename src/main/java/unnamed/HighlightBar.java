/*
 * Paints a solid blue bar from the inherited ValueBar bounds; when extended is set, which the
 * constructor always does, the bar reaches 20 pixels past each side, 40 pixels wider than the
 * widget.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class HighlightBar extends ValueBar {
   private boolean extended;

   static {
      CalraRel.classLoaded("af");
   }

   public HighlightBar(int primary, int secondary, boolean flag) {
      super(primary, 0, 0, 0);
      this.extended = true;
   }

   public final void paint(Graphics graphics) {
      graphics.setColor(this.blue);
      if (this.extended) {
         graphics.fillRect(this.x - 20, this.y, this.width + 40, this.height);
      } else {
         graphics.fillRect(this.x, this.y, this.width, this.height);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("af");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
