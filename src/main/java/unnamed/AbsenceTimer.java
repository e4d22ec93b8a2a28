/*
 * Background thread that, while its session stays active, wakes every ten seconds and, once at
 * least two minutes have passed since the session's last recorded activity, sends an absence query
 * IQ addressed to the absence subdomain of the XMPP host.
 */
package unnamed;

import calrarel.CalraRel;

public final class AbsenceTimer extends Thread {

	static {
		CalraRel.classLoaded("em");
	}

	public void run() {
		while(session.active) {
			if(System.currentTimeMillis() - XmppClient.getLastActivity(session) >= 120000L) {
				IqPacket packet = new IqPacket("xxxx", "get", "tykom:iq:absence");
				packet.setAttribute("to", "absence." + XmppClient.HOST);
				session.send(packet);
			}

			try {
				// Interruption is only logged; the loop goes on and rechecks session.active, so
				// only clearing that flag ends the thread.
				Thread.sleep(10000L);
			} catch(InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	
	private final XmppClient session;
	private AbsenceTimer(XmppClient session) {
		this.session = session;
	}

	AbsenceTimer(XmppClient session, ConstantsHolder constantsHolder) {
		this(session);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("em");
	}

	public static void staticSuperCleaningRoutine() {}
}
