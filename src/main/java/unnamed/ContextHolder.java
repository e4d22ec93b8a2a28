/*
 * Holds no state: the constructor ignores its XmlParser argument, and the class only registers
 * itself when loaded.
 */
package unnamed;

import calrarel.CalraRel;

public final class ContextHolder 
{
  static
  {
    CalraRel.classLoaded("gc");
  }

  ContextHolder(XmlParser parser) 
  {
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("gc");
  }

  public static void staticSuperCleaningRoutine() {}
}
