package unnamed;

import calrarel.CalraRel;

/**
 * CaptureThread - small thread that starts the camera
 * in a background thread so the UI doesn't block.
 */
public final class CaptureThread extends Thread 
{

    /**
     * startCapture runs on this thread, not on the UI thread.
     */
    private final CameraScreen3 screen;  // back-reference

    static 
    {
        CalraRel.classLoaded("gz");
    }

    /**
     * Constructor - stores reference to the owning CameraScreen3.
     */
    CaptureThread(CameraScreen3 screen) 
    {
        this.screen = screen;
    }

    /**
     * run() - simply calls screen.startCapture().
     * This is run on a separate thread so the camera initialization
     * doesn't block the UI.
     */
    public final void run() 
    {
        // Player.realize() blocks until done. Running it here keeps painting and key handling
        // going meanwhile.
        screen.startCapture();
    }

    public static void staticClinitSuperClone() 
    {
        CalraRel.classLoaded("gz");
    }

    public static void staticSuperCleaningRoutine() 
    {
    }
}
