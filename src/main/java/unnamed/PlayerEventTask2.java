/*
 * Carries one player event from MidiPlayer4.playerUpdate to the display thread, where run passes
 * the player and the event type back to the owner's onPlayerEvent.
 */
package unnamed;

import javax.microedition.media.Player;

import calrarel.CalraRel;

public final class PlayerEventTask2 implements Runnable {
    private final Player player;
    private final String type;
    private final Object data;
    private final MidiPlayer4 owner;

    static {
        CalraRel.classLoaded("qf");
    }

    PlayerEventTask2(MidiPlayer4 owner, Player player, String type, Object data) {
        this.owner = owner;
        this.player = player;
        this.type = type;
        this.data = data;
    }

    public final void run() {
        this.owner.onPlayerEvent(this.player, this.type);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qf");
    }

    public static void staticSuperCleaningRoutine() {}
}
