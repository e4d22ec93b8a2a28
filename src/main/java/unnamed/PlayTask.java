/*
 * Runnable that captures a player, a media name and an extra token when built, and when run passes
 * the player and name to the owning MidiPlayer's onEvent. The token is stored but never passed on
 * by run.
 */
package unnamed;

import javax.microedition.media.Player;

import calrarel.CalraRel;

public final class PlayTask implements Runnable {
    private final Player player;
    private final String mediaName;
    private final Object token;
    private final MidiPlayer owner;

    static {
        CalraRel.classLoaded("r");
    }

    PlayTask(MidiPlayer disp, Player player, String ev, Object data) {
        this.owner = disp;
        this.player = player;
        this.mediaName = ev;
        this.token = data;
    }

    public final void run() {
        this.owner.onEvent(this.player, this.mediaName);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("r");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
