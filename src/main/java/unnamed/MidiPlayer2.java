/*
 * Plays MIDI audio from a stream, one player at a time, and reacts to that player's events on the
 * display's serial thread. playerUpdate wraps each event in a PlayerEventTask, which then calls
 * handlePlayerEvent. Starting a new stream stops and closes the previous player first.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

import com.dream.buzzme2.BuzzmeSecondary;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

public final class MidiPlayer2 implements PlayerListener {
  private Player player = null;
  private VolumeControl volumeControl = null;
  private boolean looping = false;

  static {
    CalraRel.classLoaded("hj");
  }

  public synchronized void play(InputStream is, boolean loop) {
    looping = false;
    stopPlayer();

    try {
      player = Manager.createPlayer(is, "audio/midi");

      player.addPlayerListener(this);
      player.realize();
      player.prefetch();
      player.start();

      // Volume is applied after start from AppConfig.volume; any failure during creation or setup
      // is swallowed, so play returns silently.
      volumeControl = (VolumeControl) player.getControl("VolumeControl");
      volumeControl.setLevel(AppConfig.volume);
    } catch (Exception e) {
    }
  }

  private void stopPlayer() {
    try {
      if (player != null) {
        // The listener is removed before close, so this object no longer receives events from the
        // released player.
        player.removePlayerListener(this);
        player.stop();
        player.close();
        player = null;
      }
    } catch (Exception e) {
    }
  }

  public final void playerUpdate(Player player, String str, Object data) {
    FakeDisplay d = FakeDisplay.getDisplay(BuzzmeSecondary.instance);
    // The media system may call this from its own thread; callSerially moves the handling onto the
    // UI event thread.
    d.callSerially(new PlayerEventTask(this, player, str, data));
  }

  synchronized void handlePlayerEvent(Player player, String event) {
    CalraRel.out.println("Event: " + event);

    // At end of media, a looping player is restarted in place; otherwise it is stopped and
    // released.
    if (event == PlayerListener.END_OF_MEDIA) {
      if (looping) {
        try {
          player.realize();
          player.prefetch();
          player.start();
        } catch (Exception e) {
        }
      } else {
        stopPlayer();
      }
    } else if (event == PlayerListener.CLOSED) {
      volumeControl = null;
      this.player = null;
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hj");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
