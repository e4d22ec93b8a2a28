package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Hashtable;

import calrarel.CalraRel;

/**
 * Streams abstraction: bikin session stream-nya XMPP
 */
public final class XmppConnection implements ScreenNavigator, Runnable {

	/**
	 * Mechanism to write to the stream
	 */
	public OutputStream output;

	/**
	 * Mechanism to read from the stream
	 */
	public InputStream input;

	/**
	 * Current state
	 */
	public MessageQueue state = new MessageQueue();

	private ResponseParser currentStanza;

	static {
		CalraRel.classLoaded("ao");
	}

	/**
	 * Constructor untuk bikin XmppConnection dari sebuah Connection.
	 */
	public XmppConnection(Connection sc) throws IOException {
		// Binds to the static ChatClient2.instance.
		this(sc, ChatClient2.instance);
	}

	/**
	 * Buka stream input/output, kirim header stream XMPP, trs mulai thread baca.
	 */
	private XmppConnection(Connection sc, ChatClient2 client)
			throws IOException {
		output = sc.openOutputStream();
		input = sc.openInputStream();
		// start stream XMPP
		StringBuffer sb = new StringBuffer();
		sb.append("<stream:stream to=\"");
		sb.append(sc.getName());
		sb.append("\" xmlns=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\">");
		// The stream header goes out before the reader thread exists, so the server reply cannot
		// arrive unhandled.
		output.write(sb.toString().getBytes());
		output.flush();

		state.listener = client; // before the reader thread can see the server's stream header
		client.connection = this; // sendLogin() sends the auth on it when that header arrives
		// 	start thread baru utk stream reading
		Thread t = new Thread(this);
		// Started last so the listener and client.connection are already set when the reader runs.
		t.start();
	}

	/**
	 * Loop blocking input stream
	 */
	public final void run() {

		try {
			InputStreamReader isr = new InputStreamReader(input, "UTF-8");
			MarkupParser qq = new MarkupParser(this);
			// Blocks until the stream ends. Only an IOException is passed to state.fail.
			qq.parse(isr);
		} catch (IOException ex) {
			CalraRel.out.println("Connect lagi yuks");
			ex.printStackTrace();
			state.fail(ex);
		}
	}

	/**
	 * Close stream
	 */
	public final void disconnect() {

		// Cleared first so a stream header arriving late cannot trigger sendLogin during shutdown.
		state.listener = null;
		try {
			write(("</stream:stream>").getBytes());
			output.flush();
			input.close();
			output.close();
		} catch (Exception ex) {
		} finally {
			// Close errors are swallowed; running is set false whatever happens.
			state.running = false;
		}
	}

	/**
	 * Kirim bytes lewat output stream
	 */
	public final void write(byte[] bt) {

		try {
			output.write(bt);
			output.flush();
		} catch (IOException e) {
			e.printStackTrace();
			// Write errors do not reach the caller; they are reported through state.fail.
			state.fail(e);
		}
	}

	/**
	 * Kirim objek packet XMPP terus di-convert ke byte
	 */
	public final void send(ResponseParser pak) {

		write(pak.toString().getBytes());
	}

	/**
	 * Callback awal elemen XML dari parser
	 */
	public final void showScreenWithParams(String id, Hashtable param) {

		// The stream root triggers login and does not become a stanza, so currentStanza stays
		// null.
		if (id.equals("stream:stream")) {
			if (state.listener != null)
				state.listener.sendLogin();
		} else if (id.equals("message")) {
			// The new element keeps the current one as its parent; currentStanza acts as a stack
			// of open elements.
			currentStanza = new Message2(currentStanza, param);
		} else if (id.equals("iq")) {
			currentStanza = new IqStanza2(currentStanza, param);
		} else if (id.equals("presence")) {
			currentStanza = new PresenceStanza(currentStanza, param);
		} else {
			currentStanza = new ResponseParser(id, currentStanza,
					param);
		}
	}

	/**
	 * Teks di dalam elemen XML
	 */
	public final void showScreen(String screenName) {

		// Text outside any open element is dropped.
		if (currentStanza != null) {
			currentStanza.appendText(screenName);
		}
	}

	/**
	 * Akhir elemen XML: stanza lengkap masuk antrian, anak masuk ke parent-nya
	 */
	public final void goBack() {
		if (currentStanza == null) {
			return;
		}
		ResponseParser parent = currentStanza.getParent();

		// A finished top-level element is queued; nested ones attach to their parent. The closing
		// stream tag finds null and returns.
		if (parent == null) {
			state.queue.addElement(currentStanza);
		} else {
			parent.addChild(currentStanza);
		}
		currentStanza = parent;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ao");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
