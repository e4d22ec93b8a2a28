/*
 * Performs the crop step of ImageCropScreen2 on its own thread: clamps the crop box to the shown
 * image, copies that region, scales it so its longer side is 120 pixels, shows it with a size note
 * in a new ScrollList2 and switches the menu to Back, Reset and Next. It then maps the crop box
 * onto previewImage pixels and finally replaces the screen's sourceImage with the scaled result,
 * writing straight into the screen's fields throughout.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageCropThread2 extends Thread {
	private final ImageCropScreen2 view;
	
	static {
		CalraRel.classLoaded("kr");
	}
	
	ImageCropThread2(ImageCropScreen2 view) {
		this.view = view;
	}
	
	public final void run() {
		ImageCropScreen2 view = this.view;
		
		// A crop larger than the image shrinks to the image and snaps to its left or top edge.
		if (view.cropWidth > view.imageWidth) {
			view.cropWidth = view.imageWidth;
			view.cropX = view.imageX;
		}
		if (view.cropHeight > view.imageHeight) {
			view.cropHeight = view.imageHeight;
			view.cropY = view.imageY;
		}
		
		// cut the image
		view.cropX -= view.imageX;
		// cropX and cropY become offsets inside the shown image, so drawing the source at their
		// negatives puts the wanted region at the new image's origin.
		view.cropY -= view.imageY;
		Image img = Image.createImage(view.cropWidth, view.cropHeight);
		Graphics g = img.getGraphics();
		g.drawImage(view.sourceImage, -view.cropX, -view.cropY, 0);
		
		int larger = view.cropWidth > view.cropHeight ? 
				view.cropWidth : view.cropHeight;
		// Keeps the aspect ratio: a 200 x 100 crop becomes 120 x 60, a 50 x 100 crop 60 x 120.
		int resizeWidth = 120 * view.cropWidth / larger;
		int resizeHeight = 120 * view.cropHeight / larger;
		
		Image preview = Image.createImage(resizeWidth, resizeHeight);
		g = preview.getGraphics();
		
		// scale down by drawing one source pixel into each one-pixel clip
		for (int iy = 0; iy < resizeHeight; iy++) {
			for (int ix = 0; ix < resizeWidth; ix++) {
				g.setClip(ix, iy, 1, 1);
				g.drawImage(img, ix - (ix * view.cropWidth / resizeWidth), iy - (iy * view.cropHeight / resizeHeight), 0x14);
			}
		}
		
		view.subView = new ScrollList2(view.width, view.contentHeight, true);
		LabelItem previewItem = new LabelItem("", preview, view.width - 20, view.width - 20, null, null, 1);
		view.subView.addItem(previewItem);
		previewItem = new LabelItem("This cropped image has been resize to " + resizeWidth + " x " + resizeHeight, null, view.width - 20, view.width - 20, null, null, 0);
		view.subView.addItem(previewItem);
		
		view.subView.setPosition(0, view.titleBar.getHeight());
		view.subView.setOwner(view);
		view.commandMenu.clear();
		
		view.commandMenu.setRightLabel("Back");
		view.commandMenu.addItem("Reset");
		view.commandMenu.addItem("Next");
		
		view.processing = false;
		view.activate();
		view.done = true;
		
		// Scales the crop offsets and sizes from the shown image to previewImage; with a 240-wide
		// preview shown 120 wide, cropX 30 becomes 60.
		view.boundsLeft = (view.cropX * view.previewImage.getWidth()) / view.imageWidth;
		view.boundsTop = (view.cropY * view.previewImage.getHeight()) / view.imageHeight;
		view.boundsRight = (view.cropWidth * view.previewImage.getWidth()) / view.imageWidth;
		view.boundsBottom = (view.cropHeight * view.previewImage.getHeight()) / view.imageHeight;
		
		view.sourceImage = preview;
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kr");
	}
	
	public static void staticSuperCleaningRoutine() {}
}
