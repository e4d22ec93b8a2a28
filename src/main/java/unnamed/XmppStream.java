/*
 * Opens an XMPP client stream over the input and output streams from a NamedStreamSource, writes
 * the opening stream header, and starts a reader thread that parses incoming XML with this object
 * as listener. The server's stream header triggers the listener's login. Other elements build a
 * tree in stanza, with message, iq and presence made as their own classes, and each finished
 * top-level stanza is appended to session.queue. Write and read failures shut the session down
 * with the exception.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Hashtable;

import calrarel.CalraRel;

public final class XmppStream implements Listener, Runnable {
	/**
	 * Innermost element still open; null between top-level stanzas.
	 */
	private XmlElement2 stanza;
	public InputStream in;
	public OutputStream out;
	public EventDispatcher session = new EventDispatcher();

	static {
		CalraRel.classLoaded("jd");
	}

	public XmppStream(NamedStreamSource ss) throws IOException {
		this(ss, ChatClient.instance);
	}

	private XmppStream(NamedStreamSource ss, final ChatClient chatClient)
			throws IOException {

		this.out = ss.openOutput();
		this.in = ss.openInput();

		StringBuffer buffer = new StringBuffer();
		buffer.append("<stream:stream").append(" to=\"").append(ss.getName())
				.append("\" xmlns=\"jabber:client\"").append(
						" xmlns:stream=\"http://etherx.jabber.org/streams\">");
		out.write(buffer.toString().getBytes());
		out.flush();

		session.listener = chatClient; // before the reader thread can see the server's stream header
		chatClient.connection = this; // login() sends the auth on it when that header arrives
		// start the input processing thread
		Thread t = new Thread(this);
		t.start();
		
	}

	// reader loop
	public void run() {
		try {
			// Incoming bytes are decoded as UTF-8.
			InputStreamReader r = new InputStreamReader(in, "UTF-8");
			XmlParser2 p = new XmlParser2(this);
			p.parse(r);
		} catch (IOException e) {
			CalraRel.out.println("Connect lagi yuks");
			e.printStackTrace();
			// Only IOException is caught here; it ends parsing and shuts the session down.
			session.shutdown(e);
		}
	}

	public void close() {
		// Cleared first so a late stream header cannot trigger login; errors while closing are
		// ignored and running becomes false in every case.
		session.listener = null;
		try {
			send("</stream:stream>".getBytes());
			out.flush();
			in.close();
			out.close();
		} catch (Exception e) {
		} finally {
			session.running = false;
		}
	}

	// api to send raw bytes to output sream
	public void send(final byte[] ba) {
		// Each write is flushed at once; a failure shuts the session down instead of throwing to
		// the caller.
		try {
			out.write(ba);
			out.flush();
		} catch (final IOException e) {
			e.printStackTrace();
			session.shutdown(e);
		}
	}

	public void sendStanza(final XmlElement2 stanza) {
		// The stanza is serialized with getBytes(), that is, the platform default encoding.
		send(stanza.toString().getBytes());
	}

	public void startElement(String tag, Hashtable atts) {
		// The stream header is not made an element, so stanza stays null and the later closing
		// stream tag returns early in endElement.
		if (tag.equals("stream:stream")) {
			if (session.listener != null) {
				session.listener.login();
			}
			return;
		}

		if (tag.equals("message")) {
			stanza = new ChatMessage(stanza, atts);
		} else if (tag.equals("iq")) {
			stanza = new IqStanza(stanza, atts);
		} else if (tag.equals("presence")) {
			stanza = new Presence(stanza, atts);
		} else {
			stanza = new XmlElement2(tag, stanza, atts);
		}
	}

	public void characters(String data) {
		if (stanza != null) {
			stanza.appendText(data);
		}
	}

	public void endElement() {

		if (stanza == null) {
			return;
		}
		XmlElement2 parent = stanza.getParent();
		if (parent == null) {
			// A finished top-level stanza goes to the dispatcher queue, e.g. a message with a body
			// child is queued as one ChatMessage holding that child.
			session.queue.addElement(stanza);
		} else {
			parent.addChild(stanza);
		}

		stanza = parent;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jd");
	}

	public static void staticSuperCleaningRoutine() {}
}
