/*
 * Runs a loop that every 100 ms asks the current component of displayState to animate and
 * refreshes the display when that call returns true. Every 100th pass it also calls System.gc(),
 * so collection happens roughly every ten seconds plus the work time.
 */
package unnamed;

import calrarel.CalraRel;

public final class GarbageCollectThread extends Thread {

    private boolean running;
    static GarbageCollectThread gcThread;
    DisplayState displayState;
    private int counter;

    GarbageCollectThread() {
        running = true;
        counter = 0;
        // The constructor publishes itself in gcThread, and staticSuperCleaningRoutine clears that
        // reference.
        gcThread = this;
    }

    public final void run() {
        do {
            if(!running)
                break;
            counter = (counter + 1) % 100;
            if(counter == 0)
                System.gc();
            try {
                DisplayState state;
                if(displayState != null && (state = displayState).currentComponent != null && state.currentComponent.animate())
                    DisplayManager.refresh(state);
                sleep(100L);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        } while(true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lt");
    }

    public static void staticSuperCleaningRoutine() {
        gcThread = null;
    }
    static {
        CalraRel.classLoaded("lt");
    }
}
