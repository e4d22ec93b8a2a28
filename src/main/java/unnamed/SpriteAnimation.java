/*
 * Cycles through frames cut from one image, held in a SpriteSheet. update advances the sheet's
 * frame cursor, and paint draws the current tile. The frame width is the image width divided by
 * columns, and each frame takes the full image height.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SpriteAnimation extends Widget {
	
  SpriteSheet sequence;
	private long lastFrameTime;

  static {
    CalraRel.classLoaded("cd");
  }

  public SpriteAnimation(Image image, int columns, int rows, int[] frames) {
		this.width = image.getWidth() / columns;
		this.height = image.getHeight();
		this.sequence = new SpriteSheet(image, this.width, this.height);
		this.sequence.tileIndices = frames;
	}
  public final void setPosition(int x, int y) {
    // The position is stored only in the sheet's offset; the widget's own x and y stay unchanged.
    this.sequence.setOffset(x, y);
  }
  public final void paint(Graphics graphics) {
	  SpriteSheet sheet = this.sequence;
	  Graphics target = graphics;
	  SpriteSheet current = sheet;
	  // Anchor 20 is TOP|LEFT, so the offset is the frame's top-left corner.
	  target.drawRegion(current.sourceImage, current.tileXs[current.tileIndices[current.currentFrame]], current.tileYs[current.tileIndices[current.currentFrame]], current.tileWidth, current.tileHeight, 0, current.offsetX, current.offsetY, 20);
  }
  // Advances at most one frame every 100 ms; true when the shown frame changed.
  public final boolean update() {
    if(System.currentTimeMillis() - this.lastFrameTime < 100L) {
      return false;
    } else {
      this.lastFrameTime = System.currentTimeMillis();
	  SpriteSheet sheet = this.sequence;
	  int previousFrame = sheet.tileIndices[sheet.currentFrame];
	  sheet.currentFrame = (sheet.currentFrame + 1) % sheet.tileIndices.length;
	  return previousFrame != sheet.tileIndices[sheet.currentFrame];
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cd");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
