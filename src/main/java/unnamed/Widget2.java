/*
 * Base for drawable widgets: position, size, an owning Screen and the selected, focused and
 * changed flags. Subclasses must paint and may override positioning, animation, key handling and
 * focus. notifyOwner asks the owner, if one is set, to repaint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Widget2 
{
  public int width;
  public int height;
  public int x;
  public int y;
  public Screen owner;
  public boolean changed;
  public boolean selected = false;
  public boolean focused;

  static
  {
    CalraRel.classLoaded("gk");
  }

  public abstract void paint(Graphics g);

  public void setPosition(int x, int y) 
  {
    this.x = x;
    this.y = y;
  }

  /**
   * Subclasses override this to step an animation and report a change; the default reports none.
   */
  public boolean advance() 
  {
    return false;
  }

  public void onShow() 
  {
  }

  public void notifyOwner() 
  {
    // Does nothing when no owner has been set.
    if (this.owner != null) 
    {
      this.owner.requestRepaint();
    }
  }

  public void setOwner(Screen owner) 
  {
    this.owner = owner;
  }

  public int getWidth() 
  {
    return this.width;
  }

  public int getHeight() 
  {
    return this.height;
  }

  public void handleKey(int key, int type) 
  {
  }

  /**
   * The default clears focus, while subclasses may behave differently here.
   */
  public void resetFocus() 
  {
    this.focused = false;
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("gk");
  }

  public static void staticSuperCleaningRoutine() {}
}
