/*
 * Lets the user slide a picture under a red dotted crop frame, resize the frame, and hand scaling
 * and cropping to background worker threads, then pass the picture to the selected chat session.
 * The constructor decodes the bytes, then centers the image and a 120-pixel frame in the area
 * between the title bar and the command bar. Keys and command-bar choices change the image offset,
 * the frame size or the busy flag. While busy, input is ignored and paint shows a progress box;
 * this class sets the flag but does not clear it.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageCropScreen extends BaseComponent implements CommandListener2 {
   /**
    * Original encoded bytes, kept so Reset can rebuild the screen and Next can hand them to the
    * chat session.
    */
   private byte[] imageData;
   Image originalImage;
   Image previewImage;
   int imageX;
   int imageY;
   int imageWidth;
   int imageHeight;
   private int maxDimension;
   int cropX;
   int cropY;
   int cropWidth;
   int cropHeight;
   int stepSize;
   int stepCount;
   int extraSteps;
   boolean busy;
   private boolean moveMode;
   private int margin;
   int topOffset;
   private Image handImage;
   private Image arrowImage;
   boolean inSubScreen;
   ScrollList subScreen;
   FramedItem titleBar;
   ChoiceField commandBar;
   int areaHeight;
   int index;
   int slotX;
   int slotY;
   int slotLevel;

   static {
      CalraRel.classLoaded("ag");
   }

   public ImageCropScreen(byte[] data) {
      super();
      this.stepCount = 3;
      this.margin = 10;
      this.topOffset = 10;
      this.inSubScreen = false;
      this.titleBar = new FramedItem("Crop Image", (Image)null, this.width, 1, new int[]{16753408, 16760320, 16765542});
      this.titleBar.setPosition(0, 0);
      this.commandBar = new ChoiceField(this.width);
      this.commandBar.setPosition(0, this.height - this.commandBar.getHeight());
      this.commandBar.setParent(this);
      this.commandBar.setListener(this);
      this.commandBar.setValue("Back");
      this.commandBar.addOption("Move Indicator", (SpriteAnimation)null);
      this.commandBar.addOption("Stretch Indicator", (SpriteAnimation)null);
      this.commandBar.addOption("Zoom In", (SpriteAnimation)null);
      this.commandBar.addOption("Zoom Out", (SpriteAnimation)null);
      this.commandBar.addOption("Crop", (SpriteAnimation)null);
      // Usable height between the two bars; all vertical centering below measures within it,
      // starting at topOffset.
      this.areaHeight = this.height - this.titleBar.getHeight() - this.commandBar.getHeight();
      this.topOffset = this.titleBar.getHeight();
      this.imageData = data;
      this.originalImage = Image.createImage(data, 0, data.length);
      this.previewImage = Image.createImage(data, 0, data.length);
      this.imageWidth = this.previewImage.getWidth();
      this.imageHeight = this.previewImage.getHeight();
      this.maxDimension = this.imageWidth > this.imageHeight ? this.imageWidth : this.imageHeight;
      // Step size is a third of how far the larger image side exceeds the screen width, but at
      // least a tenth of that side: a 640-pixel side on a 240-wide screen gives 133, and stepCount
      // becomes 400/133 = 3, raised to 4 because 3 times 133 is under 640.
      this.stepSize = (this.maxDimension - this.width) / 3;
      if (this.stepSize < this.maxDimension / 10) {
         this.stepSize = this.maxDimension / 10;
      }

      this.stepCount = (this.maxDimension - this.width) / this.stepSize;
      if (this.stepCount * this.stepSize < this.maxDimension) {
         ++this.stepCount;
      }

      if (this.stepSize < 0) {
         this.stepCount = 0;
      }

      // A negative offset means the image is wider than the screen and overhangs both sides
      // equally.
      this.imageX = (this.width - this.imageWidth) / 2;
      this.imageY = this.topOffset + (this.areaHeight - this.imageHeight) / 2;
      this.moveMode = true;
      this.cropWidth = 120;
      this.cropHeight = 120;
      this.cropX = (this.width - this.cropWidth) / 2;
      this.cropY = this.topOffset + (this.areaHeight - this.cropHeight) / 2;

      // If either mode icon fails to load, the error is printed and construction still finishes.
      try {
         this.handImage = CalraRel.createImage("/tangan.png", "ag");
         this.arrowImage = CalraRel.createImage("/panah.png", "ag");
      } catch (IOException e) {
         IOException error = e;
         e.printStackTrace();
      }

   }

   public final boolean updateAnimation() {
      // A sub-screen reports its own animation state; otherwise this is true for as long as a
      // worker is busy and no sub-screen is shown.
      if (this.subScreen != null) {
         return this.subScreen.update();
      } else {
         return this.busy && !this.inSubScreen;
      }
   }

   public final void paint(Graphics graphics) {
      graphics.setColor(16777215);
      // Only the area between the bars is cleared; the bars are painted last, on top.
      graphics.fillRect(0, this.topOffset, this.width, this.areaHeight);
      if (!this.inSubScreen) {
         graphics.drawImage(this.previewImage, this.imageX, this.imageY, 0);
         graphics.setColor(16711680);
         // Stroke style 1 is Graphics.DOTTED, so the frame is a dotted outline; the solid style is
         // restored right after.
         graphics.setStrokeStyle(1);
         graphics.drawRect(this.cropX, this.cropY, this.cropWidth, this.cropHeight);
         graphics.setStrokeStyle(0);
         if (this.busy && !this.inSubScreen) {
            graphics.setColor(16777215);
            String message = "Process Image";
            // Monospace, plain, medium font for the progress box, which sits in the middle of the
            // usable area.
            Font font = Font.getFont(32, 0, 0);
            int textWidth = font.stringWidth(message);
            int boxX = (this.width - textWidth) / 2;
            int boxY = this.topOffset + (this.areaHeight - font.getHeight() - 10) / 2;
            graphics.fillRect(boxX - 5, boxY, textWidth + 10, font.getHeight() + 10);
            graphics.setColor(0);
            graphics.setFont(font);
            graphics.drawString(message, boxX + 5, boxY + 5, 0);
         }

         // The bottom-left icon shows the mode: the hand while arrows move the image, the arrow
         // while they resize the frame.
         if (this.moveMode) {
            graphics.drawImage(this.handImage, 5, this.height - this.commandBar.getHeight() - this.handImage.getHeight() - 5, 0);
         } else {
            graphics.drawImage(this.arrowImage, 5, this.height - this.commandBar.getHeight() - this.arrowImage.getHeight() - 5, 0);
         }
      } else if (this.subScreen != null) {
         this.subScreen.paint(graphics);
      }

      this.titleBar.paint(graphics);
      this.commandBar.paint(graphics);
   }

   public final void keyPressed(int keyCode, int gameAction) {
      // The command bar sees every key first; if it handled the key, the screen does nothing more
      // with it.
      this.commandBar.onKey(keyCode, gameAction);
      if (!this.commandBar.handlingKey) {
         // While a worker runs, every key is dropped here, including those that would reach a
         // sub-screen.
         if (this.busy) {
            return;
         }

         // arrows move the image in move mode, otherwise they resize the crop frame
         if (gameAction == 2) {
            // LEFT (game action 2) shifts the image 3 pixels left but never so far that its right
            // edge falls inside the frame: with cropX 60, cropWidth 120 and a 200-wide image,
            // imageX stops at -20.
            if (this.moveMode) {
               this.imageX -= 3;
               this.imageX = this.imageX + this.previewImage.getWidth() > this.cropX + this.cropWidth ? this.imageX : this.cropX + this.cropWidth - this.previewImage.getWidth();
               this.repaintIfCurrent();
            } else {
               // In resize mode LEFT and UP (1) shrink the frame, while RIGHT (5) and DOWN (6)
               // grow it.
               this.adjustZoom(true);
            }
         } else if (gameAction == 5) {
            if (this.moveMode) {
               this.imageX += 3;
               // Moving right stops once the image's left edge reaches the frame's left edge.
               this.imageX = this.imageX < this.cropX ? this.imageX : this.cropX;
               this.repaintIfCurrent();
            } else {
               this.adjustZoom(false);
            }
         } else if (gameAction == 1) {
            if (this.moveMode) {
               this.imageY -= 3;
               // UP and DOWN apply the same two limits vertically against the frame's bottom and
               // top.
               this.imageY = this.imageY + this.previewImage.getHeight() > this.cropY + this.cropHeight ? this.imageY : this.cropY + this.cropHeight - this.previewImage.getHeight();
               this.repaintIfCurrent();
            } else {
               this.adjustZoom(true);
            }
         } else if (gameAction == 6) {
            if (this.moveMode) {
               this.imageY += 3;
               this.imageY = this.imageY < this.cropY ? this.imageY : this.cropY;
               this.repaintIfCurrent();
            } else {
               this.adjustZoom(false);
            }
         } else if (keyCode == 42) {
            // Key code 42 is the '*' key.
            this.moveMode = !this.moveMode;
            this.repaintIfCurrent();
         } else if (keyCode == 55) {
            // Key code 55 ('7') zooms in and 57 ('9') zooms out, matching the Zoom In and Zoom Out
            // commands.
            this.startScale(false);
         } else if (keyCode == 57) {
            this.startScale(true);
         } else if (gameAction == 8 && !this.inSubScreen) {
            this.startCrop();
         }

         // A sub-screen, when present, gets the same key after the screen's own handling.
         if (this.subScreen != null) {
            this.subScreen.onKey(keyCode, gameAction);
         }

      }
   }

   /**
    * Changes both frame sides by 3 pixels and recenters the frame in the usable area.
    */
   private void adjustZoom(boolean shrink) {
      int step = 3;
      if (shrink) {
         step = -3;
      }

      this.cropWidth += step;
      this.cropHeight += step;
      int widthLimit;
      int heightLimit;
      if (shrink) {
         // Shrinking keeps each side at least 100 and at most the image size measured at
         // construction; from 102 a shrink gives 99, raised back to 100.
         widthLimit = 100;
         this.cropWidth = this.cropWidth > widthLimit ? this.cropWidth : widthLimit;
         this.cropWidth = this.cropWidth < this.imageWidth ? this.cropWidth : this.imageWidth;
         this.cropX = (this.width - this.cropWidth) / 2;
         heightLimit = 100;
         this.cropHeight = this.cropHeight > heightLimit ? this.cropHeight : heightLimit;
         this.cropHeight = this.cropHeight < this.imageHeight ? this.cropHeight : this.imageHeight;
         this.cropY = this.topOffset + (this.areaHeight - this.cropHeight) / 2;
      } else {
         // Growing caps width at the smaller of the current preview width and the screen width
         // less a 10-pixel margin per side (220 on a 240-wide screen), and height at the preview
         // height or the usable area.
         widthLimit = this.previewImage.getWidth() < this.width - (this.margin << 1) ? this.previewImage.getWidth() : this.width - (this.margin << 1);
         this.cropWidth = this.cropWidth < widthLimit ? this.cropWidth : widthLimit;
         this.cropX = (this.width - this.cropWidth) / 2;
         // After recentering, the image is moved so its left or top edge does not start inside the
         // frame.
         if (this.imageX > this.cropX) {
            this.imageX = this.cropX;
         }

         heightLimit = this.previewImage.getHeight() < this.areaHeight ? this.previewImage.getHeight() : this.areaHeight;
         this.cropHeight = this.cropHeight < heightLimit ? this.cropHeight : heightLimit;
         this.cropY = this.topOffset + (this.areaHeight - this.cropHeight) / 2;
         if (this.imageY > this.cropY) {
            this.imageY = this.cropY;
         }
      }

      this.repaintIfCurrent();
   }

   public final void onKey(int keyCode, int gameAction) {
      this.keyPressed(keyCode, gameAction);
   }

   private void startScale(boolean zoomOut) {
      // The busy check keeps a second worker from starting; the repaint comes first so the
      // progress box is requested before the thread runs.
      if (!this.busy) {
         this.busy = true;
         this.repaintIfCurrent();
         ImageZoomThread zoomThread = new ImageZoomThread(this, zoomOut);
         zoomThread.start();
      }
   }

   /**
    * Same guard as startScale, but starts the cropping worker.
    */
   private void startCrop() {
      if (this.busy) {
         return;
      }
      this.busy = true;
      this.repaintIfCurrent();
      ImageCropper cropper = new ImageCropper(this);
      cropper.start();
   }

   public final void onCommand(Widget source, String command) {
      if ("Back".equals(command)) {
         Buzzme.showScreen(new CameraScreen());
      } else if ("Move Indicator".equals(command)) {
         this.moveMode = true;
         this.repaintIfCurrent();
      } else if ("Stretch Indicator".equals(command)) {
         this.moveMode = false;
         this.repaintIfCurrent();
      } else if ("Zoom Out".equals(command)) {
         this.startScale(true);
      } else if ("Zoom In".equals(command)) {
         this.startScale(false);
      } else if ("Crop".equals(command) && !this.inSubScreen) {
         this.startCrop();
      } else if ("Reset".equals(command)) {
         Buzzme.showScreen(new ImageCropScreen(this.imageData));
      } else if ("Next".equals(command)) {
         // Next writes the stored bytes and the index and slot fields into the picture fields of
         // the chat session selected in contactTabs; the preview image is used only for the
         // on-screen panel.
         Image currentImage = this.previewImage;
         byte[] currentData = this.imageData;
         int currentIndex = this.index;
         int currentSlotX = this.slotX;
         int currentSlotY = this.slotY;
         int currentLevel = this.slotLevel;
         int newSlotY = currentSlotY;
         int newSlotX = currentSlotX;
         int newIndex = currentIndex;
         byte[] newData = currentData;
         Image newImage = currentImage;
         ChatScreen chat = ChatScreen.getInstance();
         TabBar dataTabs;
         chat.chatSessions[(dataTabs = chat.contactTabs).selectedIndex].pictureData = newData;
         TabBar indexTabs;
         chat.chatSessions[(indexTabs = chat.contactTabs).selectedIndex].pictureName = newIndex;
         TabBar slotXTabs;
         chat.chatSessions[(slotXTabs = chat.contactTabs).selectedIndex].pictureFormat = newSlotX;
         TabBar slotYTabs;
         chat.chatSessions[(slotYTabs = chat.contactTabs).selectedIndex].pictureWidth = newSlotY;
         TabBar levelTabs;
         chat.chatSessions[(levelTabs = chat.contactTabs).selectedIndex].pictureHeight = currentLevel;
         TabBar screenTabs;
         // If the chat shows that session's write screen, the picture becomes the first item of
         // its body.
         if (chat.getCurrentScreen() == chat.chatSessions[(screenTabs = chat.contactTabs).selectedIndex].writeScreen) {
            TabBar formTabs;
            if (chat.chatSessions[(formTabs = chat.contactTabs).selectedIndex].writeScreen != null) {
               ImagePanelAlt panel = new ImagePanelAlt();
               panel.setImage(newImage);
               TabBar insertTabs;
               chat.chatSessions[(insertTabs = chat.contactTabs).selectedIndex].writeScreen.body.insertItem(0, panel);
               TabBar showTabs;
               chat.setCurrentScreen(chat.chatSessions[(showTabs = chat.contactTabs).selectedIndex].writeScreen);
            }
         } else {
            TabBar uploadTabs;
            // If it shows the photo screen instead, a new Upload Photo form with the picture and
            // title and description fields is shown, stored as the session's upload screen, and
            // the main menu is reset to Back and OK.
            if (chat.getCurrentScreen() == chat.chatSessions[(uploadTabs = chat.contactTabs).selectedIndex].photoScreen) {
               LabeledField uploadForm = chat.createStyledScreen("Upload Photo", false, false, AccountStore.coolColors);
               ImagePanelAlt panel = new ImagePanelAlt();
               panel.setImage(newImage);
               uploadForm.body.addItem(panel);
               uploadForm.body.addItem(new TextField("Title:", chat.width - 20, true, 20));
               uploadForm.body.addItem(new MultiLineField("Description:", chat.width - 20, 3, 200));
               chat.setCurrentScreen(uploadForm);
               TabBar cropTabs;
               chat.chatSessions[(cropTabs = chat.contactTabs).selectedIndex].uploadScreen = uploadForm;
               chat.mainMenu.reset();
               chat.mainMenu.setValue("Back");
               chat.mainMenu.setCaption("OK");
               chat.repaintIfCurrent();
            }
         }

         // In every Next case the paused flag is cleared and the chat screen is shown.
         AccountStore.paused = false;
         Buzzme.showScreen(ChatScreen.getInstance());
      }

   }

   /**
    * Repeats the class-load notification that the static initializer sends.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ag");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
