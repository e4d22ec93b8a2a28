/*
 * Presence stanza that either wraps a presence element parsed from the stream, passing parent and
 * attributes up, or, built with no arguments, sets up outgoing presence. getStatus scans the
 * children in order and returns the first status element's text, or null.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

/** Presence packet */
public final class PresenceStanza extends ResponseParser {

	static {
		CalraRel.classLoaded("ap");
	}

	/** Ctor dari parser */
	public PresenceStanza(ResponseParser parent, Hashtable params) {

		super(parent, params);
	}

	/** Presence ke server */
	public PresenceStanza() {

		super(null, null);
		// The from address is the account id, an at sign, then the client host.
		StringBuffer from = new StringBuffer().append(AccountStore.accountId).append(
				'@');
		ChatClient2.getInstance();
		setAttribute("from", from.append(ChatClient2.host).toString());
	}

	/** Get the element name */
	public final String getTagName() {

		return "presence";
	}

	/** Ambil isi elemen status, null kalau nggak ada */
	public final String getStatus() {
		PresenceStanza packet = this;

		for (int i = 0; packet.children != null && i < packet.children.size(); i++) {
			ResponseParser xep = (ResponseParser) packet.children
					.elementAt(i);
			if (xep.getTagName().equals("status"))
				return xep.getText();
		}

		return null;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ap");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
