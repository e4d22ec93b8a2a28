// Stand-in for the product's backend: XMPP server with the tykom:iq services (5222, see Session), HTTP register/action
// endpoints and SMS gateway (9090), all on 127.0.0.1. Run: ./run server (or main), in tests: start() / stop().
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.function.Function;

public final class StandInServer {
	static final int XMPP_PORT = 5222, HTTP_PORT = 9090, COST = 50;
	static final long MONTH = 30L * 24 * 3600 * 1000;

	/** A registered account: login, profile (registration fields by name), billing and social state. */
	static final class Account {
		final String nick;
		final String password;
		final long created = System.currentTimeMillis();
		final Map<String, String> profile = new HashMap<>();
		final Map<String, String> dating = new HashMap<>();
		final Map<String, String> roster = new LinkedHashMap<>(); // nick -> "both" | "none"
		final List<Function<Session, Xml>> offline = new ArrayList<>(); // stanzas kept until the next login
		final List<Session> sessions = new ArrayList<>();
		boolean paid;
		int points, views, defaultPhoto;
		long expiry;
		String status = "";

		Account(String nick, String password) {
			this.nick = nick;
			this.password = password;
		}

		boolean online() {
			for (Session s : sessions) {
				if (s.available) {
					return true;
				}
			}
			return false;
		}

		String sex() {
			return "0".equals(profile.get("sex")) || profile.get("sex") == null ? "0" : "1";
		}
	}

	static final class Photo {
		int id;
		String owner, title, desc, thumb, image;
		final Map<String, Integer> votes = new HashMap<>();

		int rate() {
			int sum = 0;
			for (int v : votes.values()) {
				sum += v;
			}
			return votes.isEmpty() ? 0 : Math.round((float) sum / votes.size());
		}
	}

	static final class Blog {
		int id;
		String owner, title, text, image;
		long date;
		final List<String[]> comments = new ArrayList<>(); // from, date, text
	}

	static final class Room {
		final String name, owner;
		String password, subject = "";
		int max = 30;
		final Map<String, Session> occupants = new LinkedHashMap<>(); // nick -> session
		final Set<String> outcasts = new LinkedHashSet<>();

		Room(String name, String owner) {
			this.name = name;
			this.owner = owner;
		}
	}

	// all state, guarded by the class lock (synchronized (StandInServer.class))
	static final Map<String, Account> accounts = new LinkedHashMap<>();
	static final Map<Integer, Photo> photos = new LinkedHashMap<>();
	static final Map<Integer, Blog> blogs = new LinkedHashMap<>();
	static final Map<String, Room> rooms = new LinkedHashMap<>();
	static final List<String> smsSent = new ArrayList<>(), purchases = new ArrayList<>();
	static final List<String> smsInboxLog = new ArrayList<>(); // from TAB text: what the operator sent to the phone's inbox
	static final List<String[]> smsInbox = new ArrayList<>(); // port, from, text
	static final Properties data = new Properties();
	static int nextId = 1;

	private static ServerSocket xmpp;
	private static HttpServer http;

	public static void main(String[] args) throws IOException {
		start();
		if (xmpp == null) {
			return;
		}
		System.out.println("Stand-in server on 127.0.0.1: XMPP " + XMPP_PORT + ", HTTP " + HTTP_PORT + " (Ctrl-C stops it)");
		try {
			Thread.sleep(Long.MAX_VALUE);
		} catch (InterruptedException e) {
			stop();
		}
	}

	/** Starts the server in this JVM unless it runs here already, or uses the stand-in already running on its ports. */
	public static synchronized void start() throws IOException {
		if (xmpp != null) {
			return;
		}
		InetAddress lo = InetAddress.getByName(System.getProperty("standin.host", "127.0.0.1")); // loopback
		try {
			http = HttpServer.create(new InetSocketAddress(lo, HTTP_PORT), 0);
			try {
				xmpp = new ServerSocket(XMPP_PORT, 50, lo);
			} catch (IOException e) {
				http.stop(0);
				throw e;
			}
		} catch (BindException e) {
			new URL("http", lo.getHostAddress(), HTTP_PORT, "/sms/poll").openStream().close(); // fails unless a stand-in answers
			System.out.println("Stand-in server: ports " + XMPP_PORT + "/" + HTTP_PORT + " taken by a running stand-in, using it");
			return;
		}
		loadData();
		http.createContext("/", StandInServer::http);
		http.start();
		final ServerSocket server = xmpp;
		Thread t = new Thread(() -> {
			try {
				while (true) {
					Socket s = server.accept();
					Thread c = new Thread(new Session(s), "xmpp " + s.getPort());
					c.setDaemon(true);
					c.start();
				}
			} catch (IOException e) {
				// closed by stop()
			}
		}, "xmpp accept");
		t.setDaemon(true);
		t.start();
	}

