/*
 * Background thread that moves a CropScreen2 one zoom step and rebuilds its displayed image.
 * unusedCounter counts steps from 0 to zoomLevels: zoomIn raises it and the other direction lowers
 * it, and at either bound no new image is built. Each step shrinks both sides of previewImage by
 * zoomStep pixels and centres the result in the content area. The crop is then clamped and
 * processing is cleared before a repaint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageZoomTask extends Thread {


    private final boolean zoomIn;
    private final CropScreen2 target;

 ImageZoomTask (CropScreen2 target, boolean zoomIn) {
        this.target = target;
        this.zoomIn = zoomIn;
    }

 public final void run () {
        CropScreen2 self = target;
            boolean atLimit = false;
        if (zoomIn) {
            if (self.unusedCounter < self.zoomLevels) {
                self.unusedCounter++;
            } else {
                atLimit = true;
            }
        } else {
            if (self.unusedCounter > 0) {
                self.unusedCounter--;
            } else {
                atLimit = true;
            }
        }

        if (!atLimit) {
            // Step 0 reuses previewImage itself at full size and skips the per-pixel copy.
            if (self.unusedCounter == 0) {
                self.imageWidth = self.previewImage.getWidth();
                self.imageHeight = self.previewImage.getHeight();
                self.imageX = (self.width - self.imageWidth) / 2;
                self.imageY = self.topOffset + (self.contentHeight - self.imageHeight) / 2;
                self.sourceImage = self.previewImage;
            } else {
                // Example: a 240 x 180 preview with zoomStep 20 at step 2 becomes 200 x 140.
                self.imageWidth = self.previewImage.getWidth() - self.unusedCounter * self.zoomStep;
                self.imageHeight = self.previewImage.getHeight() - self.unusedCounter * self.zoomStep;
                try {
                    Image zoomed = Image.createImage(self.imageWidth, self.imageHeight);
                    Graphics g = zoomed.getGraphics();
                    // Nearest-neighbour scaling, one pixel per clip
                    for (int y = 0; y < self.imageHeight; y++) {
                        for (int x = 0; x < self.imageWidth; x++) {
                            g.setClip(x, y, 1, 1);
                            int srcX = x * self.previewImage.getWidth() / self.imageWidth;
                            int srcY = y * self.previewImage.getHeight() / self.imageHeight;
                            // For x 100 in a 200-wide image srcX is 120, so only preview column
                            // 120 passes the clip.
                            g.drawImage(self.previewImage, x - srcX, y - srcY, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                    self.imageX = (self.width - self.imageWidth) / 2;
                    self.imageY = self.topOffset + (self.contentHeight - self.imageHeight) / 2;
                    self.sourceImage = zoomed;
                } catch (Exception e) {
                }
            }
        }

        // Runs even at a bound: a crop wider or taller than the image is cut to the image size and
        // its origin moved to the image's edge.
        if (self.cropWidth > self.imageWidth) {
            self.cropWidth = self.imageWidth;
            self.cropX = self.imageX;
        }
        if (self.cropHeight > self.imageHeight) {
            self.cropHeight = self.imageHeight;
            self.cropY = self.imageY;
        }

        self.processing = false;
        self.requestRepaint();
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nu");
    }

    
    static {

        CalraRel.classLoaded("nu");
            }
        }
