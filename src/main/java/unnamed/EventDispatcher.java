/*
 * A thread, started by its own constructor, that polls a queue every 200 ms and passes queued
 * elements in arrival order to the ChatClient listener's onStanza, dropping them while no listener
 * is set; shutdown ends the loop and asks the listener to reconnect.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class EventDispatcher extends Thread {
	public ChatClient listener = null;
	Vector queue = new Vector();

	public volatile boolean running;

	static {
		CalraRel.classLoaded("kl");
	}

	public EventDispatcher() {
		this.start();
	}

	public final void run() {
		running = true;

		while (this.running) {
			while (this.running && queue.size() == 0) {
				try {
					Thread.sleep(200L);
				} catch (InterruptedException ex) {
				}
			}
			// The wait also ends when running turns false, so an empty queue here leads back to
			// the loop test.
			if (queue.size() == 0) continue;
			XmlElement2 element = (XmlElement2) queue.elementAt(0);

			queue.removeElementAt(0);
			if (listener != null) listener.onStanza(element);
		}
	}

	public final void shutdown(Exception exception) {
		running = false;
		if (listener != null) {
			listener.reconnect();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kl");
	}

	public static void staticSuperCleaningRoutine() {}
}
