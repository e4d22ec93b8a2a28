/*
 * Takes a JPEG snapshot from a camera screen's video control off the UI thread, releases the
 * player, and opens an ImageCropScreen on the captured bytes unless the chat screen is showing.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import javax.microedition.media.MediaException;

public final class SnapshotThread extends Thread
{

    SnapshotThread(CameraScreen camerascreen)
    {
        screen = camerascreen;
    }

    public final void run()
    {
        try
        {
            byte abyte0[] = screen.videoControl.getSnapshot("encoding=jpeg");
            screen.player.close();
            screen.player = null;
            screen.videoControl = null;
            // The player is closed and both references cleared before this check, so the camera is
            // released even when no crop screen opens; on MediaException none of this happens.
            if(Buzzme.mainCanvas.currentScreen != ChatScreen.getInstance())
                Buzzme.showScreen(new ImageCropScreen(abyte0));
            return;
        }
        catch(MediaException mediaexception)
        {
            mediaexception.printStackTrace();
        }
    }

    public static void staticClinitSuperClone()
    {
        calrarel.CalraRel.classLoaded("bi");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private final CameraScreen screen;

    static 
    {
        calrarel.CalraRel.classLoaded("bi");
    }
}
