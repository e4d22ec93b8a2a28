/*
 * Runnable that, when run, passes the stored player and text to the owner MidiPlayer3's
 * handleEvent, so that call happens on whichever thread runs the task.
 */
package unnamed;

import javax.microedition.media.Player;

import calrarel.CalraRel;

public final class PlayerTask implements Runnable {

	private final Player player;
	private final String text;
	private final Object payload;
	private final MidiPlayer3 owner;

	PlayerTask(MidiPlayer3 owner, Player player, String text, Object payload) {
		super();
		this.owner = owner;
		this.player = player;
		this.text = text;
		this.payload = payload;
	}

	public final void run() {
		owner.handleEvent(player, text);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mb");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("mb");
	}
}
