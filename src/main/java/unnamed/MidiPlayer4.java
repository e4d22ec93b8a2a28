/*
 * Plays MIDI from a stream through the Mobile Media API, keeping one player at a time. play stops
 * and closes any previous player, then creates, realizes, prefetches and starts a new one and sets
 * its volume from AppData.delay. Player events are posted to the display thread and handled in
 * onPlayerEvent, which restarts the player at end of media when looping is set and otherwise stops
 * and closes it, and forgets the player once it reports CLOSED.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

import com.dream.buzzme2.BuzzmeLegacy;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

public final class MidiPlayer4 implements PlayerListener{
    private Player player = null;
    private VolumeControl volumeControl = null;
    private boolean looping = false;

    static {
        CalraRel.classLoaded("pu");
    }

    public synchronized void play(InputStream stream, boolean flag) {
        this.looping = false;
        this.stopPlayer();

        try {
            this.player = Manager.createPlayer(stream , "audio/midi");

            this.player.addPlayerListener(this);
            this.player.realize();
            this.player.prefetch();
            this.player.start();
            this.volumeControl = (VolumeControl) this.player.getControl("VolumeControl");
            // Any failure while creating or starting the player is swallowed, so play never
            // throws.
            this.volumeControl.setLevel(AppData.delay);
        } catch (Exception e) {
            ;
        }

    }

    private void stopPlayer() {
        try {
            if (this.player != null) {
                // The listener is removed first so the stop and close of this player are not fed
                // back into onPlayerEvent.
                this.player.removePlayerListener(this);
                this.player.stop();
                this.player.close();
                this.player = null;
            }
        } catch (Exception e) {
            ;
        }

    }

    public final void playerUpdate (Player player, String s, Object o) {
        // Called by the player; the event is queued to run later on the display's event thread
        // instead of being handled here.
        FakeDisplay.getDisplay(BuzzmeLegacy.instance).callSerially(new PlayerEventTask2(this, player, s, o));
    }

    synchronized void onPlayerEvent(Player player, String type) {
        CalraRel.out.println(new StringBuffer().append("Event: ").append(type).toString());

        if(type == PlayerListener.END_OF_MEDIA) {
            if(this.looping) {
                try {
                    player.realize();
                    player.prefetch();
                    player.start();
                } catch (Exception e) {
                    ;
                }

                return;
            }

            this.stopPlayer();
        } else if(type == PlayerListener.CLOSED) {
            this.volumeControl = null;
            this.player = null;
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pu");
    }

    public static void staticSuperCleaningRoutine() {}
}
