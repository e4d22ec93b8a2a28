/*
 * Shows a live camera preview between a top capture row and a bottom command bar, and moves camera
 * work onto background threads. The constructor sets processing and starts a WorkerThread given
 * this screen. startCamera creates and starts the player. Unless Exit came first, it then stores
 * player and videoControl under the object lock, clears processing and calls activate. While
 * processing is set, paint draws a centred message box and Capture commands are dropped.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

import calrarel.CalraRel;

public final class CameraScreen2 extends Component implements CommandListener3 {
    /**
     * Built from the inherited width during field initialisation, before the constructor body pins
     * it to the top edge.
     */
    private ChoiceRow captureButton = new ChoiceRow("Take Picture", null, width, 1,
            new int[] {0xFFA300, 0xFFBE00, 0xFFD266});
    Player player;
    VideoControl videoControl;
    private Button commandBar;
    private boolean processing;
    private boolean exited;

    static {
        CalraRel.classLoaded("dx");
    }

    public CameraScreen2() {

        // Position capture button
        captureButton.setPosition(0, 0);
        // Position command bar
        commandBar = new Button(width);
        // Anchored to the bottom: y is the screen height minus the bar's own height.
        commandBar.setPosition(0, height - commandBar.getHeight());
        commandBar.setOwner(this);
        // The bar's Exit and Capture commands come back to this screen through onCommand.
        commandBar.setListener(this);

        commandBar.setLeftLabel("Exit");
        commandBar.setRightLabel("Capture");

        // Create player and videocontrol
        processing = true;
        // processing stays set until startCamera reaches its end without an exit, so presses
        // before then are ignored and the wait message shows.
        new WorkerThread(this).start();
    }

    void startCamera() {
        Player p = null;
        VideoControl vc = null;
        try {
            // An IOException or MediaException from here on is printed, and the method still falls
            // through to the store step with whatever p and vc hold.
            p = Manager.createPlayer("capture://video");
            p.realize();
            vc = (VideoControl) p.getControl("VideoControl"); 
            p.start();

            // Setup video control
            vc.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, com.dream.buzzme2.SplashMidlet.mainCanvas);
            try {
                // The preview sits 5 pixels inside the area between the rows; with width 176,
                // height 208, row 20 and bar 20 it is 166 by 158 at (5, 25).
                vc.setDisplayLocation(5, captureButton.getHeight() + 5);
                vc.setDisplaySize(width - 10,
                        height - captureButton.getHeight() - commandBar.getHeight() - 10);
            } catch (MediaException e) {
                try {
                    // Used when the device rejects an explicit location or size; a failure here is
                    // ignored.
                    vc.setDisplayFullScreen(true);
                } catch (MediaException f) {}
            }
            vc.setVisible(true); 
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (MediaException me) {
            me.printStackTrace();
        }
        // Same lock as the Exit branch of onCommand, so a player that finishes after the user left
        // is closed instead of stored.
        synchronized (this) {
            if (exited) {
                if (p != null) {
                    p.close();
                }
                return;
            }
            player = p;
            videoControl = vc;
        }
        processing = false;
        activate();
    }

    public final boolean animate() {
        return false;
    }

    public final void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);

        captureButton.paint(g);

        if (processing) {
            g.setColor(0xffffff);
            String s = "Process Image";
            Font f = Font.getFont(Font.FACE_MONOSPACE, 0, Font.SIZE_MEDIUM);
            int sw = f.stringWidth(s);
            int x = (width - sw) / 2;
            // Centres the box vertically between the rows; with height 208, row and bar 20 and
            // font height 15, y = 20 + (208 - 20 - 20 - 15 - 10) / 2 = 91.
            int y = captureButton.getHeight() + (height - captureButton.getHeight() - commandBar.getHeight() -
                    f.getHeight() - 10) / 2;
            g.fillRect(x - 5, y, sw + 10, f.getHeight() + 10);
            g.setColor(0xff0000);
            g.setFont(f);
            g.drawString(s, x, y + 5, 0);
        }
        commandBar.paint(g);
    }

    public final void handleKey(int type, int key) {
        commandBar.handleKey(type, key);
        // A key of 8 that the bar did not consume acts as Capture.
        if (!commandBar.consumed && key == 8) {
            onCommand(commandBar, "Capture");
        }
    }

    public final void onCommand(CanvasItem sender, String command) {
        if ("Exit".equals(command)) {
            synchronized (this) {
                exited = true;
                if (player != null) {
                    player.close();
                }
                player = null;
                videoControl = null;
            }

            com.dream.buzzme2.SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
            Settings.cameraActive = false;
        } else {
            // Repeated Capture presses are dropped while processing is still set.
            if (processing) {
                return;
            }

            processing = true;
            activate();

            // Run fetch thread
            Thread t = new CameraSnapshotThread(this);
            t.start();
        }
    }

    /**
     * Repeats the static initializer's classLoaded call with the same tag.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dx");
    }

    public static void staticSuperCleaningRoutine() {}

}
