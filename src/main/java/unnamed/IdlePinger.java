/*
 * Background thread that polls the session every 10 seconds while its active flag holds, and sends
 * an absence query iq to the absence host once the session looks idle.
 */
package unnamed;

import calrarel.CalraRel;

public final class IdlePinger extends Thread {
	private final ChatClient2 session;

	static {
		CalraRel.classLoaded("am");
	}

	IdlePinger(ChatClient2 session) {

		this.session = session;
	}

	public final void run() {

		while (session.active) {
			// 1000 * 120 is 120000 ms, two minutes with no recorded activity.
			if (System.currentTimeMillis() - ChatClient2.getLastActivity(session) >= (1000 * 120)) {
				IqStanza2 synIq = new IqStanza2("xxxx", "get",
						"tykom:iq:absence");
				synIq.setAttribute("to", new StringBuffer().append(
						"absence.").append(ChatClient2.host).toString());
				session.sendPacket(synIq);
			}
			try {
				sleep(10000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("am");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
