/*
 * Runs as a background thread that wakes every 10 seconds while the client is connected and sends
 * an absence query iq to the server's absence host once the client has been idle long enough.
 */
package unnamed;

import calrarel.CalraRel;

public final class PresenceKeepAlive extends Thread {
    private final XmppClient2 client;

    static {
        CalraRel.classLoaded("mu");
    }

	PresenceKeepAlive(final XmppClient2 client) {
		this.client = client;
	}

	public final void run() {
		long now;
		// The loop ends only when connected turns false, which is noticed up to 10 seconds later;
		// an interrupt is printed and the loop goes on.
		while (this.client.connected) {
			now = System.currentTimeMillis();
			// after two minutes without activity, query the absence service
			if (now - XmppClient2.getLastActivityTime(this.client) >= 120000L) {
				IqStanza3 ping = new IqStanza3("xxxx", "get", "tykom:iq:absence");
				ping.setAttribute("to", "absence."+XmppClient2.serverHost);
				this.client.sendStanza(ping);
			}

			try {
				Thread.sleep(10000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mu");
    }

    public static void staticSuperCleaningRoutine() {}
}