	/** Stops the server and forgets all state. */
	public static synchronized void stop() throws IOException {
		if (xmpp == null) {
			return;
		}
		http.stop(0);
		xmpp.close();
		xmpp = null;
		synchronized (StandInServer.class) {
			for (Account a : accounts.values()) {
				for (Session s : new ArrayList<>(a.sessions)) {
					s.close();
				}
			}
			accounts.clear();
			photos.clear();
			blogs.clear();
			rooms.clear();
			smsSent.clear();
			purchases.clear();
			smsInbox.clear();
			smsInboxLog.clear();
		}
	}

	private static void loadData() throws IOException {
		String file = System.getProperty("standin.data", "stubs/java/standin/server/data.properties");
		InputStream in = new File(file).exists() ? new FileInputStream(file) : StandInServer.class.getResourceAsStream("data.properties");
		if (in == null) {
			throw new IOException("stand-in data file not found: " + file);
		}
		try {
			data.load(in);
		} finally {
			in.close();
		}
		for (String[] s : list("seleb")) {
			rooms.put(s[1].toLowerCase(), new Room(s[1], s[0]));
		}
	}

	/** The numbered data entries prefix.1, prefix.2, … split at '|'. */
	static List<String[]> list(String prefix) {
		List<String[]> l = new ArrayList<>();
		for (int i = 1; data.getProperty(prefix + "." + i) != null; i++) {
			l.add(data.getProperty(prefix + "." + i).split("\\|", -1));
		}
		return l;
	}

	/** The account named by a nick or a JID (its node), or null. */
	static Account account(String nickOrJid) {
		if (nickOrJid == null) {
			return null;
		}
		int at = nickOrJid.indexOf('@');
		return accounts.get((at < 0 ? nickOrJid : nickOrJid.substring(0, at)).trim().toLowerCase());
	}

	static String date(long ms) {
		return new SimpleDateFormat("dd-MM-yyyy").format(new Date(ms));
	}

	/** A message from the operator to the phone's inbox (not an application port): recorded in the gateway's log. */
	static void toInbox(String from, String text) {
		smsInboxLog.add(from + "\t" + text);
	}

	/** Queues a message from the gateway for the phone's port. */
	static void toPhone(String port, String from, String text) {
		smsInbox.add(new String[] { port, from, text });
	}

	// ---- HTTP: register/action endpoints, the SMS gateway (/sms/…) and the tests' admin calls (/admin/…)

