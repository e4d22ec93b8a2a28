/*
 * Lays out strings and animated images as flowing rows within a fixed width, after an optional
 * bold label on the first row. The constructor wraps strings with TextWrapper3 and starts new rows
 * when parts no longer fit. It records each part's x position in xOffsets, in the same order the
 * parts are stored in rows. paint walks rows and parts with one running index into xOffsets, so
 * the two must stay in step.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class FlowLayoutItem extends CanvasItem {
   private int lineHeight;
   private int color;
   private int labelColor;
   private Font font;
   private Font labelFont;
   private int gap = 5;
   private ObjectList2 rows;
   private IntList2 xOffsets;
   private String label;

   public FlowLayoutItem(int width, String label, int labelColor, Object[] parts, int style, int size, int color) {
      this.width = width;
      this.color = color;
      this.labelColor = labelColor;
      this.label = label;

      try {
         this.font = Font.getFont(32, style, size);
      } catch (IllegalArgumentException e) {
         this.font = Font.getFont(32, 0, 0);
      }

      // Line height is the font baseline plus 4 pixels, floored at zero.
      this.lineHeight = this.font.getBaselinePosition() + 2 + 2 > 0?this.font.getBaselinePosition() + 2 + 2:0;
      this.labelFont = Font.getFont(32, 1, 0);
      ObjectList2 row = new ObjectList2();
      this.rows = new ObjectList2();
      int lineX = 0;
      if(label != null) {
         lineX = this.labelFont.stringWidth(label);
      }

      // xOffsets holds the x position of every part, in row order
      this.xOffsets = new IntList2(10, 100);
      // The first part starts just after the label, or at 0 when there is no label.
      this.xOffsets.add(lineX);

      for(int i = 0; i < parts.length; ++i) {
         if(parts[i] instanceof String) {
            // With under 30 pixels left, the string starts a new row; the last recorded offset,
            // which is this part's start, moves to the gap.
            if(this.width - lineX < 30) {
               this.xOffsets.set(this.xOffsets.size - 1, this.gap);
               this.rows.add(row.toArray());
               row = new ObjectList2();
               lineX = this.gap;
            }

            String[] lines = TextWrapper3.wrap((String)parts[i], this.font, this.width - lineX, this.width);
            row.add(lines[0]);
            int textWidth = this.font.stringWidth(lines[0]);
            if(lineX + textWidth >= this.width) {
               lineX = this.gap;
            } else {
               lineX += textWidth;
            }

            // Each added entry is the start of the next part, not of the line just placed.
            this.xOffsets.add(lineX);
            if(lines.length > 1) {
               this.xOffsets.set(this.xOffsets.size - 1, this.gap);
               lineX = this.gap;

               for(int line = 1; line < lines.length; ++line) {
                  this.rows.add(row.toArray());
                  row = new ObjectList2();
                  row.add(lines[line]);
                  if(line == lines.length - 1) {
                     lineX = this.gap + this.font.stringWidth(lines[lines.length - 1]);
                     this.xOffsets.add(lineX);
                  } else {
                     this.xOffsets.add(this.gap);
                     lineX = this.gap;
                  }
               }
            }
         } else if(parts[i] instanceof AnimatedImageItem) {
            int imageWidth = ((AnimatedImageItem)parts[i]).getWidth();
            // An image that would reach the right edge starts a new row at the gap, reusing its
            // already recorded offset slot.
            if(lineX + imageWidth >= this.width) {
               this.xOffsets.set(this.xOffsets.size - 1, this.gap);
               this.rows.add(row.toArray());
               row = new ObjectList2();
               lineX = this.gap;
            }

            lineX += imageWidth;
            row.add(parts[i]);
            this.xOffsets.add(lineX);
         }
      }

      // The last row is always added, so an empty parts array still gives one empty row and one
      // line of height.
      this.rows.add(row.toArray());
      // trim the backing arrays to their used size
      ObjectList2 rowList;
      if((rowList = this.rows).items.length != rowList.size) {
         Object[] trimmedRows = new Object[rowList.size];
         System.arraycopy(rowList.items, 0, trimmedRows, 0, rowList.size);
         rowList.items = trimmedRows;
      }

      IntList2 offsets;
      if((offsets = this.xOffsets).values.length != offsets.size) {
         int[] trimmedOffsets = new int[offsets.size];
         System.arraycopy(offsets.values, 0, trimmedOffsets, 0, offsets.size);
         offsets.values = trimmedOffsets;
      }

      // One line per row: 3 rows of 16-pixel lines give a height of 48.
      this.height = this.rows.size * this.lineHeight;
   }

   public final void paint(Graphics graphics) {
      int lineY = super.y;
      graphics.setFont(this.labelFont);
      if(this.label != null) {
         graphics.setColor(this.labelColor);
         graphics.drawString(this.label, super.x, super.y, 0);
      }

      graphics.setColor(this.color);
      graphics.setFont(this.font);
      int partIndex = 0;

      for(int rowIndex = 0; rowIndex < this.rows.size; ++rowIndex) {
         Object[] parts = (Object[])this.rows.get(rowIndex);

         for(int i = 0; i < parts.length; ++i) {
            // partIndex runs across all rows, matching the order in which offsets were recorded.
            int partX = super.x + this.xOffsets.get(partIndex++);
            if(parts[i] instanceof String) {
               graphics.drawString((String)parts[i], partX, lineY, 0);
            } else if(parts[i] instanceof AnimatedImageItem) {
               AnimatedImageItem image = (AnimatedImageItem)parts[i];
               int baseline = lineY + this.labelFont.getBaselinePosition();
               // Each image's bottom edge sits 3 pixels below the label font's baseline on the
               // row, so taller images rise above the line.
               image.frames.setOffset(partX, baseline - image.height + 3);
               ((AnimatedImageItem)parts[i]).paint(graphics);
            }
         }

         lineY += this.lineHeight;
      }

   }

   public final boolean needsUpdate() {
      boolean changed = false;

      for(int rowIndex = 0; rowIndex < this.rows.size; ++rowIndex) {
         Object[] parts = (Object[])this.rows.get(rowIndex);

         for(int i = 0; i < parts.length; ++i) {
            if(parts[i] instanceof AnimatedImageItem) {
               // The or-assignment still calls needsUpdate on every image, so all of them keep
               // advancing even after one has reported a change.
               changed |= ((AnimatedImageItem)parts[i]).needsUpdate();
            }
         }
      }

      return changed;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("lg");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("lg");
   }
}
