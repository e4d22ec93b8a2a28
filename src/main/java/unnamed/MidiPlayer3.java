/*
 * Plays a MIDI stream through the MIDP media API, keeping at most one Player, and play releases
 * the previous one before creating, starting and setting the volume of the next. Player events
 * arrive on the media thread and are wrapped in a PlayerTask for the display thread. handleEvent
 * restarts the player at the end of the media when looping is set and releases it otherwise. A
 * closed event drops the player and volume references.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

import com.dream.buzzme2.SplashMidlet;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

public final class MidiPlayer3 implements PlayerListener {

    private Player player;
    private VolumeControl volume;
    private boolean looping;

    public MidiPlayer3() {
        player = null;
        volume = null;
        looping = false;
    }

    public synchronized void play(InputStream inputStream, boolean loop) {
        looping = false;
        // Releasing first stops and closes the old player and removes its listener before a new
        // one is opened.
        release();
        try {
            player = Manager.createPlayer(inputStream, "audio/midi");
            player.addPlayerListener(this);
            player.realize();
            player.prefetch();
            player.start();
            // Any exception in creating, starting or setting the volume is swallowed, so the
            // caller gets no sign of failure.
            volume = (VolumeControl)player.getControl("VolumeControl");
            volume.setLevel(Settings.volumeLevel);
        }
        catch(Exception _ex) { }
    }

    private void release() {
        try {
            if(player != null) {
                // Removing the listener first means this close sends no events back to this
                // object.
                player.removePlayerListener(this);
                player.stop();
                player.close();
                player = null;
            }
        }
        catch(Exception _ex) { }
    }

    public final void playerUpdate(Player player, String event, Object data) {
        // This runs on the media thread, and callSerially defers the handling to the UI event
        // thread.
        FakeDisplay.getDisplay(SplashMidlet.instance).callSerially(new PlayerTask(this, player, event, data));
    }

    /**
     * Synchronized like play, so event handling cannot interleave with a player being replaced.
     */
    synchronized void handleEvent(Player player, String event) {
        CalraRel.out.println((new StringBuffer()).append("Event: ").append(event).toString());
        if(event == "endOfMedia") {
            if(looping)
                try {
                    player.realize();
                    player.prefetch();
                    player.start();
                }
                catch(Exception _ex) { }
            else
                release();
        } else
        if(event == "closed") {
            volume = null;
            this.player = null;
        }
    }
    static {
        CalraRel.classLoaded("lp");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lp");
    }

    public static void staticSuperCleaningRoutine() {}
}
