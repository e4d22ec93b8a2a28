/*
 * Takes a JPEG snapshot from the camera screen's video control on a separate thread, then closes
 * the player and clears both references the camera screen holds. The image is handed to a new crop
 * screen unless the chat screen is showing.
 */
package unnamed;

import javax.microedition.media.MediaException;

import com.dream.buzzme2.BuzzmeLegacy;

import calrarel.CalraRel;

public final class SnapshotThread2 extends Thread {
    private final CameraScreen4 capture;

    SnapshotThread2(CameraScreen4 c) {
        this.capture = c;
    }

    public final void run() {
        try {
            byte[] snapshot = this.capture.videoControl.getSnapshot("encoding=jpeg");
            this.capture.player.close();
            this.capture.player = null;
            this.capture.videoControl = null;
            if (BuzzmeLegacy.mainCanvas.currentScreen != ChatScreen3.getInstance()) {
                BuzzmeLegacy.showScreen(new CropScreen2(snapshot));
            }

        } catch (MediaException mediaException) {
            // On MediaException the player is left open.
            mediaException.printStackTrace();
        }
    }

    static {
        CalraRel.classLoaded("nr");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nr");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
