/*
 * Represents a presence stanza, either built by the parser from incoming attributes or created
 * empty for sending with the sender address filled in. It can also return its status text.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class PresenceStanza2 extends XmlElement3 {
    static {
        CalraRel.classLoaded("mx");
    }

	public PresenceStanza2(final XmlElement3 parent, final Hashtable attributes) {
		super(parent, attributes);
	}

	public PresenceStanza2() {
		super((XmlElement3)null, (Hashtable)null);
		// The sender address is ownerName@serverHost; e.g. owner x on host h gives x@h.
		this.setAttribute("from", AppData.ownerName + '@' + XmppClient2.serverHost);
	}

	public final String getTagName() {
		return "presence";
	}

	/**
	 * Returns the text of the first child named status, or null when there are no children or none
	 * of them matches.
	 */
	public final String getStatus() {
		if (this.children != null) {
			for (int index = 0; index < this.children.size(); index++) {
				XmlElement3 node;
				if ((node = (XmlElement3) children.elementAt(index))
						.getTagName().equals("status")) {
					return node.getText();
				}
			}
		}
		return null;
	}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mx");
    }

    public static void staticSuperCleaningRoutine() {}
}
