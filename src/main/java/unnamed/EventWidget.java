/*
 * Widget base that stores a ValueListener for subclasses and requires each subclass to implement
 * key handling.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class EventWidget extends Widget2 
{
  protected ValueListener listener;

  static
  {
    CalraRel.classLoaded("gl");
  }

  public final void setListener(ValueListener listener) 
  {
    this.listener = listener;
  }

  public abstract void handleKey(int key, int type);

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("gl");
  }

  public static void staticSuperCleaningRoutine() {}
}
