/*
 * Parses a lowercased address string into bare part, resource, domain and short name, marking it
 * as a room when the domain contains "conference".
 */
package unnamed;

import calrarel.CalraRel;

public final class Jid2 {

	public String name = null;
	public boolean isRoom = false;
	
	public String bareJid;
	String resource;
	private String domain;

	static {
		CalraRel.classLoaded("kc");
	}

	public Jid2(String jidString) {
		jidString = jidString.toLowerCase();
		int pos = jidString.indexOf("/");
		if (pos != -1) {
			this.bareJid = jidString.substring(0, pos);
			this.resource = jidString.substring(pos + 1);
		} else {
			this.bareJid = jidString;
		}
		pos = this.bareJid.indexOf("@");
		if (pos != -1) {
			this.domain = this.bareJid.substring(pos + 1);
			if (this.domain.indexOf("conference") != -1) isRoom = true;
			this.name = this.bareJid.substring(0, pos);
		} else if (this.bareJid.indexOf('.') != -1){
			this.name = this.bareJid.substring(0,
					this.bareJid.indexOf('.'));
		} else {this.name = this.bareJid;}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kc");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
