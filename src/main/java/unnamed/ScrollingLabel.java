/*
 * Shows one line of black text on a colored strip one font-height tall, scrolling it left on
 * repeated update calls and wrapping it back to the right edge. setText restarts the cycle: the
 * text returns to the left edge and pauses before moving. paint clips the text to the label's own
 * rectangle.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ScrollingLabel extends Widget {
   private String text;
   private Font font;
   private int textWidth;
   private int textX;
   private int tick;
   private boolean paused;
   private int bgColor;

   static {
      CalraRel.classLoaded("ac");
   }

   public ScrollingLabel(int width, String text, int bgColor) {
      super();
      this.text = "";
      this.textX = 99999;
      this.width = width;
      this.font = Font.getDefaultFont();
      this.height = this.font.getHeight();
      this.setText(text);
      this.bgColor = bgColor;
   }

   public ScrollingLabel(int width, String text) {
      this(width, text, 16777215);
   }

   public final void setPosition(int x, int y) {
      super.setPosition(x, y);
      // Moving the label also snaps the text back to its new left edge.
      this.textX = x;
   }

   public final void setText(String text) {
      this.text = text;
      this.textWidth = this.font.stringWidth(text);
      this.textX = this.x;
      this.tick = 0;
      this.paused = true;
   }

   public final boolean update() {
      if (!this.paused) {
         // scrolls left by 8 pixels every second tick and wraps around to the right edge
         this.tick = (this.tick + 1) % 2;
         if (this.tick == 0) {
            this.textX -= 8;
            // Wraps once the text's right end has passed the left edge: with x 0 and textWidth 50,
            // textX steps down by 8 and jumps to x plus width at -56.
            if (this.x > this.textX + this.textWidth) {
               this.textX = this.x + this.width;
            }

            this.needsRepaint = true;
            if (this.tick == 100) {
               this.tick = 0;
            }

            return true;
         } else {
            return false;
         }
      } else {
         // short pause before scrolling starts
         if (this.tick++ == 10) {
            this.paused = false;
            this.tick = 0;
         }

         return false;
      }
   }

   public final void paint(Graphics graphics) {
      graphics.setColor(this.bgColor);
      graphics.fillRect(this.x, this.y, this.width, this.height);
      // The caller's clip is saved so it can be put back after the text is clipped to the label.
      int clipWidth = graphics.getClipWidth();
      int clipHeight = graphics.getClipHeight();
      int clipX = graphics.getClipX();
      int clipY = graphics.getClipY();
      graphics.setClip(this.x, this.y, this.width, this.height);
      graphics.setColor(0);
      graphics.setFont(this.font);
      graphics.drawString(this.text, this.textX, this.y, 0);
      graphics.setClip(clipX, clipY, clipWidth, clipHeight);
      this.needsRepaint = false;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ac");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
