/*
 * Runs a CameraScreen4's camera startup on a separate thread, so opening the capture player does
 * not block the screen constructor.
 */
package unnamed;

import calrarel.CalraRel;

public final class CameraThread extends Thread {
    private final CameraScreen4 screen;

    static {
        CalraRel.classLoaded( "pl" );
    }

    CameraThread( CameraScreen4 screen ) {
        this.screen = screen;
    }

    public final void run() {
        screen.startCamera();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded( "pl" );
    }

    public static void staticSuperCleaningRoutine() {}
}
