/*
 * A background task that finishes the image-crop step of ImageCropScreen. It cuts the chosen
 * rectangle out of the preview image and shrinks it so its longer side is 120 pixels. It then
 * replaces the screen's view with a list that shows the thumbnail and its size. It writes its
 * results straight into the screen's fields, namely the crop box in original-image pixels, the
 * command bar, busy, inSubScreen and previewImage.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageCropper extends Thread {
    private final ImageCropScreen owner;

    static {
        CalraRel.classLoaded("bv");
    }

    ImageCropper(ImageCropScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        ImageCropScreen screen;
        // The crop box is clamped to the displayed image on each axis, and the box then snaps to
        // the image's origin on that axis.
        if ((screen = owner).cropWidth > screen.imageWidth) {
            screen.cropWidth = screen.imageWidth;
            screen.cropX = screen.imageX;
        }

        if (screen.cropHeight > screen.imageHeight) {
            screen.cropHeight = screen.imageHeight;
            screen.cropY = screen.imageY;
        }

        // From here on cropX and cropY are relative to the image, not the screen. Both the drawing
        // below and the mapping at the end rely on this.
        screen.cropX -= screen.imageX;
        screen.cropY -= screen.imageY;
        Image cropped = Image.createImage(screen.cropWidth, screen.cropHeight);
        Graphics graphics;
        (graphics = cropped.getGraphics()).drawImage(screen.previewImage, -screen.cropX, -screen.cropY, 0);
        int longest = screen.cropWidth > screen.cropHeight ? screen.cropWidth : screen.cropHeight;
        // Keeps the aspect ratio with integer maths. A 150 x 90 crop gives longest 150, so the
        // thumbnail is 120 x 72.
        int thumbWidth = 120 * screen.cropWidth / longest;
        int thumbHeight = 120 * screen.cropHeight / longest;
        Image thumbnail = Image.createImage(thumbWidth, thumbHeight);
        Graphics thumbGraphics = thumbnail.getGraphics();

        // nearest-neighbour downscale of the crop, one pixel at a time
        for (int y = 0; y < thumbHeight; y++) {
            for (int x = 0; x < thumbWidth; x++) {
                thumbGraphics.setClip(x, y, 1, 1);
                // A one-pixel clip plus a shifted draw shows crop pixel x * cropWidth / thumbWidth
                // at x. With a crop 200 wide, thumbnail x = 60 draws at -40, so crop pixel 100
                // lands there.
                thumbGraphics.drawImage(cropped, x - x * screen.cropWidth / thumbWidth, y - y * screen.cropHeight / thumbHeight, 20);
            }
        }

        screen.subScreen = new ScrollList(screen.width, screen.areaHeight, true);
        TextLabel imageDisplay = new TextLabel("", thumbnail, screen.width - 20, screen.width - 20, null, null, 1);
        screen.subScreen.addItem(imageDisplay);
        TextLabel resizeInfo = new TextLabel(
                (new StringBuffer()).append("This cropped image has been resize to ")
                        .append(thumbWidth)
                        .append(" x ")
                        .append(thumbHeight)
                        .toString(),
                null,
                screen.width - 20,
                screen.width - 20,
                null,
                null,
                0
        );
        screen.subScreen.addItem(resizeInfo);
        screen.subScreen.setPosition(0, screen.titleBar.getHeight());
        screen.commandBar.reset();
        screen.commandBar.setValue("Back");
        screen.commandBar.addOption("Reset", null);
        screen.commandBar.addOption("Next", null);
        // Busy is cleared before the repaint so the new view is drawn as ready.
        screen.busy = false;
        screen.repaintIfCurrent();
        screen.inSubScreen = true;
        // Scales the crop box back to original-image pixels in proportion to the displayed image
        // size, before previewImage is replaced with the thumbnail.
        screen.index = screen.cropX * screen.originalImage.getWidth() / screen.imageWidth;
        screen.slotX = screen.cropY * screen.originalImage.getHeight() / screen.imageHeight;
        screen.slotY = screen.cropWidth * screen.originalImage.getWidth() / screen.imageWidth;
        screen.slotLevel = screen.cropHeight * screen.originalImage.getHeight() / screen.imageHeight;
        screen.previewImage = thumbnail;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
