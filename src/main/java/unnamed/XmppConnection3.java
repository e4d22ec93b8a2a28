/*
 * Owns one XMPP stream over a Transport. The constructor opens both streams, writes the opening
 * stream header and starts a reader thread that parses the input and feeds this object's Listener2
 * callbacks. Those callbacks build a tree of XmlElement3 nodes and hand each finished top-level
 * stanza to the MessageQueue3 queue, while the server's stream header triggers login on the
 * listener. Writes go through send, and both read and write failures are reported to the queue's
 * onError.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Hashtable;

import calrarel.CalraRel;

public final class XmppConnection3 implements Runnable, Listener2 {
    public OutputStream out;
    public InputStream input;
    private XmlElement3 currentNode;
    public MessageQueue3 listener = new MessageQueue3();

    static {
        CalraRel.classLoaded("mw");
    }

    public XmppConnection3(final Transport connection) throws IOException {
        this(connection, XmppClient2.instance);
    }

    private XmppConnection3(final Transport connection, final XmppClient2 stanzaListener) throws IOException {
		this.out = connection.openOutputStream();
		this.input = connection.openInputStream();
		// The header addresses the transport's name, declares the jabber:client and stream
		// namespaces, and stays open for the whole session.
		final StringBuffer xmlSoup = new StringBuffer();
		xmlSoup.append("<stream:stream to=\"");
		xmlSoup.append(connection.getName());
		xmlSoup.append("\" xmlns=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\">");
		this.out.write(xmlSoup.toString().getBytes());
		this.out.flush();
		this.listener.listener = stanzaListener; // before the reader thread can see the server's stream header
		final Thread xmppThread = new Thread(this);
		xmppThread.start();
	}

    public final void run() {
		try {
			new MarkupParser2(this)
			.parse(new InputStreamReader(this.input, "UTF-8"));
		} catch (IOException e) {
			CalraRel.out.println("Connect lagi yuks");
			e.printStackTrace();
			this.listener.onError(e);
		}
	}

    public final void disconnect() {
		// Clearing the listener first keeps a late stream header from starting a login during
		// shutdown.
		this.listener.listener = null;

		// The closing tag is written before the streams close; any failure is swallowed, and
		// running is cleared either way.
		try {
			this.send("</stream:stream>".getBytes());
			this.out.flush();
			this.input.close();
			this.out.close();
		} catch (Exception e) {
			;
		} finally {
			this.listener.running = false;
		}

	}

    /**
     * Unlike disconnect, this sends no closing tag and leaves the listener set.
     */
    public final void closeQuietly() {
		try {
			this.input.close();
			this.out.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			this.listener.running = false;
		}

	}

    public final void send(final byte[] data) {
		try {
			this.out.write(data);
			this.out.flush();
		} catch (IOException e) {
			e.printStackTrace();
			this.listener.onError(e);
		}

	}

    public final void sendNode(final XmlElement3 node) {
		this.send(node.toString().getBytes());
	}

    public final void notifyWithData(final String tagName, final Hashtable attributes) {
		// The server's root element never becomes a node, so stanzas directly under it have a null
		// parent and are queued once complete.
		if (tagName.equals("stream:stream")) {
			if (this.listener.listener != null)
				this.listener.listener.login();
		} else if (tagName.equals("message")) {
			this.currentNode = new ChatMessage2(this.currentNode, attributes);
		} else if (tagName.equals("iq")) {
			this.currentNode = new IqStanza3(this.currentNode, attributes);
		} else if (tagName.equals("presence")) {
			this.currentNode = new PresenceStanza2(this.currentNode, attributes);
		} else {
			// Any other tag becomes a generic node under the current one.
			this.currentNode = new XmlElement3(tagName, this.currentNode, attributes);
		}
	}

    public final void notifyEvent(final String text) {
		// Text that arrives outside any stanza, such as whitespace between stanzas, is dropped.
		if (this.currentNode != null) this.currentNode.appendText(text);
	}

    public final void notifyDone() {
		// The closing stream tag arrives with no current node and is ignored here.
		if(this.currentNode == null) return;

		XmlElement3 par = this.currentNode.getParent();

		// a finished top-level stanza is queued, a nested one joins its parent
		if(par == null) 
			this.listener.queue.addElement(this.currentNode);
		else
			par.addChild(this.currentNode);

		this.currentNode = par;
	}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mw");
    }

    public static void staticSuperCleaningRoutine() {}
}
