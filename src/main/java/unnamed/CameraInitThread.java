package unnamed;

/**
 * Initializes the camera from a background thread and triggers repaints afterwards.
 */
final class CameraInitThread extends Thread {

    /** Camera screen that initiated this thread. */
    private final CameraScreen screen;

    CameraInitThread(CameraScreen screen) {
        this.screen = screen;
    }

    /**
     * Runs camera setup off the UI thread, because realizing and starting the capture player can
     * block.
     */
    public void run() {
        screen.startCapture();
    }
}
