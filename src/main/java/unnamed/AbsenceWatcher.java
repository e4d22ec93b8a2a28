/*
 * Background thread that polls while its owner's active flag stays true. When the owner has been
 * idle long enough, it sends a get query to the absence subdomain of the client host, and it
 * sleeps ten seconds between checks.
 */
package unnamed;

import calrarel.CalraRel;

public final class AbsenceWatcher extends Thread {
	private final ChatClient owner;

	static {
		CalraRel.classLoaded("jb");
	}

	private AbsenceWatcher(ChatClient owner) {
		this.owner = owner;
	}

	public final void run() {
		while (this.owner.active) {
			// after two minutes without activity, queries the absence service
			if (System.currentTimeMillis() - ChatClient.getLastActivity(this.owner) >= 120000L) {
				IqStanza request = new IqStanza("xxxx", "get", "tykom:iq:absence");
				request.setAttribute("to", "absence." + ChatClient.host);
				this.owner.sendPacket(request);
			}

			try {
				Thread.sleep(10000L);
			} catch (InterruptedException e) {
				// An interrupt is only printed, so the loop ends only when the owner's active flag
				// turns false.
				e.printStackTrace();
			}
		}

	}

	AbsenceWatcher(ChatClient owner, ConstantsHolder2 unused) {
		this(owner);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
