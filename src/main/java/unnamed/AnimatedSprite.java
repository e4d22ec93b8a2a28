/*
 * Widget that draws one frame at a time from a horizontal strip of equal-width frames, stepping
 * through a caller-given frame sequence. FrameSet holds the image, the tile geometry, the sequence
 * and the current position. paint draws the current tile, and advance moves to the next one no
 * more than once every 100 ms.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class AnimatedSprite extends Widget2 
{
  FrameSet frames;
  private long lastTime;

  static
  {
    CalraRel.classLoaded("gf");
  }

  public AnimatedSprite(Image image, int frameCount, int rows, int[] sequence) 
  {
    // Frame width is the strip width divided by frameCount, so a 120-pixel strip with 3 frames
    // gives 40-pixel tiles. The rows argument is not read.
    this.width = (image.getWidth() / frameCount);
    this.height = image.getHeight();
    this.frames = new FrameSet(image, this.width, this.height);
    // The sequence lists tile indexes to show in order; paint and advance index into it, so it
    // must not be empty.
    this.frames.indexBuffer = sequence;
  }

  public final void setPosition(int x, int y) 
  {
    this.frames.setOffset(x, y);
  }

  public final void paint(Graphics graphics) 
  {
    FrameSet frameset = this.frames;
    Graphics graphics2 = graphics;

    // Transform 0 draws the tile unrotated, and anchor 20 is TOP|LEFT, so offsetX/offsetY set by
    // setPosition is the tile's top-left corner.
    graphics2.drawRegion( frameset.image, frameset.tileXs[frameset.indexBuffer[frameset.frameIndex]], frameset.tileYs[frameset.indexBuffer[frameset.frameIndex]],
                               frameset.tileWidth, frameset.tileHeight, 0, frameset.offsetX, frameset.offsetY, 20 );
  }

  public final boolean advance() 
  {
    // Calls within 100 ms of the last accepted step do nothing and report no change.
    if (System.currentTimeMillis() - this.lastTime < 100L) 
    {
      return false;
    }
    this.lastTime = System.currentTimeMillis();

    FrameSet frameset = this.frames;
    int i = frameset.indexBuffer[frameset.frameIndex];
    frameset.frameIndex = ((frameset.frameIndex + 1) % frameset.indexBuffer.length);
    // Reports true only when the tile index actually changes. A one-entry sequence such as {0}
    // wraps back to itself and always returns false.
    return i != frameset.indexBuffer[frameset.frameIndex];
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("gf");
  }

  public static void staticSuperCleaningRoutine() {}
}
