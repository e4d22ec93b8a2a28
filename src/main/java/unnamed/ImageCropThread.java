/*
 * Runs the crop step of a CropScreen on a separate thread. It clamps the crop rectangle to the
 * displayed image, copies that region into a new image and scales the copy so its longer side is
 * 120 pixels. It then replaces the screen's panel with the scaled image and a size caption and
 * switches the command bar to Back, Reset and Next. Finally it clears processing and stores the
 * scaled image as the screen's source image. All the state it reads and writes lives in the shared
 * CropScreen, so the crop fields must be set before the thread starts.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageCropThread
extends Thread {
    private final CropScreen cropScreen;

    static {
        CalraRel.classLoaded("fw");
    }

    ImageCropThread(CropScreen cropScreen) {
        this.cropScreen = cropScreen;
    }

    public final void run() {
        CropScreen cs = this.cropScreen;
        if (cs.cropWidth > cs.imageWidth) {
            cs.cropWidth = cs.imageWidth;
            cs.cropX = cs.imageX;
        }
        if (cs.cropHeight > cs.imageHeight) {
            cs.cropHeight = cs.imageHeight;
            cs.cropY = cs.imageY;
        }
        // This turns the crop origin from screen coordinates into an offset within the displayed
        // image. Drawing the source at the negated offset then puts the crop's top-left corner at
        // (0,0).
        cs.cropX -= cs.imageX;
        cs.cropY -= cs.imageY;
        Image cropped = Image.createImage(cs.cropWidth, cs.cropHeight);
        Graphics gc = cropped.getGraphics();
        gc.drawImage(cs.sourceImage, -cs.cropX, -cs.cropY, 0);
        // scale the crop so that its longer side is 120 pixels
        int largestSide = cs.cropWidth > cs.cropHeight ? cs.cropWidth : cs.cropHeight;
        // For example, a 200 x 100 crop becomes 120 x 60, and a 50 x 80 crop becomes 75 x 120.
        int logoWidth = 120 * cs.cropWidth / largestSide;
        int logoHeight = 120 * cs.cropHeight / largestSide;
        Image logo = Image.createImage(logoWidth, logoHeight);
        Graphics g = logo.getGraphics();
        int i = 0;
        while (i < logoHeight) {
            int j = 0;
            while (j < logoWidth) {
                Graphics gc2 = g;
                // Each destination pixel is drawn by clipping to that pixel and offsetting the
                // crop so its pixel (srcX, srcY) lands there; anchor 20 is TOP|LEFT.
                gc2.setClip(j, i, 1, 1);
                int srcY = i * cs.cropHeight / logoHeight;
                int srcX = j * cs.cropWidth / logoWidth;
                gc2.drawImage(cropped, j - srcX, i - srcY, 20);
                ++j;
            }
            ++i;
        }
        // The panel sits under the title bar, and the screen receives its events.
        cs.cropPanel = new ListPanel(cs.width, cs.areaHeight, true);
        TextLabel2 l1 = new TextLabel2("", logo, cs.width - 20, cs.width - 20, null, null, 1);
        cs.cropPanel.addItem(l1);
        TextLabel2 l2 = new TextLabel2(new StringBuffer().append("This cropped image has been resize to ").append(logoWidth).append(" x ").append(logoHeight).toString(), null, cs.width - 20, cs.width - 20, null, null, 0);
        cs.cropPanel.addItem(l2);
        cs.cropPanel.setPosition(0, cs.titleBar.getHeight());
        cs.cropPanel.listener = cs;
        cs.commandBar.clearOptions();
        cs.commandBar.setRightLabel("Back");
        cs.commandBar.addOption("Reset", null);
        cs.commandBar.addOption("Next", null);
        cs.processing = false;
        cs.requestRepaint();
        cs.finished = true;
        cs.sourceWidth = cs.cropX * cs.previewImage.getWidth() / cs.imageWidth;
        cs.sourceHeight = cs.cropY * cs.previewImage.getHeight() / cs.imageHeight;
        cs.sourceX = cs.cropWidth * cs.previewImage.getWidth() / cs.imageWidth;
        cs.sourceY = cs.cropHeight * cs.previewImage.getHeight() / cs.imageHeight;
        cs.sourceImage = logo;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
