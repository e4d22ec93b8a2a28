/*
 * Background thread that turns the crop rectangle held by a CropScreen2 into a thumbnail and
 * switches that screen to its result view. It clamps the rectangle to the displayed image, moves
 * it into image coordinates and copies that region into a new image. It then scales the copy so
 * its longer side is 120 pixels and shows the thumbnail and its size in a list. Finally it resets
 * the toolbar, records the crop in preview-image units and replaces the screen's source image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageCropTask extends Thread {


    private final CropScreen2 target;

 ImageCropTask (CropScreen2 target) {
        this.target = target;
    }

 public final void run () {

        CropScreen2 self = target;
        if (self.cropWidth > self.imageWidth) {
            self.cropWidth = self.imageWidth;
            self.cropX = self.imageX;
        }
        if (self.cropHeight > self.imageHeight) {
            self.cropHeight = self.imageHeight;
            self.cropY = self.imageY;
        }

        // Turns screen coordinates into offsets within the displayed image, which the negative
        // draw offset below relies on.
        self.cropX -= self.imageX;
        self.cropY -= self.imageY;

        Image cropped = Image.createImage(self.cropWidth, self.cropHeight);
        Graphics g = cropped.getGraphics();
        g.drawImage(self.sourceImage, -self.cropX, -self.cropY, 0);

        // Scale the crop so that its longer side is 120 pixels
        int size = self.cropWidth > self.cropHeight ? self.cropWidth : self.cropHeight;
        int w = self.cropWidth * 120 / size;
        // Example: a 200 x 100 crop has size 200, giving 120 x 60.
        int h = self.cropHeight * 120 / size;
        Image thumb = Image.createImage(w, h);
        g = thumb.getGraphics();

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                g.setClip(x, y, 1, 1);
                int xc = x * self.cropWidth / w;
                int yc = y * self.cropHeight / h;
                // For thumbnail x 60 of a 200-wide crop, xc is 100, so drawing at 60 - 100 through
                // the one-pixel clip puts crop column 100 at column 60.
                g.drawImage(cropped, x - xc, y - yc, Graphics.TOP | Graphics.LEFT);
            }
        }

        self.subPanel = new ScrollList3(self.width, self.contentHeight, true);

        TextItem3 imgItem = new TextItem3("", thumb, self.width - 20, self.width - 20, null, null, Graphics.HCENTER);
        self.subPanel.addItem(imgItem);

        TextItem3 textItem = new TextItem3("This cropped image has been resize to " + w + " x " + h, null, self.width - 20, self.width - 20, null, null, 0);
        self.subPanel.addItem(textItem);

        self.subPanel.setPosition(0, self.titleBar.getHeight());
        self.subPanel.setListener(self);

        self.toolbar.clearMenu();
        self.toolbar.setTitle("Back");
        self.toolbar.showOptions("Reset", null);
        self.toolbar.showOptions("Next", null);

        self.processing = false;
        self.requestRepaint();
        self.finished = true;

        // Rescales the crop to previewImage size; e.g. previewImage 240 wide, imageWidth 160 and
        // cropX 40 give 60.
        self.savedIndex = self.cropX * self.previewImage.getWidth() / self.imageWidth;
        self.savedLevel = self.cropY * self.previewImage.getHeight() / self.imageHeight;
        self.savedOffset = self.cropWidth * self.previewImage.getWidth() / self.imageWidth;
        self.savedFlags = self.cropHeight * self.previewImage.getHeight() / self.imageHeight;

        // Set the cropped thumbnail as the new source image
        self.sourceImage = thumb;
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("og");
    }

    
    static {

        CalraRel.classLoaded("og");
            }
        }
