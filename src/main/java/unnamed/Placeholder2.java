/*
 * Holds no state or behaviour; its package-private constructor takes a MarkupParser and ignores
 * it.
 */
package unnamed;

import calrarel.CalraRel;

public final class Placeholder2 {
  Placeholder2(MarkupParser parser) {
  }
  static {
	  CalraRel.classLoaded("cr");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cr");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
