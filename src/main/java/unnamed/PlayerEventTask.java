/*
 * Runnable that carries one player event captured at construction and delivers it to
 * MidiPlayer2.handlePlayerEvent when the display runs it.
 */
package unnamed;

import javax.microedition.media.Player;

import calrarel.CalraRel;

public final class PlayerEventTask implements Runnable {

  private final MidiPlayer2 listener;

  private final Player player;

  private final String eventType;

  private final Object argument;

  static {
    CalraRel.classLoaded("hu");
  }

  PlayerEventTask(MidiPlayer2 outer, Player player, String eventType,
      java.lang.Object argument) {
    this.listener = outer;
    this.player = player;
    this.eventType = eventType;
    this.argument = argument;
  }

  public void run() {
    // Only the player and the event type are forwarded; the data argument stays in this task.
    listener.handlePlayerEvent(player, eventType);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hu");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
