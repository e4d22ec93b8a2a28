/*
 * Draws a 1 to 10 rating slider with a track, a knob and the marks 1, 5 and 10, and moves the knob
 * with left and right game actions. Being selected changes the frame and track colours.
 * toggleActive flips the active flag, which colours the knob.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RatingSlider2 extends CanvasItem {
   public int value = 1;
   private int step;
   private int padding = 2;
   private int trackWidth;
   private Font font;

   public RatingSlider2(int width) {
      this.width = width;
      // The track is split into ten equal steps: a width of 104 with padding 2 gives steps of 10
      // and a 100-pixel track.
      this.step = (this.width - 2 * this.padding) / 10;
      this.trackWidth = this.step * 10;
      this.font = Font.getFont(32, 0, 8);
      this.height = this.font.getHeight() + 10 + 2 * this.padding;
   }

   public final void setValue(int percent) {
      // Percent maps to a step by integer division, so 45 becomes 4.
      this.value = percent / 10;
   }

   public final void paint(Graphics graphics) {
      if(this.selected) {
         graphics.setColor(9737364);
         graphics.setStrokeStyle(1);
         graphics.drawRect(super.x, super.y, this.width, this.height);
      }

      graphics.setStrokeStyle(0);
      graphics.setColor(4868682);
      if(this.selected) {
         graphics.setColor(2768810);
      }

      graphics.drawRect(super.x + this.padding, super.y + 2 + this.padding, this.trackWidth, 4);
      graphics.setColor(8487297);
      if(this.selected) {
         graphics.setColor(6259114);
      }

      graphics.drawLine(super.x + this.padding, super.y + 5 + this.padding, super.x + this.trackWidth + 1, super.y + 5 + this.padding);
      // With step 10, padding 2 and value 3, the knob's left edge lands at x + 30.
      int knobX = super.x + this.step * this.value - 2 + this.padding;
      graphics.setColor(9605778);
      if(super.active) {
         graphics.setColor(16736000);
      }

      graphics.fillRect(knobX, super.y + this.padding, 5, 8);
      graphics.setColor(0);
      if(super.active) {
         graphics.setColor(13893632);
      }

      graphics.drawRect(knobX, super.y + this.padding, 5, 8);
      graphics.setFont(this.font);
      graphics.drawChar('1', super.x + this.padding + this.step, super.y + 10 + this.padding, 0);
      graphics.drawChar('5', super.x + this.step * 5 + this.padding - 2, super.y + 10 + this.padding, 0);
      graphics.drawString("10", super.x + this.trackWidth - this.font.stringWidth("10") + this.padding, super.y + 10 + this.padding, 0);
   }

   public final void handleKey(int keyCode, int gameAction) {
      if(gameAction == 5) {
         // Right raises and left lowers the value, held between 1 and 10; any key marks the item
         // dirty.
         this.value = this.value == 10?this.value:this.value + 1;
      } else if(gameAction == 2) {
         this.value = this.value == 1?this.value:this.value - 1;
      }

      super.dirty = true;
   }

   public final void toggleActive() {
      super.active = !super.active;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ky");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("ky");
   }
}
