/*
 * Background thread that takes a JPEG snapshot from the camera screen's video control, closes and
 * drops the player, and opens a crop screen with the image unless the chat screen is showing.
 */
package unnamed;

import javax.microedition.media.MediaException;

import com.dream.buzzme2.BuzzmeSecondary;

import calrarel.CalraRel;

public final class ProcessThread extends Thread {
    
		private final CameraScreen3 capture;

		static {
				CalraRel.classLoaded("fj");
		}
				
		ProcessThread(CameraScreen3 container) {
				capture = container;
			}
			
    public final void run() {
    			try{
    					byte[] imageData = capture.videoControl.getSnapshot("encoding=jpeg");
    											
    					// This runs only after a successful snapshot; a MediaException skips both
    					// the close and the crop screen.
    					capture.player.close();
    					capture.player = null;
    					capture.videoControl = null;
    						
						GameCanvas container = BuzzmeSecondary.mainCanvas;
								if (container.view!=ChatScreen2.getInstance()) {
    							BuzzmeSecondary.showScreen(new CropScreen(imageData));
								}
    				}catch (MediaException e) {
    						e.printStackTrace();
				}	
			} // run()

		public static void staticClinitSuperClone() {
				CalraRel.classLoaded("fj");
		}

		public static void staticSuperCleaningRoutine() {}
			
}
