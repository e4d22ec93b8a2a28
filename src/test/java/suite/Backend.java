package suite;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import standin.server.StandInServer;

/**
 * The tests' own calls to the stand-in backend (standin.server.StandInServer, started in this JVM): accounts,
 * billing, and the SMS gateway. Admin calls go to the loopback-only /admin/ path of the HTTP port.
 */
public class Backend {

	/** Starts the stand-in server in this JVM (once). */
	public static void start() throws IOException {
		StandInServer.start();
	}

	/** Registers an account through the register path as variant B does (sex 0 male, 1 female); no payment, 0 points. */
	public static void register(String nick, String password, int sex) throws IOException {
		// Any reply without type="result" is thrown with its text as the message.
		String reply = get("/plugins/register/chat?username=" + enc(nick) + "&password=" + enc(password) + "&sex=" + sex + "&location=0");
		if (!reply.contains("type=\"result\"")) {
			throw new IOException(reply);
		}
	}

	/** Marks the subscription paid (for a month from now) or unpaid. */
	public static void setPaid(String nick, boolean paid) throws IOException {
		get("/admin/account?u=" + enc(nick) + "&paid=" + (paid ? 1 : 0));
	}

	/**
	 * Sets the account's point balance directly.
	 */
	public static void setPoints(String nick, int points) throws IOException {
		get("/admin/account?u=" + enc(nick) + "&points=" + points);
	}

	/**
	 * The account's state (profile fields by name as registered or updated, password, paid, points, status, online,
	 * roster, photos, blogs); empty when there is no such account.
	 */
	public static Map<String, String> account(String nick) throws IOException {
		Map<String, String> m = new LinkedHashMap<String, String>();
		try {
			for (String line : lines("/admin/account?u=" + enc(nick))) {
				// The key ends at the first '=', so a value may itself contain '='.
				m.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
			}
		} catch (IOException e) {
			// 404: no account
		}
		return m;
	}

	/** The messages the phone sent, in order, each "number TAB text". */
	public static List<String> sentSms() throws IOException {
		return lines("/admin/sms");
	}

	/** The messages the operator sent to the phone's inbox (billing answers, content), each "number TAB text". */
	public static List<String> inbox() throws IOException {
		return lines("/admin/inbox");
	}

	/** The purchases recorded (by HTTP action, SMS or content order), each one line. */
	public static List<String> purchases() throws IOException {
		return lines("/admin/purchases");
	}

	/** Sends an SMS to the phone's port (9982 BuzzMe, 4766 i-room) through the gateway. */
	public static void sendSms(int port, String text) throws IOException {
		get("/admin/deliver?port=" + port + "&text=" + enc(text));
	}

	private static List<String> lines(String path) throws IOException {
		String s = get(path);
		// Splitting an empty body would give one empty line, so it becomes an empty list instead.
		// The copy can be changed by the caller.
		return s.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(s.split("\n")));
	}

	private static String enc(String s) throws IOException {
		// Form encoding in UTF-8, so a space becomes '+'.
		return URLEncoder.encode(s, "UTF-8");
	}

	private static String get(String path) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:9090" + path).openConnection();
		// getInputStream throws IOException on an error status, so a failing admin call fails the
		// test. account relies on this for a missing account.
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes the whole body one token. An empty body has no token and
			// gives "".
			return s.useDelimiter("\\A").hasNext() ? s.next() : "";
		}
	}
}
