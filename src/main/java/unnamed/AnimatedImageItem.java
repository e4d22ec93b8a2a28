/*
 * Shows one tile at a time from an image cut into equal-width tiles, stepping through a
 * caller-given index sequence. The constructor sizes the item to one tile and gives the sequence
 * to a TileGrid. paint copies the current tile at the grid's offset. needsUpdate moves on at most
 * one step per 100 ms and reports a change only when the visible tile differs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class AnimatedImageItem extends CanvasItem {
   TileGrid frames;
   private long lastFrameTime;

   public AnimatedImageItem(Image image, int frameCount, int frameRows, int[] sequence) {
      // Width is one tile: a 100-pixel-wide image with frameCount 4 gives 25-pixel frames.
      super.width = image.getWidth() / frameCount;
      super.height = image.getHeight();
      this.frames = new TileGrid(image, super.width, super.height);
      TileGrid grid = this.frames;
      grid.tileIndexes = sequence;
   }

   public final void setPosition(int x, int y) {
      this.frames.setOffset(x, y);
   }

   public final void paint(Graphics graphics) {
      TileGrid grid = this.frames;
      graphics.drawRegion(grid.image, grid.tileXs[grid.tileIndexes[grid.frameIndex]], grid.tileYs[grid.tileIndexes[grid.frameIndex]], grid.tileWidth, grid.tileHeight, 0, grid.offsetX, grid.offsetY, 20);
   }

   public final boolean needsUpdate() {
      // advance at most one frame every 100 ms
      if(System.currentTimeMillis() - this.lastFrameTime < 100L) {
         return false;
      } else {
         this.lastFrameTime = System.currentTimeMillis();
         TileGrid grid;
         int previousTile = (grid = this.frames).tileIndexes[grid.frameIndex];
         grid.frameIndex = (grid.frameIndex + 1) % grid.tileIndexes.length;
         // With a sequence such as {0, 0, 1}, stepping from the first to the second entry shows
         // the same tile, so false is returned and no repaint is needed.
         return previousTile != grid.tileIndexes[grid.frameIndex];
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("kz");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("kz");
   }
}
