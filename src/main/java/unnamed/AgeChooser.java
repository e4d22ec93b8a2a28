/*
 * Age selector that puts five fixed age-range options, in display order, under an "Age:" label
 * through the ExpandableSelector it extends.
 */
package unnamed;

import calrarel.CalraRel;

public final class AgeChooser extends ExpandableSelector 
{
  static
  {
    CalraRel.classLoaded("gj");
  }

  public AgeChooser(int width) 
  {
    super("Age:", width);
    addOption(" < 14");
    addOption("14 - 21");
    addOption("22 - 30");
    addOption("31 - 40");
    addOption(" > 41");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("gj");
  }

  public static void staticSuperCleaningRoutine() {}
}
