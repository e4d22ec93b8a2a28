package suite;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A second user of the stand-in XMPP server, for the chat-home tests: logs in with jabber:iq:auth, sends raw
 * stanzas and waits for text in what the server sends it.
 */
public class Peer {

	private final Socket socket;
	private final OutputStream out;
	private final StringBuffer received = new StringBuffer();
	public final String host;

	/** Logs in as nick (an account of the stand-in) at the given host name, and sends its available presence. */
	public Peer(String host, String nick, String password) throws IOException {
		this.host = host;
		// 5222 is the XMPP client port. The host name also goes into the stream's "to" attribute
		// and into every JID built here.
		socket = new Socket(host, 5222);
		out = socket.getOutputStream();
		final Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
		Thread reader = new Thread() {
			public void run() {
				char[] buf = new char[4096];
				try {
					// Ends at end of stream, when read returns -1, or when the socket closes and
					// read throws.
					for (int n; (n = in.read(buf)) > 0;) {
						synchronized (received) {
							received.append(buf, 0, n);
							// Wakes await, so it sees the new text without waiting out its 100 ms
							// slice.
							received.notifyAll();
						}
					}
				} catch (IOException e) {
					// closed
				}
			}
		};
		// Daemon, so an open peer never keeps the JVM alive after the tests.
		reader.setDaemon(true);
		reader.start();
		send("<stream:stream to=\"" + host + "\" xmlns=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\">");
		send("<iq type=\"set\" id=\"auth\"><query xmlns=\"jabber:iq:auth\"><username>" + nick + "</username><password>"
				+ password + "</password><resource>peer</resource></query></iq>");
		// Any stanza with this id counts as the answer. The error check then searches everything
		// received so far, stream header included.
		if (!await("id=\"auth\"", 5000) || received().contains("type=\"error\"")) {
			throw new IOException("login refused: " + received());
		}
		// Sent only after the auth answer, so it goes out as the logged-in resource.
		send("<presence/>");
	}

	public void send(String xml) throws IOException {
		out.write(xml.getBytes(StandardCharsets.UTF_8));
		out.flush();
	}

	/** Sends a chat message to nick@host. */
	public void say(String nick, String text) throws IOException {
		send("<message to=\"" + nick + "@" + host + "\" type=\"chat\"><body>" + text + "</body></message>");
	}

	/** Everything the server has sent so far. */
	public String received() {
		synchronized (received) {
			return received.toString();
		}
	}

	/** Waits until the server has sent the text; returns whether it did. */
	public boolean await(String text, long millis) {
		long end = System.currentTimeMillis() + millis;
		synchronized (received) {
			while (received.indexOf(text) < 0 && System.currentTimeMillis() < end) {
				try {
					received.wait(100);
				} catch (InterruptedException e) {
					return false;
				}
			}
			// A last look after the deadline decides, so text arriving right at the end still
			// counts.
			return received.indexOf(text) >= 0;
		}
	}

	public void close() throws IOException {
		socket.close();
	}
}
