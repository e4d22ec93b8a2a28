package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

import com.dream.buzzme2.BuzzmeSecondary;

import calrarel.CalraRel;

/**
 * CameraScreen3 extends Screen and implements ValueListener.
 * 
 * Shows the camera viewfinder and starts a capture on request.
 */
public final class CameraScreen3 extends Screen implements ValueListener 
{

    private boolean processing;               // True while capturing/resizing
    private boolean exited;                   // True once Exit has been chosen
    Player player;               // MIDP camera player
    VideoControl videoControl;   // MIDP video control
    private SoftKeyBar commandBar;             // Capture / Exit buttons
    private ChoiceItem takePictureButton;      // "Take Picture" styled button

    static 
    {
        CalraRel.classLoaded("hf");
    }

    /**
     * Constructor - sets up the camera screen layout.
     */
    public CameraScreen3() 
    {
        // Full-width bar at the top. Its height is used to place both the viewfinder and the
        // "Process Image" box.
        this.takePictureButton = new ChoiceItem("Take Picture", null, width, 1, 
                new int[]{0xFFA300, 0xFFBE00, 0xFFD266});
        this.takePictureButton.setPosition(0, 0);

        commandBar = new SoftKeyBar(width);
        // Anchors the soft-key bar to the bottom edge of the screen.
        commandBar.setPosition(0, height - commandBar.getHeight());
        commandBar.setOwner(this);
        commandBar.setListener(this);
        commandBar.setRightLabel("Exit");
        commandBar.setLeftLabel("Capture");

        // Show "Process Image" overlay and start capture thread
        processing = true;
        new CaptureThread(this).start();
    }

    /**
     * startCapture - initializes the camera (called on background thread).
     * Creates player, realizes, gets VideoControl, displays viewfinder.
     */
    void startCapture() 
    {
        // Kept in locals so that a player built after Exit was chosen can still be closed below.
        Player cameraPlayer = null;
        VideoControl videoCtrl = null;
        try {
            cameraPlayer = Manager.createPlayer("capture://video");
            cameraPlayer.realize();

            // Get VideoControl and configure display
            videoCtrl = (VideoControl) cameraPlayer.getControl("VideoControl");
            cameraPlayer.start();
            videoCtrl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, BuzzmeSecondary.mainCanvas);

            // Position viewfinder in the area between picture button and command bar
            try {
                // Insets the viewfinder 5px between the button and the bar. With width 176, height
                // 208 and both bars 20px high, the size is 166x158.
                videoCtrl.setDisplayLocation(5, takePictureButton.getHeight() + 5);
                videoCtrl.setDisplaySize(width - 10,
                        height - takePictureButton.getHeight() - commandBar.getHeight() - 10);
            } catch (MediaException e) {
                // Full-screen fallback
                try {
                    // Used when the device rejects the explicit location or size.
                    videoCtrl.setDisplayFullScreen(true);
                } catch (MediaException e2) {
                    // Ignore
                }
            }

            videoCtrl.setVisible(true);
        } catch (IOException e) {
            // Errors are only logged. Whatever was created, possibly null, is still stored below
            // and the overlay is cleared.
            e.printStackTrace();
        } catch (MediaException e) {
            e.printStackTrace();
        }

        // Shares the lock with the Exit branch of onValueChanged. If Exit ran while the camera was
        // starting, it found player still null, so this thread must close the new player itself.
        synchronized (this) {
            if (exited) {
                if (cameraPlayer != null) {
                    cameraPlayer.close();
                }
                return;
            }
            player = cameraPlayer;
            videoControl = videoCtrl;
        }

        processing = false;
        requestRepaint();
    }

    /**
     * animate - no animation needed.
     */
    public final boolean animate() 
    {
        return false;
    }

    /**
     * paint - draws the screen background and overlays.
     * Also shows "Process Image" text when processing is true.
     */
    public final void paint(Graphics g) 
    {
        // White background
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, width, height);

        // Draw the "Take Picture" button at top
        takePictureButton.paint(g);

        // "Process Image" text overlay (centered, with background box)
        if (processing) {
            g.setColor(0xFFFFFF);
            // Draw red "Process Image" text in a centered white box
            String processText = "Process Image";
            // Size 0 is Font.SIZE_MEDIUM.
            Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, 0);
            int textWidth = textFont.stringWidth(processText);
            int centerX = (width - textWidth) / 2;
            // Centres the box vertically between the two bars. With height 208, bars of 20, font
            // height 13: 20 + (208-20-20-13-10)/2 = 92.
            int centerY = takePictureButton.getHeight() + (height - takePictureButton.getHeight() - commandBar.getHeight() - textFont.getHeight() - 10) / 2;
            g.fillRect(centerX - 5, centerY, textWidth + 10, textFont.getHeight() + 10);
            
            g.setColor(0xFF0000);
            g.setFont(textFont);

            g.drawString(processText, centerX, centerY + 5, 0);
        }

        // Draw command bar on top
        commandBar.paint(g);
    }

    /**
     * handleKey - passes key to commandBar.
     * Fire key triggers "Capture".
     */
    public final void handleKey(int key, int keyCode) 
    {
        commandBar.handleKey(key, keyCode);
        // 8 is the value of Canvas.FIRE. It only captures when the soft-key bar did not consume
        // the key.
        if (!commandBar.eventHandled && keyCode == 8) {
            onValueChanged(commandBar, "Capture");
        }
    }

    /**
     * onValueChanged - handles "Capture" and "Exit".
     */
    public final void onValueChanged(Widget2 widget, String control) 
    {
        // Exit is honoured even while processing is true.
        if ("Exit".equals(control)) {
            // Close camera player
            synchronized (this) {
                // Seen by a still-running startCapture, which then closes and drops its own
                // player.
                exited = true;
                if (player != null) {
                    player.close();
                }
                player = null;
                videoControl = null;
            }

            // Return to chat, clear camera flag
            BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
            // Cleared only after the chat screen has been shown.
            AppConfig.cameraActive = false;
            return;
        }

        // Don't allow double-capture
        if (processing) {
            return;
        }

        // Show overlay and capture in background
        processing = true;
        requestRepaint();
        new ProcessThread(this).start();
    }

    public static void staticClinitSuperClone() 
    {
        CalraRel.classLoaded("hf");
    }

    public static void staticSuperCleaningRoutine() 
    {
    }
}