	private static void http(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String kv : query.split("&")) {
				int eq = kv.indexOf('=');
				if (eq > 0) {
					p.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "ISO-8859-1"));
				}
			}
		}
		String path = ex.getRequestURI().getPath(), body;
		int code = 200;
		synchronized (StandInServer.class) {
			if (path.startsWith("/plugins/register/action")) {
				body = action(p).toString();
			} else if (path.startsWith("/plugins/register/")) {
				body = register(path.substring(path.lastIndexOf('/') + 1), p).toString();
			} else if (path.equals("/sms/send")) {
				body = smsFromPhone(p.get("to"), p.get("text"));
			} else if (path.equals("/sms/poll")) {
				body = smsPoll(p.get("ports"));
			} else if (path.startsWith("/admin/") && ex.getRemoteAddress().getAddress().isLoopbackAddress()) {
				body = admin(path.substring(7), p);
				code = body == null ? 404 : 200;
			} else {
				body = null;
				code = 404;
			}
		}
		byte[] b = (body == null ? "not found\n" : body).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}

	private static final String[] FIELDS = { "realname", "hobby", "about", "bday", "sex", "hair", "skin", "build", "purpose", "location", "job",
			"marriage", "height", "usertype" };

	/** /plugins/register/{chatapp,chat,hotchat,ichat}: creates account and profile. */
	private static Xml register(String app, Map<String, String> p) {
		String nick = p.get("username"), pass = p.get("password");
		Xml r = new Xml("register");
		if (nick == null || pass == null || nick.trim().isEmpty() || pass.isEmpty()) {
			return r.a("type", "error").t("Nickname dan password harus diisi.");
		}
		if (account(nick) != null) {
			return r.a("type", "error").t("Nickname " + nick + " sudah dipakai, silahkan pilih nickname lain.");
		}
		Account a = new Account(nick.trim(), pass);
		for (String f : FIELDS) {
			if (p.get(f) != null) {
				a.profile.put(f.equals("realname") ? "name" : f.equals("about") ? "comment" : f, p.get(f));
			}
		}
		a.profile.put("app", app);
		accounts.put(a.nick.toLowerCase(), a);
		r.a("type", "result").t("Registrasi " + a.nick + " berhasil. Account belum aktif sampai pembayaran diterima.");
		if (app.equals("hotchat")) {
			r.a("register", "sms");
		} else if (app.equals("ichat")) {
			r.a("sms", "Kirim SMS REGISTRATION ke 9386 (Rp 350) untuk mendaftarkan no handphone kamu?");
		}
		return r;
	}

	/** /plugins/register/action?u&p&a: a(ktifasi), p(oint), u(pgrade), x (unsubscribe), i(nvite: p is the friend's phone). */
	private static Xml action(Map<String, String> p) {
		String act = String.valueOf(p.get("a")), nick = p.get("u");
		Account a = account(nick);
		Xml r = new Xml("act");
		if (act.equals("i")) {
			if (a == null) {
				return r.a("type", "error").t("User " + nick + " tidak terdaftar.");
			}
			smsSent.add(p.get("p") + "\t" + a.nick + " mengajak kamu chatting.");
			return r.a("type", "result").t("Undangan sudah dikirim ke " + p.get("p") + ".");
		}
		if (a == null || !a.password.equals(p.get("p"))) {
			return r.a("type", "error").t("Username atau password salah.");
		}
		if (act.equals("x")) {
			a.paid = false;
			return r.a("type", "result").t("Berlangganan " + a.nick + " sudah dihentikan.");
		}
		purchases.add("http " + act + " " + a.nick);
		return r.a("type", "error").t(data.getProperty("sms.unpaid") + " " + (act.equals("p") ? "tambah poin" : act.equals("u") ? "upgrade" : "aktifasi"));
	}

	/** A message the phone sent: recorded; to a billing number it is a purchase, answered unpaid in the phone's inbox. */
	private static String smsFromPhone(String to, String text) {
		smsSent.add(to + "\t" + text);
		if (("|" + data.getProperty("sms.billing") + "|").contains("|" + to + "|")) {
			purchases.add("sms " + to + " " + text);
			toInbox(to, data.getProperty("sms.unpaid") + " " + text);
		}
		return "ok\n";
	}

	/** Hands the phone the messages held for its ports: one line each, port TAB from TAB text (URL-encoded). */
	private static String smsPoll(String ports) throws IOException {
		StringBuilder b = new StringBuilder();
		List<String> open = java.util.Arrays.asList(String.valueOf(ports).split(","));
		for (java.util.Iterator<String[]> it = smsInbox.iterator(); it.hasNext();) {
			String[] m = it.next();
			if (open.contains(m[0])) {
				b.append(m[0]).append('\t').append(m[1]).append('\t').append(URLEncoder.encode(m[2], "UTF-8")).append('\n');
				it.remove();
			}
		}
		return b.toString();
	}

	/** The tests' own calls; null = unknown call or account. */
	private static String admin(String call, Map<String, String> p) {
		StringBuilder b = new StringBuilder();
		if (call.equals("account")) {
			Account a = account(p.get("u"));
			if (a == null) {
				return null;
			}
			if (p.get("paid") != null) {
				a.paid = p.get("paid").equals("1");
				a.expiry = a.paid ? System.currentTimeMillis() + MONTH : 0;
			}
			if (p.get("points") != null) {
				a.points = Integer.parseInt(p.get("points"));
			}
			Map<String, Object> m = new LinkedHashMap<>(a.profile);
			m.put("password", a.password);
			m.put("paid", a.paid);
			m.put("points", a.points);
			m.put("status", a.status);
			m.put("online", a.online());
			m.put("roster", a.roster);
			m.put("photos", photos.values().stream().filter(f -> f.owner.equals(a.nick)).count());
			m.put("blogs", blogs.values().stream().filter(f -> f.owner.equals(a.nick)).count());
			for (Map.Entry<String, Object> e : m.entrySet()) {
				b.append(e.getKey()).append('=').append(e.getValue()).append('\n');
			}
		} else if (call.equals("sms")) {
			for (String s : smsSent) {
				b.append(s).append('\n');
			}
		} else if (call.equals("inbox")) {
			for (String s : smsInboxLog) {
				b.append(s).append('\n');
			}
		} else if (call.equals("purchases")) {
			for (String s : purchases) {
				b.append(s).append('\n');
			}
		} else if (call.equals("deliver")) {
			toPhone(p.get("port"), p.containsKey("from") ? p.get("from") : "+6281000000", p.get("text"));
			b.append("ok\n");
		} else {
			return null;
		}
		return b.toString();
	}
}
