/*
 * Grows the smallest rectangle covering every region passed to include, and sets dirty once
 * anything has been added.
 */
package unnamed;

import calrarel.CalraRel;

public final class BoundsTracker {
   /**
    * Bounds start inverted so the first include sets all four; until then minX exceeds maxX.
    */
   int minX = Integer.MAX_VALUE;
   int minY = Integer.MAX_VALUE;
   int maxX = Integer.MIN_VALUE;
   int maxY = Integer.MIN_VALUE;
   boolean dirty;

   public final void include(int x, int y, int width, int height) {
      if(x < this.minX) {
         this.minX = x;
      }

      if(y < this.minY) {
         this.minY = y;
      }

      if(x + width > this.maxX) {
         this.maxX = x + width;
      }

      if(y + height > this.maxY) {
         this.maxY = y + height;
      }

      this.dirty = true;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("lf");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("lf");
   }
}
