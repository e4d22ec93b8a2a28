/*
 * Presence stanza element. One constructor wraps attributes parsed from the stream; the other
 * builds an outgoing presence whose from address is the configured nickname at the XMPP host.
 * getStatus returns the text of the first child named status, or null when there are no children
 * or none matches.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class PresenceNode extends XmlElement {

	static {
		CalraRel.classLoaded("ep");
	}

	public PresenceNode(XmlElement parent, Hashtable attributes) {
		super(parent, attributes);
	}

	public PresenceNode() {
		super(null, null);
		StringBuffer buffer;
		(buffer = new StringBuffer()).append(AppConfig.nickname).append('@');
		XmppClient.getInstance();
		this.setAttribute("from", buffer.append(XmppClient.HOST).toString());
	}

	public final String getElementName() {
		return "presence";
	}

	public final String getStatus() {
		if(this.children != null) {
			for(int i = 0; i < this.children.size(); ++i) {
				XmlElement child;
				if((child = (XmlElement)this.children.elementAt(i)).getElementName().equals("status")) {
					return child.getText();
				}
			}
		}

		return null;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ep");
	}

	public static void staticSuperCleaningRoutine() {}
}
