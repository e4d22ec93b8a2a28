/*
 * Holds no state: the constructor ignores its parser, and the class only reports its load.
 */
package unnamed;

import calrarel.CalraRel;

public final class NoOpHolder {
   NoOpHolder(XmlParser2 parser) {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("kw");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("kw");
   }
}
