package unnamed;

import calrarel.CalraRel;

/**
 * Widget base whose subclasses must report their text through getText.
 */
public abstract class LabeledItem extends Widget2 
{
  static
  {
    CalraRel.classLoaded("gh");
  }

  public abstract String getText();

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("gh");
  }

  public static void staticSuperCleaningRoutine() {}
}
