/*
 * Steps a crop screen's preview image one size level per run and rescales it on a background
 * thread. The constructor captures the screen and a direction. run moves the screen's extraSteps
 * counter and rebuilds imageWidth, imageHeight, imageX, imageY and previewImage from
 * originalImage. It then clamps the crop rectangle to the new image, clears the screen's busy flag
 * and requests a repaint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageZoomThread extends Thread
{

    ImageZoomThread(ImageCropScreen imagecropscreen, boolean flag)
    {
        target = imagecropscreen;
        zoomIn = flag;
    }

    public final void run()
    {
        ImageCropScreen imagecropscreen = target;
        boolean flag = zoomIn;
        label0:
        {
            boolean f = false;
            if(flag)
            {
                // Raising the counter shrinks the image. The counter stays within 0..stepCount,
                // and a run already at a bound changes no image fields but still clamps the crop
                // and clears busy.
                if(imagecropscreen.extraSteps >= imagecropscreen.stepCount)
                    f = true;
                else
                    imagecropscreen.extraSteps++;
            } else
            {
                if(imagecropscreen.extraSteps <= 0)
                    f = true;
                else
                    imagecropscreen.extraSteps--;
            }
            if(f)
                break label0;
            // At zero the unscaled original is reused rather than redrawn.
            if(imagecropscreen.extraSteps == 0)
            {
                imagecropscreen.imageWidth = imagecropscreen.originalImage.getWidth();
                imagecropscreen.imageHeight = imagecropscreen.originalImage.getHeight();
                // Centering example: screen width 240 and image width 180 give imageX 30.
                imagecropscreen.imageX = (imagecropscreen.width - imagecropscreen.imageWidth) / 2;
                imagecropscreen.imageY = imagecropscreen.topOffset + (imagecropscreen.areaHeight - imagecropscreen.imageHeight) / 2;
                imagecropscreen.previewImage = imagecropscreen.originalImage;
            } else
            {
                // Each step removes stepSize pixels from both dimensions, e.g. 200x150 with 2
                // steps of 10 gives 180x130.
                imagecropscreen.imageWidth = imagecropscreen.originalImage.getWidth() - imagecropscreen.extraSteps * imagecropscreen.stepSize;
                imagecropscreen.imageHeight = imagecropscreen.originalImage.getHeight() - imagecropscreen.extraSteps * imagecropscreen.stepSize;
                try
                {
                    Image image = Image.createImage(imagecropscreen.imageWidth, imagecropscreen.imageHeight);
                    Graphics g = image.getGraphics();
                    for(int i = 0; i < imagecropscreen.imageHeight; i++)
                    {
                        for(int j = 0; j < imagecropscreen.imageWidth; j++)
                        {
                            // Nearest-neighbour scaling: a one-pixel clip at (j, i) lets only
                            // source pixel (k, l) through, because drawing the whole original at
                            // offset j-k puts column k at j. With original width 200 and
                            // imageWidth 180, j = 90 maps to k = 100. Anchor 20 is TOP|LEFT.
                            g.setClip(j, i, 1, 1);
                            int k = (j * imagecropscreen.originalImage.getWidth()) / imagecropscreen.imageWidth;
                            int l = (i * imagecropscreen.originalImage.getHeight()) / imagecropscreen.imageHeight;
                            g.drawImage(imagecropscreen.originalImage, j - k, i - l, 20);
                        }

                    }

                    // Position and preview change only after every pixel is drawn; if drawing
                    // throws, the previous preview image stays.
                    imagecropscreen.imageX = (imagecropscreen.width - imagecropscreen.imageWidth) / 2;
                    imagecropscreen.imageY = imagecropscreen.topOffset + (imagecropscreen.areaHeight - imagecropscreen.imageHeight) / 2;
                    imagecropscreen.previewImage = image;
                }
                catch(Exception exception) { }
            }
        }
        // The crop rectangle may not exceed the image; an oversized side shrinks to the image size
        // and moves to the image's edge.
        if(imagecropscreen.cropWidth > imagecropscreen.imageWidth)
        {
            imagecropscreen.cropWidth = imagecropscreen.imageWidth;
            imagecropscreen.cropX = imagecropscreen.imageX;
        }
        if(imagecropscreen.cropHeight > imagecropscreen.imageHeight)
        {
            imagecropscreen.cropHeight = imagecropscreen.imageHeight;
            imagecropscreen.cropY = imagecropscreen.imageY;
        }
        // busy is cleared on every path, including no-op runs and failed rescaling.
        imagecropscreen.busy = false;
        imagecropscreen.repaintIfCurrent();
    }

    /**
     * Reports this class to CalraRel.classLoaded, as the static initializer also does.
     */
    public static void staticClinitSuperClone()
    {
        calrarel.CalraRel.classLoaded("bk");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private final ImageCropScreen target;
    private final boolean zoomIn;

    static 
    {
        calrarel.CalraRel.classLoaded("bk");
    }
}
