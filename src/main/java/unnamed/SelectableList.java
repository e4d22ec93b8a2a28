/*
 * Draws a vertical list of text items, optionally each with an animated icon, and moves a
 * highlighted selection with up and down keys, sending the chosen item's text to its listener on
 * FIRE. Height grows as items are added, either for every item or up to a capped row count, and a
 * window starting at topIndex scrolls through the rest. In rounded mode the list is drawn upward
 * from y inside a rounded frame; otherwise it hangs below y in a plain rectangle.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class SelectableList extends InputWidget {
   private int bgColor = 16777215;
   private int borderColor = 3027081;
   private ObjectList items = new ObjectList();
   private ObjectList itemIcons = null;
   public int selected2 = 0;
   private int padding = 4;
   private boolean rounded = false;
   private boolean showAll = true;
   private int topIndex = 0;
   private int rowHeight;
   private int selectedTextColor = 16777215;
   private int textColor = 16744192;
   private int selectionColor = 16744192;
   private Font font;
   private int visibleRows = 5;
   private String currentText;
   private SpriteAnimation currentIcon = null;

   static {
      CalraRel.classLoaded("ad");
   }

   public SelectableList(int width, boolean rounded) {
      super();
      this.width = width;
      this.rounded = rounded;
      this.font = Font.getDefaultFont();
      // Base row height is the font baseline plus 4 pixels of padding above and below.
      this.rowHeight = this.font.getBaselinePosition() + 4 + 4;
   }

   public final void setVisibleRows(boolean enabled, int rows) {
      // Leaves show-all mode, so height stops growing at rows times rowHeight, and paint and onKey
      // scroll within that many rows.
      this.showAll = false;
      this.visibleRows = rows;
   }

   public final void addItem(String text, SpriteAnimation icon) {
      this.items.add(text);
      // Icons live in a separate list read at the same index as the text, so either every item or
      // no item must get an icon.
      if (icon != null) {
         if (this.itemIcons == null) {
            this.itemIcons = new ObjectList();
         }

         this.itemIcons.add(icon);
         icon.getHeight();
         // Any icon raises row height to at least 26 pixels.
         if (this.rowHeight < 26) {
            this.rowHeight = 26;
         }
      }

      // With rowHeight 20 and 5 visible rows, the height reaches 100 after five items and then
      // stays, unless show-all is on.
      if (this.height < this.rowHeight * this.visibleRows || this.showAll) {
         this.height += this.rowHeight;
      }

   }

   public final int getHeight() {
      // Adds room for the frame: 7 extra pixels for the rounded one, 3 for the plain one.
      return this.rounded ? this.height + 7 : this.height + 3;
   }

   public final void paint(Graphics graphics) {
      int left = this.x;
      int top = this.y;
      // Rounded lists extend upward, so drawing starts height minus 4 pixels above y.
      if (this.rounded) {
         top -= this.height;
         top += 4;
      } else {
         top += 2;
      }

      graphics.setColor(this.bgColor);
      if (this.rounded) {
         graphics.fillRoundRect(left, top - 4, this.width, this.height + 7, 10, 10);
      } else {
         graphics.fillRect(left, top - 2, this.width, this.height + 3);
      }

      int rowCount = 0;
      ObjectList list;
      // Draws every item when they fit or show-all is on, otherwise exactly visibleRows items from
      // topIndex.
      if (this.showAll || (list = this.items).size <= this.visibleRows) {
         list = this.items;
         rowCount = list.size;
      } else {
         rowCount = this.visibleRows;
      }

      int itemIndex = this.topIndex;

      for(int row = 0; row < rowCount; ++row) {
         int iconOffset = 0;
         if (this.itemIcons != null) {
            this.currentIcon = (SpriteAnimation)this.itemIcons.get(itemIndex);
            iconOffset = this.currentIcon.getWidth() + 4;
         }

         this.currentText = (String)this.items.get(itemIndex);
         graphics.setFont(this.font);
         if (this.selected2 - this.topIndex == row) {
            graphics.setColor(this.selectionColor);
            graphics.fillRect(left + 2, top + row * this.rowHeight, this.width - 3, this.rowHeight);
            graphics.setColor(this.selectedTextColor);
            // Text is centered vertically in its row, taking the baseline plus 4 as its height.
            graphics.drawString(this.currentText, iconOffset + left + this.padding, top + row * this.rowHeight + (this.rowHeight - (this.font.getBaselinePosition() + 4)) / 2, 0);
         } else {
            graphics.setColor(this.textColor);
            graphics.drawString(this.currentText, iconOffset + left + 3, top + row * this.rowHeight + (this.rowHeight - (this.font.getBaselinePosition() + 4)) / 2, 0);
         }

         if (this.currentIcon != null) {
            this.currentIcon.setPosition(left + this.padding, top + row * this.rowHeight + (this.rowHeight - (this.currentIcon.getHeight() + 2)) / 2);
            this.currentIcon.paint(graphics);
         }

         ++itemIndex;
      }

      graphics.setColor(this.borderColor);
      if (!this.rounded) {
         graphics.drawRect(left, top - 2, this.width, this.height + 3);
      } else {
         graphics.drawRoundRect(left, top - 3, this.width, this.height + 5, 10, 10);
         graphics.drawRoundRect(left - 1, top - 4, this.width + 2, this.height + 7, 10, 10);
      }
   }

   public final void onKey(int keyCode, int gameAction) {
      switch(gameAction) {
      case 1:
         --this.selected2;
         // Moving up from the first item wraps to the last; with 8 items and 5 visible rows,
         // topIndex becomes 3 so the last item sits in the bottom row.
         if (this.selected2 < 0) {
            this.selected2 = this.items.size - 1;
            if (!this.showAll && this.visibleRows <= this.selected2) {
               this.topIndex = this.selected2 - this.visibleRows + 1;
            }
         }

         if (this.selected2 < this.topIndex && !this.showAll) {
            this.topIndex = this.selected2;
         }
         break;
      case 6:
         ++this.selected2;
         if (this.selected2 > this.items.size - 1) {
            // Moving down past the last item wraps to the first and rewinds the window.
            this.selected2 = 0;
            this.topIndex = 0;
            return;
         }

         // Keeps the selection in the bottom visible row: selected2 5 with 5 visible rows gives
         // topIndex 1.
         if (this.selected2 >= this.visibleRows && !this.showAll) {
            this.topIndex = this.selected2 - this.visibleRows + 1;
         }
      case 2:
      case 3:
      case 4:
      case 5:
      case 7:
      default:
         break;
      case 8:
         if (this.listener != null) {
            this.listener.onCommand(this, (String)this.items.get(this.selected2));
         }
      }

   }

   public final String getItem(int index) {
      return (String)this.items.get(index);
   }

   public final int getItemCount() {
      return this.items.size;
   }

   public final boolean update() {
      boolean changed = false;
      if (this.itemIcons != null) {
         for(int i = 0; i < this.itemIcons.size; ++i) {
            // The non-short-circuit |= runs every icon's update and reports whether any of them
            // changed.
            changed |= ((SpriteAnimation)this.itemIcons.get(i)).update();
         }
      }

      return changed;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ad");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
