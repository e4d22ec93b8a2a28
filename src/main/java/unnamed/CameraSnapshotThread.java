/*
 * Takes one JPEG snapshot from the camera screen's video control on its own thread, releases that
 * screen's player, and opens a crop screen for the bytes unless the chat canvas is current.
 */
package unnamed;

import javax.microedition.media.MediaException;

import com.dream.buzzme2.SplashMidlet;

import calrarel.CalraRel;

public final class CameraSnapshotThread extends Thread {

	private final CameraScreen2 capture;

	static {
		CalraRel.classLoaded("kd");
	}

	CameraSnapshotThread(CameraScreen2 capture) {
		this.capture = capture;
	}

	public final void run() {
		try {
			byte[] imageData = capture.videoControl.getSnapshot("encoding=jpeg");
			// The snapshot must come before close, since a closed player's control delivers
			// nothing; on MediaException the player is left open.
			capture.player.close();
			capture.player = null;
			capture.videoControl = null;
			if ( SplashMidlet.mainCanvas.currentComponent != BuzzMeCanvas.getInstance() ) {
				SplashMidlet.showScreen(new ImageCropScreen2(imageData));
			}
		} catch(MediaException e) {
			e.printStackTrace();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kd");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
