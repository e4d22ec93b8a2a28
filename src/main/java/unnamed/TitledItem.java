/*
 * Canvas item that must report a title through getTitle; ImageLabelItem returns its title label's
 * text.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class TitledItem extends CanvasItem {
   public abstract String getTitle();

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("lb");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("lb");
   }
}
