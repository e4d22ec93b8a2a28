/*
 * Plays a MIDI stream through the media API, with one Player held at a time. play releases any
 * current player, then creates, realizes, prefetches and starts a new one and sets its volume.
 * Player callbacks are handed to the display's serial queue in a PlayTask. onEvent restarts the
 * player at end of media when looping is set and otherwise releases it. play and onEvent are
 * synchronized, so callbacks and new playback do not interleave.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

public final class MidiPlayer implements PlayerListener 
{
  private Player player;
  private VolumeControl volume;
  private boolean looping;

  static
  {
    CalraRel.classLoaded("g");
  }

  public MidiPlayer() 
  {
    this.player = null;
    this.volume = null;
    this.looping = false;
  }

  public synchronized void play(InputStream input, boolean repeat) 
  {
    // Clears looping before releasing, so an endOfMedia from the old player cannot restart it.
    this.looping = false;
    releasePlayer();

    try 
    {
      // Every failure in the setup steps is swallowed, so playback stays silent. The player field
      // may then hold a player that never started, or null if creation itself failed.
      this.player = Manager.createPlayer(input, "audio/midi");
      this.player.addPlayerListener(this);
      this.player.realize();
      this.player.prefetch();
      this.player.start();
      this.volume = ((VolumeControl)this.player.getControl("VolumeControl"));
      // Volume comes from AccountStore.maxRating, which must fall in the 0..100 range
      // VolumeControl accepts.
      this.volume.setLevel(AccountStore.maxRating);
    }
    catch (Exception e)
    {
    }
  }

  private void releasePlayer() 
  {
    try 
    {
      if (this.player != null) 
      {
        // Removes this listener before stop and close, so those calls send no further events here;
        // this method clears the field itself.
        this.player.removePlayerListener(this);
        this.player.stop();
        this.player.close();
        this.player = null;
      }
    }
    catch (Exception e) 
    {
    }
  }

  public final void playerUpdate(Player player, String event, Object value) 
  {
    // Passes each callback to the display's serial queue, so the event is handled on the UI thread
    // instead of the media thread.
    FakeDisplay.getDisplay(Buzzme.instance).callSerially(new PlayTask(this, player, event, value));
  }

  synchronized void onEvent(Player player, String event) 
  {
    CalraRel.out.println("Event: " + event);

    // Compares event strings by reference rather than with equals.
    if (event == "endOfMedia") 
    {
      if (this.looping) 
      {
        try 
        {
          player.realize();
          player.prefetch();
          player.start();
        }
        catch (Exception e) 
        {
        }
        return;
      }

      releasePlayer();
    } 
    else if (event == "closed") 
    {
      // Clears both references when a player reports it has closed.
      this.volume = null;
      this.player = null;
    }
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("g");
  }

  public static void staticSuperCleaningRoutine() {}
}
