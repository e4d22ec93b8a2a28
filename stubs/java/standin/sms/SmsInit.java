// Stand-in for the phone's SMS (JSR-120): MicroEmulator's "sms" protocol (--impl standin.sms.SmsInit). Messages go to
// the stand-in gateway (-Dstandin.sms.gateway=host:port, default localhost:9090); those it holds reach the open sms://:port.
package standin.sms;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;

public class SmsInit implements ImplementationInitialization {
	/** Server connections (sms://:port) by port. */
	static final Map<String, Sms> open = new ConcurrentHashMap<>();
	private static Thread poller;

	public void registerImplementation(Map parameters) {
		ImplFactory.registerGCF("sms", new ConnectorAdapter() {
			public Connection open(String name, int mode, boolean timeouts) throws IOException {
				return new Sms(name);
			}
		});
	}

	public void notifyMIDletStart() {
	}

	public void notifyMIDletDestroyed() {
	}

	static String gateway(String path) throws IOException {
		URL url = new URL("http://" + System.getProperty("standin.sms.gateway", "localhost:9090") + path);
		HttpURLConnection c = (HttpURLConnection) url.openConnection();
		StringBuilder b = new StringBuilder();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null;) {
				b.append(line).append('\n');
			}
		}
		return b.toString();
	}

	/** While a port is open, fetches the gateway's messages for the open ports and hands them to their connections. */
	static synchronized void poll() {
		if (poller != null) {
			return;
		}
		poller = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(300);
					if (!open.isEmpty()) {
						for (String line : gateway("/sms/poll?ports=" + String.join(",", open.keySet())).split("\n")) {
							String[] f = line.split("\t", 3);
							Sms c = f.length == 3 ? open.get(f[0]) : null;
							if (c != null) {
								c.arrived(new Text("sms://" + f[1], URLDecoder.decode(f[2], "UTF-8")));
							}
						}
					}
				} catch (InterruptedException e) {
					return;
				} catch (IOException e) {
					// gateway not running: try again
				}
			}
		}, "sms gateway poll");
		poller.setDaemon(true);
		poller.start();
	}

	static final class Sms implements MessageConnection {
		private final String address, port;
		private final LinkedList<Message> inbox = new LinkedList<>();
		private MessageListener listener;

		Sms(String name) {
			address = name;
			port = name.startsWith("sms://:") ? name.substring(7) : null;
			if (port != null) {
				open.put(port, this);
				poll();
			}
		}

		void arrived(Message m) {
			MessageListener l;
			synchronized (this) {
				inbox.add(m);
				notifyAll();
				l = listener;
			}
			if (l != null) {
				l.notifyIncomingMessage(this);
			}
		}

		public Message newMessage(String type) {
			return newMessage(type, port == null ? address : null);
		}

		public Message newMessage(String type, String to) {
			return new Text(to, null); // the MIDlets send text only
		}

		public int numberOfSegments(Message m) {
			return 1;
		}

		public synchronized Message receive() throws IOException {
			while (inbox.isEmpty()) {
				if (!open.containsValue(this)) {
					throw new InterruptedIOException("closed");
				}
				try {
					wait(500);
				} catch (InterruptedException e) {
					throw new InterruptedIOException();
				}
			}
			return inbox.removeFirst();
		}

		/** Sends to the gateway; the number is the address between "sms://" and an optional ":port". */
		public void send(Message m) throws IOException {
			String to = m.getAddress() == null ? address : m.getAddress();
			to = to.substring(to.indexOf("//") + 2);
			to = to.indexOf(':') < 0 ? to : to.substring(0, to.indexOf(':'));
			String text = String.valueOf(((TextMessage) m).getPayloadText());
			gateway("/sms/send?to=" + URLEncoder.encode(to, "UTF-8") + "&text=" + URLEncoder.encode(text, "UTF-8"));
		}

		public synchronized void setMessageListener(MessageListener l) {
			listener = l;
		}

		public void close() {
			if (port != null) {
				open.remove(port, this);
			}
		}
	}

	static final class Text implements TextMessage {
		private String address, text;
		private final Date time = new Date();

		Text(String address, String text) {
			this.address = address;
			this.text = text;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String a) {
			address = a;
		}

		public Date getTimestamp() {
			return time;
		}

		public String getPayloadText() {
			return text;
		}

		public void setPayloadText(String t) {
			text = t;
		}
	}
}
