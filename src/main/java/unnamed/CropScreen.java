/*
 * Interactive crop screen that shows an image from raw bytes under a crop rectangle and lets keys
 * or soft-key menu entries pan the image, resize the rectangle, zoom or crop. Zooming and cropping
 * are handed to ZoomAnimator and ImageCropThread, which receive this screen. Before either starts,
 * the processing flag is set, and while it is set further starts and navigation keys are ignored.
 * While processing is set and finished is not, animate reports a change so the "Process Image"
 * banner keeps showing. Once finished is set, paint draws cropPanel in the content area. "Next"
 * hands the image data and the source fields to the chat screen's selected photo slot.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.BuzzmeSecondary;

import calrarel.CalraRel;

public final class CropScreen extends Screen implements ValueListener {
	/**
	 * Original encoded bytes, kept so "Reset" can rebuild the screen from scratch and "Next" can
	 * store them in the chat photo slot.
	 */
	private byte[] imageData;
	Image sourceImage;
	Image previewImage;
	/**
	 * Screen coordinates of the source image's top-left corner; panning changes these and leaves
	 * the crop rectangle in place.
	 */
	int imageX;
	int imageY;
	int imageWidth;
	int imageHeight;
	private int maxSide;
	/**
	 * Pixels per zoom step, and the number of steps, both derived from the image's longer side in
	 * the constructor.
	 */
	int zoomStep;
	int zoomSteps;
	int scale;

	/**
	 * Crop rectangle in screen coordinates; it starts as 120x120 centred in the content area.
	 */
	int cropX;
	int cropY;
	int cropWidth;
	int cropHeight;

	/**
	 * Set by startZoom and startCrop before their worker starts; while true, handleKey returns
	 * early and both start methods do nothing.
	 */
	boolean processing;
	private boolean moveMode;
	private int cropMargin;
	int topY;

	private Image handImage;
	private Image arrowImage;
	boolean finished;

	ListPanel cropPanel; // What panel to paint when processing finished

	ChoiceItem titleBar;
	SoftKeyBar commandBar;
	/**
	 * Height of the content area between the title bar and the command bar.
	 */
	int areaHeight;

	int sourceWidth;
	int sourceHeight;
	int sourceX;
	int sourceY;

	public CropScreen(byte[] imgData) {
		// The topY value set here is replaced below by the title bar height once the bar exists.
		this.cropMargin = 10;
		this.topY = 10;
		this.finished = false;
		this.zoomSteps = 3;
		this.titleBar = new ChoiceItem("Crop Image", null, this.width, 1,
				new int[] { 16753408, 16760320, 16765542 });
		this.titleBar.setPosition(0, 0);
		this.commandBar = new SoftKeyBar(this.width);
		this.commandBar.setPosition(0, this.height - this.commandBar.getHeight());
		this.commandBar.setOwner(this);
		this.commandBar.setListener(this);
		this.commandBar.setRightLabel("Back");
		this.commandBar.addOption("Move Indicator", null);
		this.commandBar.addOption("Stretch Indicator", null);
		this.commandBar.addOption("Zoom In", null);
		this.commandBar.addOption("Zoom Out", null);
		this.commandBar.addOption("Crop", null);
		// Example: with a screen height of 320, a title bar of 30 and a command bar of 30,
		// areaHeight is 260.
		this.areaHeight = this.height - this.titleBar.getHeight()
				- this.commandBar.getHeight();
		this.topY = this.titleBar.getHeight();
		this.imageData = imgData;
		// The bytes are decoded twice, so previewImage and sourceImage are separate Image objects.
		this.previewImage = Image.createImage(imgData, 0, imgData.length);
		this.sourceImage = Image.createImage(imgData, 0, imgData.length);
		this.imageWidth = this.sourceImage.getWidth();
		this.imageHeight = this.sourceImage.getHeight();
		this.maxSide = (this.imageWidth > this.imageHeight) ? this.imageWidth
				: this.imageHeight;
		// Example: for maxSide 640 and width 240, zoomStep = 400/3 = 133, which is above 640/10 =
		// 64 and so is kept. zoomSteps = 400/133 = 3, and because 3*133 = 399 < 640 it becomes 4.
		this.zoomStep = (this.maxSide - this.width) / this.zoomSteps;
		if (this.zoomStep < this.maxSide / 10) {
			this.zoomStep = this.maxSide / 10;
		}
		this.zoomSteps = (this.maxSide - this.width) / this.zoomStep;
		if (this.zoomSteps * this.zoomStep < this.maxSide) {
			++this.zoomSteps;
		}
		if (this.zoomStep < 0) {
			this.zoomSteps = 0;
		}
		// Centres the image in the content area; the offsets are negative when the image is larger
		// than the screen.
		this.imageX = (this.width - this.imageWidth) / 2;
		this.imageY = this.topY
				+ (this.areaHeight - this.imageHeight) / 2;
		this.moveMode = true;
		// If an icon fails to load, the exception is only printed and the field stays unset.
		try {
			this.handImage = CalraRel.createImage("/tangan.png", "eg");
			this.arrowImage = CalraRel.createImage("/panah.png", "eg");
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.cropWidth = 120;
		this.cropHeight = 120;
		this.cropX = (this.width - this.cropWidth) / 2;
		this.cropY = this.topY
				+ (this.areaHeight - this.cropHeight) / 2;
	}

	@Override
	public final boolean animate() {
		if (this.cropPanel != null) {
			return this.cropPanel.advance();
		}
		if (this.processing && !this.finished) {
			return true;
		}
		return false;
	}

	@Override
	public final void paint(Graphics g) {
		// Clears the content area each frame before drawing, so earlier pan positions do not leave
		// traces.
		g.setColor(16777215);
		g.fillRect(0, this.topY, this.width, this.areaHeight);
		if (!this.finished) {
			g.drawImage(this.sourceImage, this.imageX, this.imageY, 0);
			g.setColor(16711680);
			// Stroke style 1 is the dotted MIDP style for the crop outline; the code resets it to
			// solid afterwards so later drawing is not dotted.
			g.setStrokeStyle(1);
			g.drawRect(this.cropX, this.cropY, this.cropWidth, this.cropHeight);
			g.setStrokeStyle(0);
			// Centres the banner text in the content area, with a box padded 5 pixels around the
			// text.
			if (this.processing && !this.finished) {
				g.setColor(16777215);
				String s = "Process Image";
				Font f = Font.getFont(32, 0, 0);
				int w = f.stringWidth(s);
				int x = (this.width - w) / 2;
				int y = this.topY
						+ (this.areaHeight - f.getHeight() - 10) / 2;
				g.fillRect(x - 5, y, w + 10, f.getHeight() + 10);
				g.setColor(0);
				g.setFont(f);
				g.drawString(s, x + 5, y + 5, 0);
			}
			// The corner icon shows the current mode: a hand for moving the image, an arrow for
			// stretching the rectangle.
			if (this.moveMode) {
				g.drawImage(this.handImage, 5, this.height
						- this.commandBar.getHeight() - this.handImage.getHeight()
						- 5, 0);
			} else {
				g.drawImage(this.arrowImage, 5, this.height
						- this.commandBar.getHeight() - this.arrowImage.getHeight()
						- 5, 0);
			}
		} else if (this.cropPanel != null) {
			this.cropPanel.paint(g);
		}
		this.titleBar.paint(g);
		this.commandBar.paint(g);
	}

	/**
	 * The soft-key bar gets the key first and consumes it when eventHandled is set. Otherwise,
	 * unless a worker is running, direction actions pan the image in move mode or resize the crop
	 * rectangle in stretch mode. Key codes 42, 55 and 57 toggle the mode and start a zoom.
	 */
	public final void handleKey(int key_code, int action) {
		this.commandBar.handleKey(key_code, action);
		if (this.commandBar.eventHandled) {
			return;
		}
		if (this.processing) {
			return;
		}
		if (action == 2) {
			if (this.moveMode) {
				// Moves the image 3 pixels left, clamped so its right edge stays at or past the
				// crop rectangle's right edge. Example: cropX 60, cropWidth 120 and an image width
				// of 300 give a minimum imageX of 180 - 300 = -120.
				this.imageX -= 3;
				this.imageX = ((this.imageX + this.sourceImage.getWidth() > this.cropX
						+ this.cropWidth) ? this.imageX : (this.cropX
						+ this.cropWidth - this.sourceImage.getWidth()));
				requestRepaint();
			} else {
				this.resizeCrop(true);
			}
		} else if (action == 5) {
			if (this.moveMode) {
				this.imageX += 3;
				// Moves the image 3 pixels right, clamped so its left edge never passes cropX; the
				// vertical branches apply the same rules with cropY and cropHeight.
				this.imageX = ((this.imageX < this.cropX) ? this.imageX
						: this.cropX);
				requestRepaint();
			} else {
				this.resizeCrop(false);
			}
		} else if (action == 1) {
			if (this.moveMode) {
				this.imageY -= 3;
				this.imageY = ((this.imageY + this.sourceImage.getHeight() > this.cropY
						+ this.cropHeight) ? this.imageY : (this.cropY
						+ this.cropHeight - this.sourceImage.getHeight()));
				requestRepaint();
			} else {
				this.resizeCrop(true);
			}
		} else if (action == 6) {
			if (this.moveMode) {
				this.imageY += 3;
				this.imageY = ((this.imageY < this.cropY) ? this.imageY
						: this.cropY);
				requestRepaint();
			} else {
				this.resizeCrop(false);
			}
		} else if (key_code == 42) {
			this.moveMode = !this.moveMode;
			requestRepaint();
		} else if (key_code == 55) {
			this.startZoom(false);
		} else if (key_code == 57) {
			this.startZoom(true);
		} else if (action == 8 && !this.finished) {
			this.startCrop();
		}
		// Once a crop result panel exists, it also receives every key that reaches this point.
		if (this.cropPanel != null) {
			this.cropPanel.handleKey(key_code, action);
		}
	}

	/**
	 * Changes both sides by 3 pixels and re-centres the rectangle in the content area. Shrinking
	 * keeps each side at least 100 but then caps it at the image size, so an image smaller than
	 * 100 wins. Growing caps the width at the smaller of the image width and the screen width
	 * minus two margins (240 - 20 = 220 for a 240 screen). It caps the height at the image height
	 * or areaHeight, then pulls the image back so its left and top edges do not sit inside the
	 * rectangle.
	 */
	private void resizeCrop(boolean shrink) {
		int s = 3;
		if (shrink) {
			s = -3;
		}
		this.cropWidth += s;
		this.cropHeight += s;
		if (shrink) {
			this.cropWidth = ((this.cropWidth > 100) ? this.cropWidth : 100);
			this.cropWidth = ((this.cropWidth < this.imageWidth) ? this.cropWidth
					: this.imageWidth);
			this.cropX = (this.width - this.cropWidth) / 2;
			this.cropHeight = ((this.cropHeight > 100) ? this.cropHeight : 100);
			this.cropHeight = ((this.cropHeight < this.imageHeight) ? this.cropHeight
					: this.imageHeight);
			this.cropY = this.topY
					+ (this.areaHeight - this.cropHeight) / 2;
		} else {
			int w = (this.sourceImage.getWidth() < this.width - (this.cropMargin << 1)) ? this.sourceImage
					.getWidth()
					: (this.width - (this.cropMargin << 1));
			this.cropWidth = ((this.cropWidth < w) ? this.cropWidth : w);
			this.cropX = (this.width - this.cropWidth) / 2;
			if (this.imageX > this.cropX) {
				this.imageX = this.cropX;
			}
			int h = (this.sourceImage.getHeight() < this.areaHeight) ? this.sourceImage
					.getHeight() : this.areaHeight;
			this.cropHeight = ((this.cropHeight < h) ? this.cropHeight : h);
			this.cropY = this.topY
					+ (this.areaHeight - this.cropHeight) / 2;
			if (this.imageY > this.cropY) {
				this.imageY = this.cropY;
			}
		}
		requestRepaint();
	}

	@Override
	public final void onKeyRepeat(int keyCode, int interval) {
		handleKey(keyCode, interval);
	}

	/**
	 * Sets processing and repaints before the worker starts, so the banner appears at once and a
	 * second request is refused.
	 */
	private void startZoom(boolean zoomIn) {
		if (this.processing) {
			return;
		}
		this.processing = true;
		requestRepaint();
		(new ZoomAnimator(this, zoomIn)).start();
	}

	private void startCrop() {
		if (this.processing) {
			return;
		}
		this.processing = true;
		requestRepaint();
		new ImageCropThread(this).start();
	}

	/**
	 * Handles labels sent by the command bar and by other widgets that report to this screen.
	 * "Back" opens a new camera screen. "Reset" rebuilds the screen from the same bytes, dropping
	 * any pan, resize or zoom.
	 */
	@Override
	public final void onValueChanged(Widget2 source, String value) {
		if ("Back".equals(value)) {
			BuzzmeSecondary.showScreen(new CameraScreen3());
		} else if ("Move Indicator".equals(value)) {
			this.moveMode = true;
			this.requestRepaint();
		} else if ("Stretch Indicator".equals(value)) {
			this.moveMode = false;
			this.requestRepaint();
		} else if ("Zoom Out".equals(value)) {
			startZoom(true);
		} else if ("Zoom In".equals(value)) {
			startZoom(false);
		} else if ("Crop".equals(value)) {
			if (!this.finished) {
				this.startCrop();
			}
		} else if ("Reset".equals(value)) {
			BuzzmeSecondary.showScreen(new CropScreen(this.imageData));
		} else if ("Next".equals(value)) {
			// All writes target the photo slot of the chat screen's currently selected tab.
			ChatScreen2 chatScreen = ChatScreen2.getInstance();
			chatScreen.photoSlots[chatScreen.tabs.selectedIndex].photoData = this.imageData;
			chatScreen.photoSlots[chatScreen.tabs.selectedIndex].photoLength = this.sourceWidth;
			chatScreen.photoSlots[chatScreen.tabs.selectedIndex].photoWidth = this.sourceHeight;
			chatScreen.photoSlots[chatScreen.tabs.selectedIndex].photoHeight = this.sourceX;
			chatScreen.photoSlots[chatScreen.tabs.selectedIndex].photoFormat = this.sourceY;
			// What happens next depends on which page of the slot the chat screen is showing: the
			// comment page gets the picture inserted at its top.
			if (chatScreen.currentPage() == chatScreen.photoSlots[chatScreen.tabs.selectedIndex].commentPage) {
				// Put the cropped picture at the top of the open message
				if (chatScreen.photoSlots[chatScreen.tabs.selectedIndex].commentPage != null) {
					ImageBox picture = new ImageBox();
					picture.setImage(this.sourceImage);
					chatScreen.photoSlots[chatScreen.tabs.selectedIndex].commentPage.body
							.insertItem(0, picture);
					chatScreen.setTabPage(chatScreen.photoSlots[chatScreen.tabs.selectedIndex].commentPage);
				}
			} else if (chatScreen.currentPage() == chatScreen.photoSlots[chatScreen.tabs.selectedIndex].photoListPage) {
				// On the photo list page, it builds an "Upload Photo" page with the picture, a
				// title field and a description area. It records that page as the slot's
				// uploadPage and sets the menu to OK and Back, with Delete on the right.
				CompositeItem form = chatScreen.newColoredPage("Upload Photo", false,
						false, AppConfig.photoColors);
				ImageBox picture = new ImageBox();
				picture.setImage(this.sourceImage);
				form.body.addItem(picture);
				form.body.addItem(new TextField3("Title:",
						chatScreen.width - 20, true, 20));
				form.body.addItem(new TextAreaInput("Description:",
						chatScreen.width - 20, 3, 200));
				chatScreen.setTabPage(form);
				chatScreen.photoSlots[chatScreen.tabs.selectedIndex].uploadPage = form;
				chatScreen.getCurrentMenu().clearOptions();
				chatScreen.getCurrentMenu().setRightLabel("Delete");
				chatScreen.getCurrentMenu().addOption("OK", null);
				chatScreen.getCurrentMenu().addOption("Back", null);
				chatScreen.requestRepaint();
			}
			// In every "Next" case the camera flag is cleared and the chat screen is shown again.
			AppConfig.cameraActive = false;
			BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
		}
	}

	static {
		// Reports the tag "eg" to CalraRel when the class is initialised; staticClinitSuperClone
		// repeats the same call on demand.
		CalraRel.classLoaded("eg");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eg");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
