/*
 * Shows a decoded image behind a dotted red crop rectangle and lets the user either slide the
 * image under the rectangle or resize the rectangle, then hands zoom and crop work to background
 * task objects. The constructor decodes the bytes, works out zoom step sizes from the larger image
 * side against the screen width, and centres both the image and a 120x120 rectangle in the band
 * between the title bar and the toolbar. Keys reach the toolbar first and only act on the image
 * when the toolbar does not consume them and no task is running. The "Next" command copies the
 * image bytes and the saved* fields into the chat screen's selected profile tab, adds a preview of
 * the image there, and returns to the chat screen.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.BuzzmeLegacy;
import calrarel.CalraRel;

public final class CropScreen2 extends Screen2 implements CommandListener4 {

    /**
     * Original encoded bytes, kept so "Reset" can rebuild the screen from scratch and "Next" can
     * hand them on.
     */
    private byte[] imageData;
    Image previewImage;
    Image sourceImage;
    int imageX, imageY;
    int imageWidth, imageHeight;
    /**
     * Larger of the image's width and height; it drives the zoom step calculation.
     */
    private int maxDimension;
    int cropX, cropY;
    int cropWidth, cropHeight;
    /**
     * Pixels per zoom level. With a 640-pixel side on a 240-wide screen: (640-240)/3 = 133, which
     * is above 640/10 = 64, so 133 is kept.
     */
    int zoomStep;
    int zoomLevels = 3;
    int unusedCounter;
    /**
     * Set when a zoom or crop task starts; nothing in this class clears it, and while it is set
     * keys are ignored and tick keeps asking for frames.
     */
    boolean processing;
    /**
     * True when arrow keys slide the image, false when they resize the crop rectangle.
     */
    private boolean moveMode;
    private int cropMargin = 10;
    /**
     * Starts at 10 but the constructor replaces it with the title bar height, so it marks the top
     * of the content band.
     */
    int topOffset = 10;
    private Image handImage;
    private Image arrowImage;
    boolean finished = false;
    ScrollList3 subPanel;
    ButtonItem titleBar = new ButtonItem("Crop Image", null, width, 1, new int[]{0xFFA300, 0xFFBE00, 0xFFD266});
    CommandMenu toolbar;
    /**
     * Height of the area between the title bar and the toolbar, used to centre the image and the
     * rectangle vertically.
     */
    int contentHeight;
    int savedIndex;
    int savedLevel;
    int savedOffset;
    int savedFlags;

    static {
        // Registers this class under the label "mo", the same label used when loading its icon
        // images.
        CalraRel.classLoaded("mo");
    }

    public CropScreen2(byte[] data) {
        titleBar.setPosition(0, 0);
        toolbar = new CommandMenu(width);
        toolbar.setPosition(0, height - toolbar.getHeight());
        toolbar.setListener(this);
        toolbar.setHandler(this);
        toolbar.setTitle("Back");
        toolbar.showOptions("Move Indicator", null);
        toolbar.showOptions("Stretch Indicator", null);
        toolbar.showOptions("Zoom In", null);
        toolbar.showOptions("Zoom Out", null);
        toolbar.showOptions("Crop", null);
        // The content band must be measured after the toolbar exists, because its height is
        // subtracted here.
        contentHeight = height - titleBar.getHeight() - toolbar.getHeight();
        topOffset = titleBar.getHeight();
        imageData = data;
        previewImage = Image.createImage(data, 0, data.length);
        sourceImage = Image.createImage(data, 0, data.length);
        imageWidth = sourceImage.getWidth();
        imageHeight = sourceImage.getHeight();
        maxDimension = imageWidth > imageHeight ? imageWidth : imageHeight;
        zoomStep = (maxDimension - width) / zoomLevels;
        if (zoomStep < maxDimension / 10) {
            zoomStep = maxDimension / 10;
        }
        // Continuing 640/133: 400/133 = 3 levels, and 3*133 = 399 is below 640, so one more level
        // is added, giving 4.
        zoomLevels = (maxDimension - width) / zoomStep;
        if (zoomLevels * zoomStep < maxDimension) {
            zoomLevels++;
        }
        if (zoomStep < 0) {
            zoomLevels = 0;
        }
        imageX = (width - imageWidth) / 2;
        imageY = topOffset + (contentHeight - imageHeight) / 2;
        moveMode = true;
        try {
            // If either icon fails to load the exception is only printed and the field stays null.
            handImage = CalraRel.createImage("/tangan.png", "mo");
            arrowImage = CalraRel.createImage("/panah.png", "mo");
        } catch (IOException e) {
            e.printStackTrace();
        }
        cropWidth = 120;
        cropHeight = 120;
        cropX = (width - cropWidth) / 2;
        cropY = topOffset + (contentHeight - cropHeight) / 2;
    }

    /**
     * Returns true when another frame is wanted: the sub panel's own answer when one exists,
     * otherwise true only while a task runs and the result is not finished.
     */
    public final boolean tick() {
        if (subPanel != null) {
            return subPanel.update();
        }
        if (processing && !finished) {
            return true;
        }
        return false;
    }

    public final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        // Clears only the content band; the title bar and toolbar repaint themselves on top at the
        // end.
        g.fillRect(0, topOffset, width, contentHeight);
        if (!finished) {
            g.drawImage(sourceImage, imageX, imageY, 0);
            g.setColor(0xFF0000);
            g.setStrokeStyle(Graphics.DOTTED);
            g.drawRect(cropX, cropY, cropWidth, cropHeight);
            g.setStrokeStyle(Graphics.SOLID);
            if (processing && !finished) {
                g.setColor(0xFFFFFF);
                String msg = "Process Image";
                // In MIDP, face 32 is proportional, and style 0 with size 0 gives plain medium
                // text.
                Font font = Font.getFont(32, 0, 0);
                int w = font.stringWidth(msg);
                int x = (width - w) / 2;
                // Centres the white message box vertically, where 10 accounts for the 5-pixel
                // padding above and below the text.
                int y = topOffset + (contentHeight - font.getHeight() - 10) / 2;
                g.fillRect(x - 5, y, w + 10, font.getHeight() + 10);
                g.setColor(0);
                g.setFont(font);
                g.drawString(msg, x + 5, y + 5, 0);
            }
            // The hand icon marks move mode and the arrow icon marks stretch mode; either sits 5
            // pixels above the toolbar at the left.
            if (moveMode) {
                g.drawImage(handImage, 5, height - toolbar.getHeight() - handImage.getHeight() - 5, 0);
            } else {
                g.drawImage(arrowImage, 5, height - toolbar.getHeight() - arrowImage.getHeight() - 5, 0);
            }
        } else if (subPanel != null) {
            subPanel.paint(g);
        }
        titleBar.paint(g);
        toolbar.paint(g);
    }

    public final void onKey(int keyCode, int action) {
        toolbar.handleKey(keyCode, action);
        if (!toolbar.keyHandled) {
            if (processing) {
                return;
            }
            // The action values match the MIDP game actions LEFT=2, RIGHT=5, UP=1, DOWN=6 and
            // FIRE=8.
            if (action == 2) {
                if (moveMode) {
                    imageX -= 3;
                    // Clamps the image so its right edge never moves inside the rectangle: with
                    // cropX 60, cropWidth 120 and a 300-wide image at -118, the step gives -121,
                    // and -121+300 = 179 is not past 180, so imageX becomes 180-300 = -120.
                    imageX = imageX + sourceImage.getWidth() > cropX + cropWidth ? imageX : cropX + cropWidth - sourceImage.getWidth();
                    requestRepaint();
                } else {
                    zoom(true);
                }
            } else if (action == 5) {
                if (moveMode) {
                    imageX += 3;
                    // Moving right stops once the image's left edge reaches the rectangle's left
                    // edge.
                    imageX = imageX < cropX ? imageX : cropX;
                    requestRepaint();
                } else {
                    zoom(false);
                }
            } else if (action == 1) {
                if (moveMode) {
                    imageY -= 3;
                    imageY = imageY + sourceImage.getHeight() > cropY + cropHeight ? imageY : cropY + cropHeight - sourceImage.getHeight();
                    requestRepaint();
                } else {
                    zoom(true);
                }
            } else if (action == 6) {
                if (moveMode) {
                    imageY += 3;
                    // Moving down stops once the image's top edge reaches the rectangle's top
                    // edge.
                    imageY = imageY < cropY ? imageY : cropY;
                    requestRepaint();
                } else {
                    zoom(false);
                }
            } else if (keyCode == 42) {
                // '*' switches between moving and stretching
                moveMode = !moveMode;
                requestRepaint();
            } else if (keyCode == 55) {
                // '7'
                startZoom(false);
            } else if (keyCode == 57) {
                // '9'
                startZoom(true);
            } else if (action == 8 && !finished) {
                startCrop();
            }
            // The sub panel receives the same key after the screen's own handling.
            if (subPanel != null) {
                subPanel.handleKey(keyCode, action);
            }
        }
    }

    /**
     * zoomIn shrinks the rectangle by 3 pixels per side length; otherwise it grows by 3. The
     * rectangle is re-centred after each change.
     */
    private void zoom(boolean zoomIn) {
        int step = 3;
        if (zoomIn) {
            step = -3;
        }
        cropWidth += step;
        cropHeight += step;
        if (zoomIn) {
            // Shrinking stops at 100 pixels, but the next line then caps at the image width, so an
            // image narrower than 100 keeps its own width.
            cropWidth = cropWidth > 100 ? cropWidth : 100;
            cropWidth = cropWidth < imageWidth ? cropWidth : imageWidth;
            cropX = (width - cropWidth) / 2;
            cropHeight = cropHeight > 100 ? cropHeight : 100;
            cropHeight = cropHeight < imageHeight ? cropHeight : imageHeight;
            cropY = topOffset + (contentHeight - cropHeight) / 2;
        } else {
            // Growth is capped at the image width and at the screen width minus both margins, e.g.
            // 240 - 2*10 = 220.
            int maxCropW = sourceImage.getWidth() < width - (cropMargin * 2) ? sourceImage.getWidth()
                    : width - (cropMargin * 2);
            cropWidth = cropWidth < maxCropW ? cropWidth : maxCropW;
            cropX = (width - cropWidth) / 2;
            // A wider rectangle moves left when re-centred, so the image is pulled left to keep
            // its left edge from sitting inside the rectangle.
            if (imageX > cropX) {
                imageX = cropX;
            }
            // Vertical growth is capped by the content band height, with no margin.
            int maxCropH = sourceImage.getHeight() < contentHeight ? sourceImage.getHeight() : contentHeight;
            cropHeight = cropHeight < maxCropH ? cropHeight : maxCropH;
            cropY = topOffset + (contentHeight - cropHeight) / 2;
            if (imageY > cropY) {
                imageY = cropY;
            }
        }
        requestRepaint();
    }

    public final void onPointer(int x, int y) {
    }

    private void startZoom(boolean zoomIn) {
        // Only one task may run at a time; a request made while one is running is dropped.
        if (processing) {
            return;
        }
        processing = true;
        // Repaints before the task starts so the "Process Image" box appears right away.
        requestRepaint();
        new ImageZoomTask(this, zoomIn).start();
    }

    private void startCrop() {
        if (processing) {
            return;
        }
        processing = true;
        requestRepaint();
        new ImageCropTask(this).start();
    }

    public final void onCommand(Component2 comp, String command) {
        if ("Back".equals(command)) {
            BuzzmeLegacy.showScreen(new CameraScreen4());
            return;
        }
        if ("Move Indicator".equals(command)) {
            moveMode = true;
            requestRepaint();
            return;
        }
        if ("Stretch Indicator".equals(command)) {
            moveMode = false;
            requestRepaint();
            return;
        }
        if ("Zoom Out".equals(command)) {
            startZoom(true);
            return;
        }
        if ("Zoom In".equals(command)) {
            startZoom(false);
            return;
        }
        if ("Crop".equals(command) && !finished) {
            startCrop();
            return;
        }
        if ("Reset".equals(command)) {
            // Rebuilding from the original bytes discards every move and resize made so far.
            BuzzmeLegacy.showScreen(new CropScreen2(imageData));
            return;
        }
        if ("Next".equals(command)) {
            ChatScreen3 chat = ChatScreen3.getInstance();
            Image cropped = sourceImage;
            byte[] data = imageData;
            int idx = savedIndex;
            int level = savedLevel;
            int offset = savedOffset;
            int flags = savedFlags;
            // Each tab slot receives the data as follows: savedLevel goes to size, savedOffset to
            // width and savedFlags to height.
            int selected = chat.tabs.selectedIndex;
            chat.profileTabs[selected].bytes = data;
            chat.profileTabs[selected].index = idx;
            chat.profileTabs[selected].size = level;
            chat.profileTabs[selected].width = offset;
            chat.profileTabs[selected].height = flags;
            // The preview is placed differently depending on which tab screen is showing: it goes
            // at the top of the second item, or into a new upload form for the sixth item. With
            // any other screen the tab data is still stored but no preview is added.
            if (chat.getCurrentScreen() == chat.profileTabs[chat.tabs.selectedIndex].secondItem) {
                if (chat.profileTabs[chat.tabs.selectedIndex].secondItem != null) {
                    ImagePanel preview = new ImagePanel();
                    preview.setImage(cropped);
                    chat.profileTabs[chat.tabs.selectedIndex].secondItem.body.insertItem(0, preview);
                    chat.setCurrentScreen(chat.profileTabs[chat.tabs.selectedIndex].secondItem);
                }
            } else if (chat.getCurrentScreen() == chat.profileTabs[chat.tabs.selectedIndex].sixthItem) {
                CompositeItem2 uploadScreen = chat.createForm("Upload Photo", false, false, AppData.oceanColors);
                ImagePanel preview = new ImagePanel();
                preview.setImage(cropped);
                uploadScreen.body.addItem(preview);
                uploadScreen.body.addItem(new FormScreen("Title:", chat.width - 20, true, 20));
                uploadScreen.body.addItem(new MultiLineField2("Description:", chat.width - 20, 3, 200));
                chat.setCurrentScreen(uploadScreen);
                // Stores the new form in the tab's fourth item, then resets the chat menu to Back
                // and OK for that form.
                chat.profileTabs[chat.tabs.selectedIndex].fourthItem = uploadScreen;
                chat.mainMenu.clearMenu();
                chat.mainMenu.setTitle("Back");
                chat.mainMenu.setRightLabel("OK");
                chat.requestRepaint();
            }
            // Clears the shared busy flag before leaving, whichever branch ran.
            AppData.busy = false;
            BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
        }
    }

    /**
     * Repeats the static initializer's registration under the same label.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mo");
    }

    public static void staticSuperCleaningRoutine() {}
}
