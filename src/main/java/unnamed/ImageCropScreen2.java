/*
 * Lets the user pick a crop region of a decoded photo before passing it on to a photo form. The
 * constructor decodes the bytes and centres both the image and a 120 by 120 crop rectangle in the
 * area between the title bar and the bottom command menu. It also works out the zoom step sizes.
 * Arrow keys either slide the image under the crop rectangle or resize that rectangle, depending
 * on moveMode. Zoom and crop requests set processing and start worker threads that are given this
 * screen. While processing is set, editing keys are ignored and paint overlays a label. Once done
 * is set, paint shows subView instead.
 */
package unnamed;

import java.io.IOException;

import com.dream.buzzme2.SplashMidlet;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageCropScreen2
extends Component
implements CommandListener3 {

    /**
     * Original encoded bytes, kept so Reset can rebuild the screen and Next can store them in the
     * selected photo menu entry.
     */
    private byte[] sourceBytes;
    Image previewImage;
    Image sourceImage;
    /**
     * Screen position of the image's top-left corner. It goes negative when the image is larger
     * than the screen and is shifted left or up to bring other parts under the crop rectangle.
     */
    int imageX;
    int imageY;
    int imageWidth;
    int imageHeight;
    private int maxDimension;
    /**
     * Crop rectangle in screen coordinates. It is re-centred in the content area every time it is
     * resized.
     */
    int cropX;
    int cropY;
    int cropWidth;
    int cropHeight;
    /**
     * Pixels per zoom step and the number of steps, both derived in the constructor from the
     * image's larger side.
     */
    int zoomStep;
    int zoomSteps;
    int counter;
    boolean processing;
    /**
     * When true, arrow keys move the image. When false, they shrink or grow the crop rectangle.
     */
    private boolean moveMode;
    /**
     * Gap kept on the left and on the right of the screen when the crop rectangle grows.
     */
    private int margin;
    /**
     * Y where the content area starts. The constructor replaces its initial value with the title
     * bar height.
     */
    int topOffset;
    private Image handImage;
    private Image arrowImage;
    /**
     * Once set, paint stops drawing the image and crop frame and shows subView instead.
     */
    boolean done;
    ScrollList2 subView;
    ChoiceRow titleBar;
    Button commandMenu;
    int contentHeight;
    /**
     * Bounds copied into the selected photo menu entry on Next. Nothing in this class assigns
     * them.
     */
    int boundsLeft;
    int boundsTop;
    int boundsRight;
    int boundsBottom;

    static {
        CalraRel.classLoaded("ir");
    }

    public ImageCropScreen2(byte[] bytes) {
        this.zoomSteps = 3;
        this.margin = 10;
        this.topOffset = 10;
        this.done = false;
        this.titleBar = new ChoiceRow("Crop Image", null, this.width, 1, new int[]{16753408, 16760320, 16765542});
        this.titleBar.setPosition(0, 0);
        this.commandMenu = new Button(this.width);
        // Anchors the command menu to the bottom edge and registers this screen as its listener,
        // so its items arrive in onCommand.
        this.commandMenu.setPosition(0, this.height - this.commandMenu.getHeight());
        this.commandMenu.setOwner(this);
        this.commandMenu.setListener(this);
        this.commandMenu.setRightLabel("Back");
        this.commandMenu.addItem("Move Indicator");
        this.commandMenu.addItem("Stretch Indicator");
        this.commandMenu.addItem("Zoom In");
        this.commandMenu.addItem("Zoom Out");
        this.commandMenu.addItem("Crop");
        // Vertical space between the title bar and the command menu. All of the centring below is
        // measured against it.
        this.contentHeight = this.height - this.titleBar.getHeight() - this.commandMenu.getHeight();
        this.topOffset = this.titleBar.getHeight();
        this.sourceBytes = bytes;
        this.previewImage = Image.createImage(bytes, 0, bytes.length);
        this.sourceImage = Image.createImage(bytes, 0, bytes.length);
        this.imageWidth = this.sourceImage.getWidth();
        this.imageHeight = this.sourceImage.getHeight();
        // Zoom steps are sized from the larger side. Example: with screen width 240 and an image
        // of 640 by 480, maxDimension is 640 and zoomStep is (640 - 240) / 3 = 133, above the
        // floor 640 / 10 = 64. zoomSteps becomes 400 / 133 = 3, and because 3 * 133 = 399 is below
        // 640 it is raised to 4.
        this.maxDimension = this.imageWidth > this.imageHeight ? this.imageWidth : this.imageHeight;
        this.zoomStep = (this.maxDimension - this.width) / this.zoomSteps;
        // Floors the step at a tenth of the larger side.
        if (this.zoomStep < this.maxDimension / 10) {
            this.zoomStep = this.maxDimension / 10;
        }
        this.zoomSteps = (this.maxDimension - this.width) / this.zoomStep;
        if (this.zoomSteps * this.zoomStep < this.maxDimension) {
            ++this.zoomSteps;
        }
        if (this.zoomStep < 0) {
            this.zoomSteps = 0;
        }
        // Centres the image. With the example above on a 240-wide screen, imageX = (240 - 640) / 2
        // = -200.
        this.imageX = (this.width - this.imageWidth) / 2;
        this.imageY = this.topOffset + (this.contentHeight - this.imageHeight) / 2;
        this.moveMode = true;
        try {
            // Icons that show the current arrow-key mode. A load failure is only logged.
            this.handImage = CalraRel.createImage("/tangan.png", "ir");
            this.arrowImage = CalraRel.createImage("/panah.png", "ir");
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // The initial crop frame is 120 by 120, centred in the content area.
        this.cropWidth = 120;
        this.cropHeight = 120;
        this.cropX = (this.width - this.cropWidth) / 2;
        this.cropY = this.topOffset + (this.contentHeight - this.cropHeight) / 2;
    }

    /**
     * Tells the caller whether another frame is needed. When subView is present it decides;
     * otherwise another frame is needed only while a zoom or crop is running and not yet done.
     */
    public final boolean animate() {
        if (this.subView != null) {
            return this.subView.needsUpdate();
        }
        if (this.processing && !this.done) {
            return true;
        }
        return false;
    }

    public final void paint(Graphics g) {
        // Clears only the content area. The title bar and command menu are painted last, over any
        // part of the image that extends past that area.
        g.setColor(16777215);
        g.fillRect(0, this.topOffset, this.width, this.contentHeight);
        if (!this.done) {
            g.drawImage(this.sourceImage, this.imageX, this.imageY, 0);
            g.setColor(16711680);
            // Stroke style 1 is Graphics.DOTTED. It is reset to SOLID right after, so later
            // drawing is not dotted.
            g.setStrokeStyle(1);
            g.drawRect(this.cropX, this.cropY, this.cropWidth, this.cropHeight);
            g.setStrokeStyle(0);
            if (this.processing && !this.done) {
                g.setColor(16777215);
                String text = "Process Image";
                Font font = Font.getFont(32, 0, 0);
                int textWidth = font.stringWidth(text);
                int x = (this.width - textWidth) / 2;
                // Centres the label box vertically in the content area, counting 10 pixels of
                // padding in its height.
                int y = this.topOffset + (this.contentHeight - font.getHeight() - 10) / 2;
                g.fillRect(x - 5, y, textWidth + 10, font.getHeight() + 10);
                g.setColor(0);
                g.setFont(font);
                g.drawString(text, x + 5, y + 5, 0);
            }
            // Places the mode icon at the bottom-left, 5 pixels above the command menu.
            if (this.moveMode) {
                g.drawImage(this.handImage, 5, this.height - this.commandMenu.getHeight() - this.handImage.getHeight() - 5, 0);
            } else {
                g.drawImage(this.arrowImage, 5, this.height - this.commandMenu.getHeight() - this.arrowImage.getHeight() - 5, 0);
            }
        } else if (this.subView != null) {
            this.subView.paint(g);
        }
        this.titleBar.paint(g);
        this.commandMenu.paint(g);
    }

    public final void handleKey(int keyCode, int key) {
        // The command menu sees every key first. If it consumes the key, nothing else reacts to
        // it.
        this.commandMenu.handleKey(keyCode, key);
        if (this.commandMenu.consumed) {
            return;
        }
        // While a worker runs, keys are dropped here, before subView would see them.
        if (this.processing) {
            return;
        }
        // Key 2 moves the image 3 pixels left, clamped so its right edge never moves left of the
        // crop's right edge. Example: cropX 60 and cropWidth 120 put that edge at 180. For an
        // image 300 wide at imageX -118, the move gives -121, and -121 + 300 = 179 is not beyond
        // 180, so imageX becomes 180 - 300 = -120.
        if (key == 2) {
            if (this.moveMode) {
                this.imageX -= 3;
                this.imageX = this.imageX + this.sourceImage.getWidth() > this.cropX + this.cropWidth ? this.imageX : this.cropX + this.cropWidth - this.sourceImage.getWidth();
                this.activate();
            } else {
                // In stretch mode, keys 2 and 1 shrink the crop rectangle and keys 5 and 6 grow
                // it.
                this.resizeCrop(true);
            }
        } else if (key == 5) {
            // Key 5 moves the image right, clamped so its left edge never passes the crop's left
            // edge.
            if (this.moveMode) {
                this.imageX += 3;
                this.imageX = this.imageX < this.cropX ? this.imageX : this.cropX;
                this.activate();
            } else {
                this.resizeCrop(false);
            }
        } else if (key == 1) {
            // Keys 1 and 6 are the vertical counterparts, clamped against the crop's bottom and
            // top edges.
            if (this.moveMode) {
                this.imageY -= 3;
                this.imageY = this.imageY + this.sourceImage.getHeight() > this.cropY + this.cropHeight ? this.imageY : this.cropY + this.cropHeight - this.sourceImage.getHeight();
                this.activate();
            } else {
                this.resizeCrop(true);
            }
        } else if (key == 6) {
            if (this.moveMode) {
                this.imageY += 3;
                this.imageY = this.imageY < this.cropY ? this.imageY : this.cropY;
                this.activate();
            } else {
                this.resizeCrop(false);
            }
        } else if (keyCode == 42) {
            this.moveMode = !this.moveMode;
            this.activate();
        } else if (keyCode == 55) {
            this.startScaling(false);
        } else if (keyCode == 57) {
            this.startScaling(true);
        } else if (key == 8) {
            if (!this.done) {
                this.startCrop();
            }
        }
        // subView also receives every key that reaches this point, including keys already handled
        // above.
        if (this.subView != null) {
            this.subView.handleKey(keyCode, key);
        }
    }

    /**
     * Passing true shrinks the width and height by 3 each, and false grows them by 3. Either way
     * the rectangle is re-centred in the content area.
     */
    private void resizeCrop(boolean inc) {
        int step = 3;
        if (inc) {
            step = -3;
        }
        this.cropWidth += step;
        this.cropHeight += step;
        // Shrinking floors each side at 100 and caps it at the stored image size. Example: 102 - 3
        // = 99 becomes 100.
        if (inc) {
            this.cropWidth = this.cropWidth > 100 ? this.cropWidth : 100;
            this.cropWidth = this.cropWidth < this.imageWidth ? this.cropWidth : this.imageWidth;
            this.cropX = (this.width - this.cropWidth) / 2;
            this.cropHeight = this.cropHeight > 100 ? this.cropHeight : 100;
            this.cropHeight = this.cropHeight < this.imageHeight ? this.cropHeight : this.imageHeight;
            this.cropY = this.topOffset + (this.contentHeight - this.cropHeight) / 2;
        } else {
            // Growing caps the width at the smaller of the image width and the screen width minus
            // two margins (240 - 20 = 220 on a 240-wide screen). The height is capped at the
            // smaller of the image height and the content height.
            int maxWidth = this.sourceImage.getWidth() < this.width - (this.margin << 1) ? this.sourceImage.getWidth() : this.width - (this.margin << 1);
            this.cropWidth = this.cropWidth < maxWidth ? this.cropWidth : maxWidth;
            this.cropX = (this.width - this.cropWidth) / 2;
            // Pulls the image left or up when its edge would otherwise fall inside the enlarged,
            // re-centred rectangle.
            if (this.imageX > this.cropX) {
                this.imageX = this.cropX;
            }
            int maxHeight = this.sourceImage.getHeight() < this.contentHeight ? this.sourceImage.getHeight() : this.contentHeight;
            this.cropHeight = this.cropHeight < maxHeight ? this.cropHeight : maxHeight;
            this.cropY = this.topOffset + (this.contentHeight - this.cropHeight) / 2;
            if (this.imageY > this.cropY) {
                this.imageY = this.cropY;
            }
        }
        this.activate();
    }

    /**
     * Action events go through exactly the same path as key presses.
     */
    public final void handleAction(int keyCode, int key) {
        this.handleKey(keyCode, key);
    }

    /**
     * Guarded by processing, so a second request while a worker runs is ignored. The flag is set
     * before the thread starts, and this class never clears it.
     */
    private void startScaling(boolean out) {
        if (this.processing) {
            return;
        }
        this.processing = true;
        this.activate();
        // Passing true zooms out, matching the Zoom Out command.
        new ImageZoomThread2(this, out).start();
    }

    private void startCrop() {
        if (this.processing) {
            return;
        }
        this.processing = true;
        this.activate();
        new ImageCropThread2(this).start();
    }

    /**
     * Matches command labels by exact text and returns after the first match. Once done is set,
     * Crop matches nothing and does nothing.
     */
    public final void onCommand(CanvasItem source, String command) {
        if ("Back".equals(command)) {
            SplashMidlet.showScreen(new CameraScreen2());
            return;
        }
        if ("Move Indicator".equals(command)) {
            this.moveMode = true;
            this.activate();
            return;
        }
        if ("Stretch Indicator".equals(command)) {
            this.moveMode = false;
            this.activate();
            return;
        }
        if ("Zoom Out".equals(command)) {
            this.startScaling(true);
            return;
        }
        if ("Zoom In".equals(command)) {
            this.startScaling(false);
            return;
        }
        if ("Crop".equals(command) && !this.done) {
            this.startCrop();
            return;
        }
        // Reset builds a new screen from the original bytes, which discards pan, zoom and crop
        // state.
        if ("Reset".equals(command)) {
            SplashMidlet.showScreen(new ImageCropScreen2(this.sourceBytes));
            return;
        }
        // Next stores the bytes and crop bounds in the selected tab's photo menu entry, then
        // checks which of that entry's forms is active. For photoForm, the image is inserted at
        // the top. For emptyForm, a new upload form with the image, a title field and a
        // description area is shown, recorded as uploadForm, and given Back and OK labels.
        if ("Next".equals(command)) {
            BuzzMeCanvas canvas = BuzzMeCanvas.getInstance();
            canvas.photoMenus[canvas.tabs.selectedIndex].data = this.sourceBytes;
            canvas.photoMenus[canvas.tabs.selectedIndex].left = this.boundsLeft;
            canvas.photoMenus[canvas.tabs.selectedIndex].top = this.boundsTop;
            canvas.photoMenus[canvas.tabs.selectedIndex].right = this.boundsRight;
            canvas.photoMenus[canvas.tabs.selectedIndex].bottom = this.boundsBottom;
            if (canvas.getActiveMenu() == canvas.photoMenus[canvas.tabs.selectedIndex].photoForm) {
                if (canvas.photoMenus[canvas.tabs.selectedIndex].photoForm != null) {
                    ImageBoxLegacy imageBox = new ImageBoxLegacy();
                    imageBox.setImage(this.sourceImage);
                    canvas.photoMenus[canvas.tabs.selectedIndex].photoForm.items.insertItem(0, imageBox);
                    canvas.showForm(canvas.photoMenus[canvas.tabs.selectedIndex].photoForm);
                }
            } else {
                if (canvas.getActiveMenu() == canvas.photoMenus[canvas.tabs.selectedIndex].emptyForm) {
                    Form2 form = canvas.createForm("Upload Photo", false, false, Settings.formStyle);
                    ImageBoxLegacy imageBox = new ImageBoxLegacy();
                    imageBox.setImage(this.sourceImage);
                    form.items.addItem(imageBox);
                    form.items.addItem(new TextField4("Title:", canvas.width - 20, true, 20));
                    form.items.addItem(new TextArea("Description:", canvas.width - 20, 3, 200));
                    canvas.showForm(form);
                    canvas.photoMenus[canvas.tabs.selectedIndex].uploadForm = form;
                    canvas.commandBar.clear();
                    canvas.commandBar.setLeftLabel("Back");
                    canvas.commandBar.setRightLabel("OK");
                    canvas.refreshContacts();
                }
            }
            // Whichever branch ran, the uploading flag is cleared and the main canvas is shown
            // again.
            Settings.uploading = false;
            SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
        }
    }

    /**
     * Repeats the static initializer's CalraRel.classLoaded call.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ir");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
