/*
 * Base of the widgets, holding bounds, parent, and the selection, editing and repaint flags.
 * Subclasses must paint and may override the no-op defaults for update, keys and cursor scrolling.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Widget {
  public int width;
  public int height;
  public int x;
  public int y;
  public BaseComponent parent;
  public boolean needsRepaint;
  public boolean selected = false;
  public boolean editing;

  static {
    CalraRel.classLoaded("ci");
  }

  public abstract void paint(Graphics graphics);
  public void setPosition(int x, int y) {
    this.x = x;
    this.y = y;
  }
  public boolean update() {
    return false;
  }
  public void scrollToCursor() {
  }
  /**
   * Repaint is requested through the parent; without one nothing happens.
   */
  public void repaint() {
    if(this.parent != null) {
      this.parent.repaintIfCurrent();
    }

  }
  public void setParent(BaseComponent parent) {
    this.parent = parent;
  }
  public int getWidth() {
    return this.width;
  }
  public int getHeight() {
    return this.height;
  }
  public void onKey(int keyCode, int gameAction) {
  }
  /**
   * Only clears the flag; DateTimeField overrides this to toggle it.
   */
  public void stopEditing() {
    this.editing = false;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ci");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
