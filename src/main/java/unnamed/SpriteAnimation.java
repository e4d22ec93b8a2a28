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
		this.sequence.frames = frames;
	}
  public final void setPosition(int x, int y) {
    this.sequence.setPosition(x, y);
  }
  public final void paint(Graphics graphics) {
	  SpriteSheet sheet = this.sequence;
	  Graphics target = graphics;
	  SpriteSheet current = sheet;
	  target.drawRegion(current.image, current.frameX[current.frames[current.frameIndex]], current.frameY[current.frames[current.frameIndex]], current.frameWidth, current.frameHeight, 0, current.x, current.y, 20);
  }
  // Advances at most one frame every 100 ms; true when the shown frame changed.
  public final boolean update() {
    if(System.currentTimeMillis() - this.lastFrameTime < 100L) {
      return false;
    } else {
      this.lastFrameTime = System.currentTimeMillis();
	  SpriteSheet sheet = this.sequence;
	  int previousFrame = sheet.frames[sheet.frameIndex];
	  sheet.frameIndex = (sheet.frameIndex + 1) % sheet.frames.length;
	  return previousFrame != sheet.frames[sheet.frameIndex];
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cd");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
