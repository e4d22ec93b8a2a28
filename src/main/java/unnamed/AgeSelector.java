/*
 * Builds a selection box captioned "Age:" holding five fixed age ranges, and reports each class
 * load to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

public final class AgeSelector extends SelectBox {
   public AgeSelector(int width) {
      super("Age:", width);
      this.addItem(" < 14");
      this.addItem("14 - 21");
      this.addItem("22 - 30");
      this.addItem("31 - 40");
      this.addItem(" > 41");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("le");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("le");
   }
}
