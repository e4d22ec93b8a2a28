/*
 * Performs one zoom step for ImageCropScreen2 on its own thread: moves counter by one within
 * 0..zoomSteps, rebuilds sourceImage from previewImage at that level, centres it in the content
 * area, shrinks the crop box to fit and redraws. Results are written straight into the screen's
 * fields.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageZoomThread2 extends Thread {
	
	private final boolean zoomIn;
	private final ImageCropScreen2 view;
	
	static {
		CalraRel.classLoaded("kg");
	}
	
	ImageZoomThread2(ImageCropScreen2 view, boolean zoomIn) {
		this.view = view;
		this.zoomIn = zoomIn;
	}
	
	public final void run() {
		ImageCropScreen2 view = this.view;
		boolean zoomIn = this.zoomIn;
		boolean failed = false;
		if (zoomIn) {
			// At either limit the counter stays put and failed skips the rescale, but the crop
			// clamp and redraw below still run.
			if (view.counter < view.zoomSteps) view.counter++;
			else failed = true;
		} else {
			if (view.counter > 0) view.counter--;
			else failed = true;
		}
		
		// create scaled image
		if (!failed) {
			// Level 0 shows previewImage itself at its own size.
			if (view.counter == 0) {
				view.imageWidth = view.previewImage.getWidth();
				view.imageHeight = view.previewImage.getHeight();
				view.imageX = (view.width - view.imageWidth) / 2;
				view.imageY = view.topOffset + (view.contentHeight - view.imageHeight) / 2;
				
				view.sourceImage = view.previewImage;
			} else {
				// Each level takes counter * zoomStep pixels off both sides; e.g. a 176 x 144
				// preview with zoomStep 10 at level 2 becomes 156 x 124.
				view.imageWidth = view.previewImage.getWidth() - (view.counter * view.zoomStep);
				view.imageHeight = view.previewImage.getHeight() - (view.counter * view.zoomStep);
				
				// resize the image
				try {
					Image resizedImage;
					Graphics graphics = (resizedImage = Image.createImage(view.imageWidth, view.imageHeight)).getGraphics();
					for (int y = 0; y < view.imageHeight; y++) {
						for (int x = 0; x < view.imageWidth; x++) {
							graphics.setClip(x, y, 1, 1);
							
							// draw the matching source pixel into this one-pixel clip
							int srcX = x * view.previewImage.getWidth() / view.imageWidth;
							int srcY = y * view.previewImage.getHeight() / view.imageHeight;
							graphics.drawImage(view.previewImage, x - srcX, y - srcY, 20);
						}
					}
					
					// Centring: x is half the spare width, y is topOffset plus half the spare
					// content height.
					view.imageX = (view.width - view.imageWidth) / 2;
					view.imageY = view.topOffset + (view.contentHeight - view.imageHeight) / 2;
					
					view.sourceImage = resizedImage;
				} catch (Exception e) {}
			}
		}
		
		// update crop location and size
		if (view.cropWidth > view.imageWidth) {
			view.cropWidth = view.imageWidth;
			view.cropX = view.imageX;
		}
		if (view.cropHeight > view.imageHeight) {
			view.cropHeight = view.imageHeight;
			view.cropY = view.imageY;
		}
		
		// refresh screen
		view.processing = false;
		view.activate();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kg");
	}
	
	public static void staticSuperCleaningRoutine() {}
}
