/*
 * Builds a dropdown labelled "Age:" with five fixed age-range choices added in ascending order;
 * the class adds nothing beyond its constructor.
 */
package unnamed;

import calrarel.CalraRel;

public final class AgeGroupChooser extends DropdownItem {

  static {
    CalraRel.classLoaded("ch");
  }

  public AgeGroupChooser(int width) {
    super("Age:", width);
    this.addChoice(" < 14");
    this.addChoice("14 - 21");
    this.addChoice("22 - 30");
    this.addChoice("31 - 40");
    this.addChoice(" > 41");
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ch");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
