/*
 * Draws a list entry with an icon at the left and, beside it, a bold title above a ScoreItem. When
 * selected, it draws the given RoundedPanel behind the entry and switches the title colour.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageLabelItem extends TitledItem {
   private LabelItem titleItem;
   private Image icon;
   private ScoreItem subItem;
   private RoundedPanel listener;

   public ImageLabelItem(String title, Image icon, int score, int maxScore, int width, RoundedPanel panel) {
      this.width = width;
      this.icon = icon;
      this.listener = panel;
      // The title gets the width left after the icon and a 10-pixel gap.
      this.titleItem = new LabelItem(title, null, width - this.icon.getWidth() - 10, width - this.icon.getWidth() - 10, Font.getFont(32, 1, 0), null, 0);
      this.subItem = new ScoreItem(score, maxScore);
      // Height covers title, score and 15 pixels of spacing, and is at least the icon height plus
      // 10. A 20-pixel title and 12-pixel score with a 40-pixel icon give 50.
      this.height = this.titleItem.getHeight() + this.subItem.getHeight() + 5 + 10;
      if(this.height < this.icon.getHeight() + 10) {
         this.height = this.icon.getHeight() + 10;
      }

   }

   public final String getTitle() {
      return this.titleItem.text;
   }

   public final void paint(Graphics graphics) {
      if(super.selected) {
         this.titleItem.textColor = 16777215;
         // The panel is resized and moved on every selected paint, starting 5 pixels left of the
         // item.
         this.listener.setHeight(this.height);
         this.listener.setPosition(super.x - 5, super.y);
         this.listener.paint(graphics);
      } else {
         this.titleItem.textColor = 6828;
      }

      graphics.drawImage(this.icon, super.x, super.y + (this.height - this.icon.getHeight()) / 2, 0);
      this.titleItem.setPosition(this.icon.getWidth() + super.x + 10, super.y + 5);
      this.subItem.setPosition(this.icon.getWidth() + super.x + 5, super.y + this.titleItem.getHeight() + 10);
      this.titleItem.paint(graphics);
      this.subItem.paint(graphics);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("lk");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("lk");
   }
}
