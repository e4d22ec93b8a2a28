/*
 * Base for items drawn on a canvas, holding position, size, the owning Component and the selected,
 * active and dirty flags. Its defaults for keys, hiding and animation do nothing, and subclasses
 * override them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class CanvasItem {
   public int width;
   public int height;
   public int x;
   public int y;
   public Component owner;
   public boolean dirty;
   public boolean selected = false;
   public boolean active;

   public abstract void paint(Graphics graphics);

   public void setPosition(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public boolean needsUpdate() {
      return false;
   }

   public void onHide() {
   }

   /**
    * Asks the owning component to activate, and does nothing if no owner was set.
    */
   public void refreshOwner() {
      if(this.owner != null) {
         this.owner.activate();
      }

   }

   public void setOwner(Component owner) {
      this.owner = owner;
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   public void handleKey(int keyCode, int gameAction) {
   }

   /**
    * The default only clears the flag; RatingSlider2 overrides this to flip it.
    */
   public void toggleActive() {
      this.active = false;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("lh");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("lh");
   }
}
