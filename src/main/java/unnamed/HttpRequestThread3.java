/*
 * Builds an HTTP GET URL with percent-encoded query parameters, then on its own thread opens it
 * and feeds the response to a streaming XML parser with this object as listener. The listener
 * methods rebuild the element tree in the stanza field. When a top-level element closes,
 * endElement acts on its tag: register may store the nickname in the record store and shows a
 * result dialog, server may set the chat host and port before starting the chat connection, and
 * act shows a result dialog. Callers add every parameter before start(), because run reads the URL
 * once.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

import com.dream.buzzme2.SplashMidlet;

import calrarel.CalraRel;

public final class HttpRequestThread3 extends Thread implements Listener {
	/**
	 * Grown by the constructor and addParam; set to null after a successful run.
	 */
	private StringBuffer url;
	private ContentConnection connection;
	/**
	 * True until the first parameter is appended, so that only the first one is preceded by '?'
	 * and the rest by '&'.
	 */
	private boolean first;
	/**
	 * Innermost element still open while parsing; null between top-level elements.
	 */
	private XmlElement2 stanza;

	static {
		CalraRel.classLoaded("je");
	}

	/**
	 * Constructor class
	 * 
	 * @param url
	 *            URL
	 */
	public HttpRequestThread3(String url) {
		this.url = new StringBuffer(url);
		this.first = true;
	}

	/**
	 * Add parameter
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            key value, percent-encoded before appending
	 */
	public final void addParam(String key, String value) {
		// Example: on a base URL, addParam("u", "a b") then addParam("a", "i") appends
		// "?u=a%20b&a=i".
		if (this.first) {
			this.url.append('?');
			this.first = false;

		} else
			this.url.append('&');

		this.url.append(key);
		this.url.append('=');

		StringBuffer encoded = new StringBuffer();
		int length = value.length();
		for (int i = 0; i < length; i++) {
			char c = value.charAt(i);
			// ASCII letters and digits are copied unchanged.
			if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z')
					|| (c >= 'A' && c <= 'Z')) {
				encoded.append(c);
			} else if ("-_.!~*'()\"".indexOf(c) >= 0) {
				// These punctuation characters are also copied without encoding.
				encoded.append(c);
			} else {
				// Any other char becomes '%' plus two digits from TextUtil.toHexDigit of the high
				// and low nibble of its low eight bits, so a space (0x20) gives nibbles 2 and 0,
				// "%20".
				encoded.append('%');
				encoded.append(TextUtil.toHexDigit((c & 0xf0) >> 4));
				encoded.append(TextUtil.toHexDigit(c & 0xf));
			}
		}
		this.url.append(encoded.toString());
	}

	/**
	 * Thread run
	 */
	public void run() {
		// Shows a wait screen before blocking on the network; the result or error dialog later
		// replaces it.
		SplashMidlet.showScreen(WaitDialog2
				.show("Please wait... Creating connection"));

		try {

			// Creating HTTP request
			this.connection = (ContentConnection) Connector.open(this.url
					.toString());

			// Getting response data
			long length = this.connection.getLength();
			// A zero length is turned into an error; ContentConnection.getLength returns -1 when
			// the length is unknown, and that value passes this check.
			if (length == 0)
				throw new Exception("Length 0");

			InputStream is = this.connection.openInputStream();
			// The parser reports elements back to this object's startElement, characters and
			// endElement.
			XmlParser2 r = new XmlParser2(this);
			r.parse(new InputStreamReader(is));
			// Release the resources
			if (is != null)
				is.close();

			if (this.connection != null)
				this.connection.close();

			this.url = null;
		} catch (IOException e) {

			// IOException from opening or reading shows the connection error; any other exception,
			// including the zero-length one, falls to the next branch.
			SplashMidlet.showScreen(new DialogBox("Error",
					"Error connection. Please activate your gprs",
					new MainMenu()));

		} catch (Exception e) {

			SplashMidlet.showScreen(new DialogBox("Error",
					"Error. Silahkan coba lagi", new MainMenu()));
		}
	}

	public void startElement(String tag, Hashtable atts) {
		// The new element takes the currently open one as parent and becomes the open one, so
		// nesting follows the order of start tags.
		stanza = new XmlElement2(tag, stanza, atts);
	}

	public void characters(String data) {
		// Text seen outside any element is dropped.
		if (stanza != null) {
			stanza.appendText(data);
		}
	}

	public void endElement() {
		if (stanza == null) {
			return;
		}
		XmlElement2 parent = stanza.getParent();
		// No parent means a top-level element has just closed, so it is dispatched on its tag
		// name.
		if (parent == null) {
			String tag = stanza.getTagName();
			XmlElement2 child = stanza;
			if ("register".equals(tag)) {

				// An error type shows the server text in a dialog that returns to
				// SplashMidlet.resourceLoader.screen.
				if ("error".equals(child.getAttribute("type"))) {
					SplashMidlet.showScreen(new DialogBox("Registration", child
							.getText(), SplashMidlet.resourceLoader.screen, 0));
				} else {

					// The nickname is written as record 1 of store "buzz" only when getRecord(1)
					// throws, so an existing record 1 is kept as is.
					String no = Settings.nickname;
					try {
						// write into record store
						RecordStore rs = CalraRel.openRecordStore("buzz", true,
								"je");
						try {
							rs.getRecord(1);
						} catch (Exception e1) {
							byte[] bytes = no.getBytes();
							rs.addRecord(bytes, 0, bytes.length);
						}
						rs.closeRecordStore();
					}

					catch (RecordStoreFullException e) {
						// Record store failures are only printed; the dialogs below are still
						// shown.
						e.printStackTrace();
					} catch (RecordStoreNotFoundException e) {
						e.printStackTrace();
					} catch (RecordStoreException e) {
						e.printStackTrace();
					}

					// A register attribute of "sms" selects the SMS instruction dialog; otherwise
					// the server text is shown as the success message.
					if ("sms".equals(child.getAttribute("register"))) {
						DialogBox db = new DialogBox(
								"Registration",
								"Langkah terakhir registrasi adalah mengirim sms senilai 350 rupiah untuk mendaftarkan no handphone kamu.",
								new MainMenu(), 1);
						SplashMidlet.showScreen(db);
					} else {
						SplashMidlet.showScreen(new DialogBox(
								"Register Sukses", child.getText(),
								new MainMenu()));
					}
				}

			} else if ("server".equals(tag)) {
				// Stays true for every type except error, so a reply that is neither error nor
				// config still connects with the current host and port.
				boolean bootstrap = true;
				String type = child.getAttribute("type");
				if ("error".equals(type)) {
					bootstrap = false;
					SplashMidlet.showScreen(new DialogBox("Login",
							child.getText(), new MainMenu(), 0));

				} else if ("config".equals(type)) {
					// Host and port are stored in ChatClient's static fields before connect is
					// called below; the port text is trimmed before parseInt.
					ChatClient.host = child.findChild("domain").getText();
					String portStr = child.findChild("port").getText().trim();
					ChatClient.port = Integer.parseInt(portStr);
				}

				if (bootstrap) {
					SplashMidlet.showScreen(WaitDialog2.show("Login to Server"));

					ChatClient.getInstance().connect();
				}

			} else if ("act".equals(tag)) {
				String state;

				if ("result".equals(child.getAttribute("type"))) {
					state = "Sukses";
				} else {
					state = "Error";
				}
				SplashMidlet.showScreen(new DialogBox(state, child.getText(),
						new MainMenu()));
			}

		} else {
			// A nested element is attached to its parent instead of being dispatched.
			parent.addChild(stanza);
		}

		// Closing an element makes its parent the open one again.
		stanza = parent;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("je");
	}

	public static void staticSuperCleaningRoutine() {}
}
