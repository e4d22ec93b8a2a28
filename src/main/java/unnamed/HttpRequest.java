/*
 * Sends one request, on its own thread, to a URL built by addParam, and turns the XML reply into
 * screens. run arms a ConnectionWatchdog, opens the connection and feeds the stream to
 * MarkupParser2, which calls notifyWithData, notifyEvent and notifyDone as elements open, carry
 * text and close. Those callbacks keep the open element in response, and when the outermost
 * element closes, notifyDone acts on its register, server or act tag.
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

import com.dream.buzzme2.BuzzmeLegacy;

import calrarel.CalraRel;

public final class HttpRequest extends Thread implements Listener2 {

	private StringBuffer url;
	ContentConnection connection;
	private boolean firstParam;
	Screen2 listener;
	private ConnectionWatchdog timeoutTimer;
	private XmlElement3 response;

	public HttpRequest(String baseUrl, Screen2 listener) {
		super();
		this.url = new StringBuffer(baseUrl);
		this.firstParam = true;
		this.listener = listener;
	}

	/**
	 * The first call starts the query with '?' and later ones join with '&'; only the value is
	 * percent-encoded, so a name must already be URL-safe. Example: addParam("a","x y") then
	 * addParam("b","1") gives base?a=x%20y&b=1.
	 */
	public final void addParam(String name, String value) {
		if (this.firstParam) {
			url.append('?');
			this.firstParam = false;
		} else {
			url.append('&');
		}
		url.append(name);
		url.append('=');
		url.append(encode(value));
	}

	public final void run() {
		InputStream inputstream = null;
		// The watchdog is created before the connection opens and is stopped in finally by
		// clearing its running flag, whether parsing succeeds or fails.
		this.timeoutTimer = new ConnectionWatchdog(this, 180000L, this);
		try {
			connection = (ContentConnection) Connector.open(url.toString());
			inputstream = connection.openInputStream();
			MarkupParser2 parser = new MarkupParser2(this);
			InputStream stream = inputstream;
			MarkupParser2 parser2 = parser;
			parser.parse(new InputStreamReader(stream));
		} catch (IOException e) {
			BuzzmeLegacy.showScreen(new Dialog("Error", "Error connection.", listener));
		} finally {
			if (timeoutTimer != null) {
				this.timeoutTimer.running = false;
			}
			try {
				if (inputstream != null) {
					inputstream.close();
				}
				if (connection != null) {
					connection.close();
				}
				url = null;
			} catch (IOException ignore) {
			}
		}
	}

	// percent-encodes everything except ASCII digits and letters
	private static String encode(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer buffer = new StringBuffer();
		int i = 0;
		try {
			char c;
			// The loop has no exit test; it ends when charAt runs past the end, and the exception
			// handler returns what was built.
			do {
				c = value.charAt(i++);
				if ((c < '0' || c > '9') && (c < 'A' || c > 'Z') && (c < 'a' || c > 'z')) {
					buffer.append("%");
					// Codes up to 15 get a leading zero, so a tab becomes %09 rather than %9; hex
					// digits come out lowercase.
					if (c <= '\017') {
						buffer.append("0");
					}
					buffer.append(Integer.toHexString(c));
				} else {
					buffer.append(c);
				}
			} while (true);
		} catch (Exception e) {
			return buffer.toString();
		}
	}

	/**
	 * Each opening tag pushes a new element whose parent is the one still open, forming a stack.
	 */
	public final void notifyWithData(String s, Hashtable hashtable) {
		this.response = new XmlElement3(s, this.response, hashtable);
	}

	public final void notifyEvent(String s) {
		if (this.response != null) {
			this.response.appendText(s);
		}
	}

	public final void notifyDone() {
		if (this.response == null) {
			return;
		}
		// Closing pops the stack: a nested element is attached to its parent, while the root is
		// dispatched by tag name.
		XmlElement3 parent = this.response.getParent();
		if (parent == null) {
			XmlElement3 response = this.response;
			HttpRequest self = this;
			String tag = response.getTagName();
			if ("register".equals(tag)) {
				if ("result".equals(response.getAttribute("type"))) {
					byte[] record = AppData.ownerName.getBytes();
					try {
						// The owner name goes into the "buzz" store only when record 1 cannot be
						// read, so an existing record is kept; it is also appended to "pending" on
						// every successful registration.
						RecordStore store = CalraRel.openRecordStore("buzz", true, "mh");
						try {
							store.getRecord(1);
						} catch (Exception ignore) {
							store.addRecord(record, 0, record.length);
						}
						store.closeRecordStore();
					} catch (RecordStoreFullException e) {
						e.printStackTrace();
					} catch (RecordStoreNotFoundException e) {
						e.printStackTrace();
					} catch (RecordStoreException e) {
						e.printStackTrace();
					}
					try {
						RecordStore store = CalraRel.openRecordStore("pending", true, "mh");
						store.addRecord(record, 0, record.length);
					} catch (RecordStoreException ignore) {
					}
					Dialog dialog = new Dialog("Registration", response.getAttribute("sms"), new MainMenu2(), 1);
					BuzzmeLegacy.showScreen(new Dialog("Registration", response.getText(), dialog, 0));
				} else {
					BuzzmeLegacy.showScreen(new Dialog("Registration", response.getText(), self.listener, 0));
				}
			} else if ("server".equals(tag)) {
				String type = response.getAttribute("type");
				// Any type other than error goes on to connect; only config replaces the host and
				// port first, otherwise the values already in XmppClient2 are used.
				boolean proceed = true;
				if ("error".equals(type)) {
					BuzzmeLegacy.showScreen(new Dialog("Login", response.getText(), self.listener, 0));
					proceed = false;
				} else if ("config".equals(type)) {
					XmppClient2.serverHost = response.getChild("domain").getText();
					XmppClient2.serverPort = Integer.parseInt(response.getChild("port").getText().trim());
				}
				if (proceed) {
					BuzzmeLegacy.showScreen(LoadingDialog.show("Login to Server"));
					XmppClient2.getInstance().connect();
				}
			} else if ("act".equals(tag)) {
				String title;
				if ("result".equals(response.getAttribute("type"))) {
					title = "Sukses";
				} else {
					title = "Error";
				}
				BuzzmeLegacy.showScreen(new Dialog(title, response.getText(), new MainMenu2()));
			}
		} else {
			parent.addChild(this.response);
		}
		this.response = parent;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mh");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("mh");
	}
}
