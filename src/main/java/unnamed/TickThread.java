/*
 * Drives periodic animation by letting the current screen, then each StyleProvider in the static
 * listeners list, advance on every tick. All the areas they change go into one BoundsTracker, and
 * DisplayManager is then asked to repaint that bounding box before the tracker is emptied. With no
 * screen the sleep grows to 300 ms, and it returns to 100 ms after the next repaint.
 */
package unnamed;

import calrarel.CalraRel;

public final class TickThread extends Thread {

    private static ObjectList2 listeners;
    static {
        CalraRel.classLoaded("ln");
    };

    /**
     * The loop never ends, and any Throwable from a tick is swallowed so the thread keeps running.
     */
    public final void run() {
        BoundsTracker dirtyRegion = new BoundsTracker();
        long sleepTime = 100L;
        do {
            try {
                Thread.sleep(sleepTime);
                ScrollableCanvas currentCanvas;
                if((currentCanvas = StyleSheet.screen) != null) {
                    long currentTime;
                    // ticks are only dispatched within three minutes of the last input
                    if((currentTime = System.currentTimeMillis()) - currentCanvas.lastInputTime < 0x2bf20L) {
                        currentCanvas.dispatchTick(currentTime, dirtyRegion);
                        if(listeners != null) {
                            Object[] listenerArray = listeners.items;
                            // The backing array can be longer than the list, so iteration stops at
                            // the first empty slot.
                            for(int listenerIdx = 0; listenerIdx < listenerArray.length; listenerIdx++) {
                                StyleProvider styleProvider;
                                if((styleProvider = (StyleProvider)listenerArray[listenerIdx]) == null)
                                    break;
                                styleProvider.dispatchTick(currentTime, dirtyRegion);
                            }
                        }
                        if(dirtyRegion.dirty) {
                            if(DisplayManager.instance != null) {
                                DisplayManager manager = DisplayManager.instance;
                                // Integer.MAX_VALUE and MIN_VALUE mark bounds no tick has set, and
                                // an unset axis gives origin or size 0; e.g. minX 10 and maxX 50
                                // give x 10 and width 40.
                                int regionX = dirtyRegion.minX == 0x7fffffff ? 0 : dirtyRegion.minX;
                                int regionY = dirtyRegion.minY == 0x7fffffff ? 0 : dirtyRegion.minY;
                                int regionWidth = dirtyRegion.maxX == 0x80000000 ? 0 : dirtyRegion.maxX - dirtyRegion.minX;
                                int regionHeight = dirtyRegion.maxY == 0x80000000 ? 0 : dirtyRegion.maxY - dirtyRegion.minY;
                                DisplayManager.refreshRegion(manager, regionX, regionY, regionWidth, regionHeight);
                            }
                            // The tracker is reset to empty bounds only after a repaint request
                            // has been made for its contents.
                            dirtyRegion.minX = 0x7fffffff;
                            dirtyRegion.minY = 0x7fffffff;
                            dirtyRegion.maxX = 0x80000000;
                            dirtyRegion.maxY = 0x80000000;
                            dirtyRegion.dirty = false;
                            // Restores the fast interval in case it grew to 300 ms while no screen
                            // was shown.
                            sleepTime = 100L;
                        }
                    }
                } else
                    sleepTime = 300L;
            }
            catch(InterruptedException interruptedexception) { continue; }
            catch(Throwable throwable) {
                continue;
            }
        } while(true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ln");
    }

    public static void staticSuperCleaningRoutine() {
        listeners = null;
    }
}
