/*
 * Applies one zoom step to a CropScreen on its own thread. It moves scale one step toward
 * zoomSteps or toward zero. It rebuilds the displayed image from previewImage, shrunk by scale
 * times zoomStep pixels on each axis, and centers it in the screen's area. It then clamps the crop
 * rectangle to the new image, clears processing and asks for a repaint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ZoomAnimator
extends Thread {
    private final boolean zoomIn;
    private final CropScreen imageView;

    static {
        CalraRel.classLoaded("fl");
    }

    ZoomAnimator(CropScreen cropScreen, boolean zoomIn) {
        this.imageView = cropScreen;
        this.zoomIn = zoomIn;
    }

    public final void run() {
        CropScreen cropScreen = this.imageView;
        boolean zoomIn = this.zoomIn;
        CropScreen cs = cropScreen;
        boolean finished = false;
        // At either limit, finished is set and the image stays as it was, but the crop clamp and
        // the repaint below still run.
        if (zoomIn) {
            if (cs.scale < cs.zoomSteps) {
                ++cs.scale;
            } else {
                finished = true;
            }
        } else if (cs.scale > 0) {
            --cs.scale;
        } else {
            finished = true;
        }
        if (!finished) {
            // At scale 0 the screen shows previewImage itself, without a copy.
            if (cs.scale == 0) {
                cs.imageWidth = cs.previewImage.getWidth();
                cs.imageHeight = cs.previewImage.getHeight();
                cs.imageX = (cs.width - cs.imageWidth) / 2;
                cs.imageY = cs.topY + (cs.areaHeight - cs.imageHeight) / 2;
                cs.sourceImage = cs.previewImage;
            } else {
                // For example, a 176 x 144 preview with zoomStep 8 at scale 2 becomes 160 x 128.
                cs.imageWidth = cs.previewImage.getWidth() - cs.scale * cs.zoomStep;
                cs.imageHeight = cs.previewImage.getHeight() - cs.scale * cs.zoomStep;
                try {
                    Graphics gc;
                    Image scaled = Image.createImage(cs.imageWidth, cs.imageHeight);
                    Graphics g = scaled.getGraphics();
                    // nearest-neighbour scaling, one pixel at a time
                    int y = 0;
                    while (y < cs.imageHeight) {
                        int x = 0;
                        while (x < cs.imageWidth) {
                            gc = g;
                            gc.setClip(x, y, 1, 1);
                            // Each target pixel maps back to the proportional source pixel.
                            // Clipping to one pixel and offsetting the whole preview draws only
                            // that pixel.
                            int srcY = y * cs.previewImage.getHeight() / cs.imageHeight;
                            int srcX = x * cs.previewImage.getWidth() / cs.imageWidth;
                            gc.drawImage(cs.previewImage, x - srcX, y - srcY, 20);
                            ++x;
                        }
                        ++y;
                    }
                    cs.imageX = (cs.width - cs.imageWidth) / 2;
                    cs.imageY = cs.topY + (cs.areaHeight - cs.imageHeight) / 2;
                    cs.sourceImage = scaled;
                }
                catch (Exception e) {
                    // empty catch block
                }
            }
        }
        // A crop larger than the image is shrunk to the image's size on that axis and moved to the
        // image's edge there.
        if (cs.cropWidth > cs.imageWidth) {
            cs.cropWidth = cs.imageWidth;
            cs.cropX = cs.imageX;
        }
        if (cs.cropHeight > cs.imageHeight) {
            cs.cropHeight = cs.imageHeight;
            cs.cropY = cs.imageY;
        }
        cs.processing = false;
        cs.requestRepaint();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
