package unnamed;

import calrarel.CalraRel;

public final class WorkerThread extends Thread
{
    private final CameraScreen2 task;
    
    static {
        CalraRel.classLoaded("dr");
    }
    
    WorkerThread(final CameraScreen2 window) {
        this.task = window;
    }
    
    public final void run() {
        this.task.startCamera();
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dr");
    }
 
    public static void staticSuperCleaningRoutine() {
    }

}
