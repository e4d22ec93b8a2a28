/*
 * Collects distinct strings, since addItem appends an item only when the list does not already
 * hold it. It also carries a label, a change flag and a limit of 30.
 */
package unnamed;

import calrarel.CalraRel;

public final class SelectionTracker {
   ObjectList items = new ObjectList();
   String label = "";
   boolean changed = false;
   int maxItems = 30;

   SelectionTracker(MessageRouter owner) {
   }

   public final void addItem(String item, boolean flag) {
      if(!this.items.contains(item)) {
         this.items.add(item);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("l");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("l");
   }
}
