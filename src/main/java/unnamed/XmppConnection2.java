/*
 * Owns one XMPP stream over a Connection2. The constructor opens both streams, writes the opening
 * stream header, links itself with the client and then starts a reader thread. That thread runs
 * XmlParser over the UTF-8 input. The parser's callbacks start a node in openScreenWithParams, add
 * text in openScreen and close the current node in goBack, building XmlElement trees through
 * currentNode. Each finished top-level stanza is appended to the dispatcher's queue, and an I/O
 * failure while reading or sending stops the dispatcher with that exception.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Hashtable;

import calrarel.CalraRel;

public final class XmppConnection2 implements Navigator, Runnable {

	public OutputStream out;

	public InputStream input;
	public MessageDispatcher state = new MessageDispatcher();
	private XmlElement currentNode;

	static {
		CalraRel.classLoaded("eo");
	}

	private XmppConnection2(Connection2 connection, XmppClient client) throws IOException {
		this.out = connection.openOutput();
		this.input = connection.openInput();
		StringBuffer buffer;
		(buffer = new StringBuffer("<stream:stream to=\"")).append(connection.getName());
		buffer.append("\" xmlns=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\">");
		this.out.write(buffer.toString().getBytes());
		this.out.flush();
		this.state.listener = client; // before the reader thread can see the server's stream header
		client.connection = this; // the login sends the auth on it when that header arrives
		Thread thread;
		(thread = new Thread(this)).start();
	}

	public XmppConnection2(Connection2 connection) throws IOException {
		this(connection, XmppClient.instance);
	}

	// parses the incoming XML stream; runs on its own thread
	public final void run() {
		try {
			InputStreamReader reader = new InputStreamReader(this.input, "UTF-8");
			XmlParser parser;
			(parser = new XmlParser(this)).parse(reader);
		} catch(IOException e) {
			CalraRel.out.println("Connect lagi yuks");
			e.printStackTrace();
			this.state.stop(e);
		}

	}

	public final void close() {
		// Clearing the listener first stops any later stream header from triggering a login;
		// errors while closing are ignored and the dispatcher is marked not running regardless.
		this.state.listener = null;

		try {
			this.send("</stream:stream>".getBytes());
			this.out.flush();
			this.input.close();
			this.out.close();
		} catch(Exception e) {
			;
		} finally {
			this.state.running = false;
		}

	}

	public final void send(byte[] data) {
		try {
			this.out.write(data);
			this.out.flush();
		} catch(IOException e) {
			e.printStackTrace();
			this.state.stop(e);
		}
	}

	public final void send(XmlElement element) {
		this.send(element.toString().getBytes());
	}

	public final void openScreenWithParams(String name, Hashtable attributes) {
		if(name.equals("stream:stream")) {
			// The server's stream header creates no node; it only starts the login, provided a
			// listener is still attached.
			if(this.state.listener != null) {
				this.state.listener.login();
			}

		} else if(name.equals("message")) {
			// Known stanza names get typed elements, and the current node becomes the new
			// element's parent, so nested tags build a tree.
			this.currentNode = new AddressedMessage(this.currentNode, attributes);
		} else if(name.equals("iq")) {
			this.currentNode = new IqPacket(this.currentNode, attributes);
		} else if(name.equals("presence")) {
			this.currentNode = new PresenceNode(this.currentNode, attributes);
		} else {
			this.currentNode = new XmlElement(name, this.currentNode, attributes);
		}
	}

	public final void openScreen(String text) {
		if(this.currentNode != null) {
			this.currentNode.appendText(text);
		}
	}

	public final void goBack() {
		if(this.currentNode == null) {
			return;
		}
		XmlElement parent;
		if((parent = this.currentNode.getParent()) == null) {
			// An element without a parent is a complete top-level stanza and goes to the
			// dispatcher queue; a nested one is attached to its parent, which then becomes current
			// again.
			this.state.queue.addElement(this.currentNode);
		} else {
			parent.addChild(this.currentNode);
		}

		this.currentNode = parent;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eo");
	}

	public static void staticSuperCleaningRoutine() {}
}
