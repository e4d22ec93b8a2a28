package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

/**
 * Displays the camera's viewfinder so a picture can be taken.
 */
public final class CameraScreen extends BaseComponent implements CommandListener2 {

    /** Picture taking header. */
    private FramedItem takePictureButton;

    /** Command menu with the Exit and Capture commands. */
    private ChoiceField menu;

    /** Camera player. */
    Player player;

    /** Video playback controller for the camera's viewfinder. */
    VideoControl videoControl;

    /** true if the camera is being initialized or an image is being captured, or false otherwise. */
    private boolean processing;

    /** true once the user has left this screen with the Exit command. */
    private boolean exited;

    public CameraScreen() {
        takePictureButton = new FramedItem("Take Picture", null, width, 1, new int[] { 0xffa300, 0xffbe00, 0xffd266 });
        takePictureButton.setPosition(0, 0);
        menu = new ChoiceField(width);
        menu.setPosition(0, height - menu.getHeight());
        menu.setParent(this);
        menu.setListener(this);
        menu.setValue("Exit");
        menu.setCaption("Capture");
        // Stays true until startCapture ends, so Capture presses are ignored and the wait message
        // shows meanwhile.
        processing = true;
        // Started last, because startCapture reads the header and menu heights set above.
        new CameraInitThread(this).start();
    }

    /**
     * Initializes the viewfinder to show camera output.<p>
     * This method is invoked from the camera initialization thread.
     */
    void startCapture() {
        // Kept in locals until the exited check below decides whether to store or close the
        // player.
        Player p = null;
        VideoControl vc = null;
        try {
            p = Manager.createPlayer("capture://video");
            p.realize();
            vc = (VideoControl) p.getControl("VideoControl");
            p.start();
            vc.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, Buzzme.mainCanvas);
            // If the device rejects the explicit location or size, try full screen; if that also
            // fails, the default display is kept.
            try {
                vc.setDisplayLocation(5, 5 + takePictureButton.getHeight());
                // Leaves a 5-pixel margin around the viewfinder, e.g. width 176 gives a
                // 166-pixel-wide view.
                vc.setDisplaySize(width - 10, height - takePictureButton.getHeight() - menu.getHeight() - 10);
            } catch (MediaException e) {
                try {
                    vc.setDisplayFullScreen(true);
                } catch (MediaException e2) {
                }
            }
            vc.setVisible(true);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (MediaException e) {
            e.printStackTrace();
        }
        // Shares the lock with the Exit handler: if the user left while the camera was starting,
        // the new player is closed here instead of stored.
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
        // Reached even when setup failed, so the screen always leaves the busy state.
        processing = false;
        repaintIfCurrent();
    }

    public boolean updateAnimation() {
        return false;
    }

    public void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        takePictureButton.paint(g);
        if (processing) {
            g.setColor(0xffffff);
            String message = "Process Image";
            Font f = Font.getFont(32, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
            int tx = (width - f.stringWidth(message)) / 2;
            // Centers the message vertically in the area between the header and the menu.
            int ty = takePictureButton.getHeight()
                    + (height - takePictureButton.getHeight() - menu.getHeight() - f.getHeight() - 10) / 2;
            g.fillRect(tx - 5, ty, f.stringWidth(message) + 10, f.getHeight() + 10);
            g.setColor(0xff0000);
            g.setFont(f);
            g.drawString(message, tx, ty + 5, 0);
        }
        menu.paint(g);
    }

    public void keyPressed(int keyCode, int gameAction) {
        menu.onKey(keyCode, gameAction);
        // FIRE counts as Capture only when the menu did not consume the key.
        if ((!menu.handlingKey) && (gameAction == Canvas.FIRE)) {
            onCommand(menu, "Capture");
        }
    }

    /**
     * Handles commands from the front menu.
     * @param source  Widget firing the command
     * @param command  Command string fired
     */
    public void onCommand(Widget source, String command) {
        if ("Exit".equals(command)) {
            // Same lock as startCapture, so a player created concurrently is closed either here or
            // there.
            synchronized (this) {
                exited = true;
                if (player != null) {
                    player.close();
                }
                player = null;
                videoControl = null;
            }
            Buzzme.showScreen(ChatScreen.getInstance());
            AccountStore.paused = false;
        } else {
            // Ignores Capture while initialization or a previous snapshot is still running.
            if (processing) {
                return;
            }
            processing = true;
            repaintIfCurrent();
            new SnapshotThread(this).start();
        }
    }
}
