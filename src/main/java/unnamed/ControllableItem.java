/*
 * Canvas item that must implement its own key handling, and keeps a CommandListener3 set through
 * setListener for subclasses.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class ControllableItem extends CanvasItem {
   protected CommandListener3 listener;

   public final void setListener(CommandListener3 listener) {
      this.listener = listener;
   }

   public abstract void handleKey(int keyCode, int gameAction);

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("li");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("li");
   }
}
