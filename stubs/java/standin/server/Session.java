// Stand-in for the product's XMPP server, one client connection: legacy stream, jabber:iq:auth, roster and
// subscriptions, presence, chat, rooms at conference.<host>, the help desk help.<host> and the tykom:iq:* services.
package standin.server;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import standin.server.StandInServer.Account;
import standin.server.StandInServer.Blog;
import standin.server.StandInServer.Photo;
import standin.server.StandInServer.Room;

final class Session implements Runnable {
	private static final String MUC_USER = "http://jabber.org/protocol/muc#user";
	private final Socket socket;
	private OutputStream out;
	private String host = "localhost", appg = "";
	private Account me;
	boolean available; // sent its available presence: online for the others

	Session(Socket socket) {
		this.socket = socket;
	}

	public void run() {
		try {
			out = socket.getOutputStream();
			Xml.Parser in = new Xml.Parser(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			Xml open = in.open();
			if (open.attr("to") != null) {
				host = open.attr("to");
			}
			send("<stream:stream from=\"" + Xml.esc(host) + "\" id=\"s" + hashCode()
					+ "\" xmlns=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\">");
			for (Xml x; (x = in.next()) != null;) {
				synchronized (StandInServer.class) {
					if (x.name.equals("iq")) {
						iq(x);
					} else if (me != null && x.name.equals("presence")) {
						presence(x);
					} else if (me != null && x.name.equals("message")) {
						message(x);
					}
				}
			}
		} catch (IOException e) {
			// connection gone
		} finally {
			synchronized (StandInServer.class) {
				logout();
			}
			close();
		}
	}

	void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}

	private void send(Object stanza) {
		try {
			synchronized (this) {
				// Every stanza is written as US-ASCII, so a character outside ASCII goes out as
				// '?', while XMPP streams carry UTF-8.
				out.write(stanza.toString().getBytes(StandardCharsets.US_ASCII));
				out.flush();
			}
		} catch (IOException e) {
			close();
		}
	}

	// ---- JIDs: every account is nick@<the viewer's host>, rooms room@conference.<host>

	String jid(String nick) {
		return nick + "@" + host;
	}

	static String node(String jid) {
		int at = jid.indexOf('@');
		return at < 0 ? "" : jid.substring(0, at);
	}

	static String domain(String jid) {
		String d = jid.substring(jid.indexOf('@') + 1);
		return d.indexOf('/') < 0 ? d : d.substring(0, d.indexOf('/'));
	}

	static String resource(String jid) {
		return jid.indexOf('/') < 0 ? null : jid.substring(jid.indexOf('/') + 1);
	}

	/** Sends a stanza to each session of the account (built for that session), or keeps it for the next login. */
	static void deliver(Account a, Function<Session, Xml> stanza, boolean keep) {
		for (Session s : a.sessions) {
			if (s.available) {
				s.send(stanza.apply(s));
			}
		}
		if (!a.online() && keep) {
			a.offline.add(stanza);
		}
	}

	private static Xml presenceOf(Account a, Session viewer) {
		Xml p = new Xml("presence").a("from", viewer.jid(a.nick)).a("type", a.online() ? null : "unavailable");
		return a.status.isEmpty() ? p : p.add("status", a.status);
	}

	/** Tells the contacts (mutual roster entries) that are online about this account's presence. */
	private void broadcast() {
		for (Map.Entry<String, String> e : me.roster.entrySet()) {
			Account c = StandInServer.account(e.getKey());
			if (c != null && e.getValue().equals("both")) {
				deliver(c, s -> presenceOf(me, s), false);
			}
		}
	}

	private void logout() {
		if (me == null) {
			return;
		}
		for (Room r : StandInServer.rooms.values()) {
			String nick = nickIn(r);
			if (nick != null) {
				leave(r, nick, null, null, null);
			}
		}
		available = false;
		me.sessions.remove(this);
		if (!me.online()) {
			broadcast();
		}
		me = null;
	}

	// ---- IQ

	private void iq(Xml iq) {
		Xml q = iq.child("query");
		String ns = q == null ? "" : String.valueOf(q.attr("xmlns")), type = iq.attr("type");
		Xml r = new Xml("iq").a("type", "result").a("id", iq.attr("id")).a("from", iq.attr("to"));
		Xml rq = new Xml("query").a("xmlns", ns);
		r.add(rq);
		if (me == null) {
			Account a = StandInServer.account(q == null ? null : q.childText("username"));
			if (ns.equals("jabber:iq:auth") && a != null && a.password.equals(q.childText("password"))) {
				me = a;
				me.sessions.add(this);
				send(new Xml("iq").a("type", "result").a("id", iq.attr("id")));
			} else {
				send(new Xml("iq").a("type", "error").a("id", iq.attr("id")).add(new Xml("error").a("code", "401").a("type", "auth")));
			}
			return;
		}
		final Account me = this.me; // the stanzas kept for a later login keep their sender, who may have logged out by then
		if (ns.startsWith("http://jabber.org/protocol/muc")) {
			roomIq(iq, q, r, rq);
			send(r);
			return;
		}
		switch (ns) {
		case "jabber:iq:roster":
			if ("get".equals(type)) {
				for (Map.Entry<String, String> e : me.roster.entrySet()) {
					rq.add(new Xml("item").a("jid", jid(e.getKey())).a("subscription", e.getValue()).a("ask", e.getValue().equals("none") ? "subscribe" : null));
				}
			} else {
				Xml item = q.child("item") != null ? q.child("item") : iq.child("unknown"); // 3a: the clients put the item beside <query>
				Account c = item == null ? null : StandInServer.account(item.attr("jid"));
				if (c != null && "remove".equals(item.attr("subscription"))) {
					me.roster.remove(c.nick);
					c.roster.remove(me.nick);
					deliver(me, s -> new Xml("iq").a("type", "set").a("id", "push").add(new Xml("query").a("xmlns", "jabber:iq:roster")
							.add(new Xml("item").a("jid", s.jid(c.nick)).a("subscription", "remove"))), false);
				} else if (c != null) {
					me.roster.putIfAbsent(c.nick, "none");
				}
			}
			break;
		case "tykom:iq:expiry:info":
			Xml app = q.child("app");
			appg = app == null ? "" : String.valueOf(app.attr("appg"));
			if (app != null && app.attr("msisdn") != null) { // i-room sends the phone number typed at login
				me.profile.put("msisdn", app.attr("msisdn"));
			}
			if (!me.paid || me.expiry < System.currentTimeMillis()) {
				r.a("type", "error");
				rq.add("message", "Account " + me.nick + " belum aktif atau masa aktif sudah habis. Silahkan perpanjang / aktifasi.");
			} else {
				rq.add("message", "Selamat datang " + me.nick);
				rq.add(new Xml("info").a("color", "0000CC").t("Masa aktif s/d " + StandInServer.date(me.expiry)));
				rq.add(new Xml("info").a("color", "CC0000").t("Poin kamu: " + me.points));
				rq.add("maxphoto", 5).add("maxphotoblog", "2".equals(me.profile.get("usertype")) ? 20 : 5);
			}
			break;
		case "tykom:iq:point:info":
			rq.add(new Xml("message").add("exp", me.paid ? "Masa aktif s/d " + StandInServer.date(me.expiry) : "Account belum aktif")
					.add("poin", "Poin: " + me.points));
			break;
		case "tykom:iq:online":
			int total = me.online() ? 0 : 1;
			for (Account a : StandInServer.accounts.values()) {
				if (a.online()) {
					total++;
					if (a != me) {
						rq.add(new Xml("item").a("sex", a.sex()).a("status", a.status).t(jid(a.nick)));
					}
				}
			}
			rq.a("total", total);
			break;
		case "tykom:iq:sex":
			for (Xml item : q.kids) {
				Account a = StandInServer.account(item.attr("jid"));
				if (a != null) {
					rq.add(new Xml("item").a("jid", jid(a.nick)).a("sex", a.sex()));
				}
			}
			break;
		case "tykom:iq:seleb:list":
			for (String[] s : StandInServer.list("seleb")) {
				rq.add(new Xml("seleb").a("owner", s[0]).a("room", s[1]).a("artist", s[2]));
			}
			break;
		case "tykom:iq:seleb:status":
			Xml room = q.child("room");
			Account owner = StandInServer.account(room.attr("owner"));
			rq.add(new Xml("room").a("room", room.attr("room")).a("owner", room.attr("owner")).a("status", owner != null && owner.online() ? "online" : "offline"));
			break;
		case "tykom:iq:room:search":
			for (Room m : StandInServer.rooms.values()) {
				rq.add(new Xml("room").a("name", m.name).a("owner", m.owner).a("pp", m.password != null).a("member", nickIn(m) != null).a("topic", m.subject));
			}
			break;
		case "tykom:iq:room:create":
			String name = node(String.valueOf(q.child("room").attr("to")));
			StandInServer.rooms.putIfAbsent(name.toLowerCase(), new Room(name, me.nick));
			break;
		case "tykom:iq:profile:self":
			for (String f : new String[] { "name", "hobby", "comment", "bday", "sex", "location", "marriage", "skin", "height", "job", "purpose", "hair", "build" }) {
				rq.add(f, me.profile.getOrDefault(f, ""));
			}
			rq.add("image", image(me, true));
			break;
		case "tykom:iq:profile:info":
			Account a = StandInServer.account(q.text.toString());
			if (a == null) {
				fail(r, rq, "User " + q.text + " tidak ditemukan.", null);
			} else if (charge(a, r, rq, "profile")) {
				a.views += a == me ? 0 : 1;
				rq.add("username", a.nick);
				for (String f : new String[] { "name", "hobby", "comment", "height" }) {
					rq.add(f, a.profile.getOrDefault(f, ""));
				}
				rq.add("bday", age(a.profile.get("bday")));
				for (String f : new String[] { "sex", "location", "marriage", "skin", "job", "purpose", "hair", "build" }) {
					rq.add(f, label(f, a.profile.get(f)));
				}
				rq.add(new Xml("image").a("total", photosOf(a).size()).t(image(a, true)));
			}
			break;
		case "tykom:iq:profile:update":
			for (Xml f : q.kids) {
				if (!f.name.equals("password") && !f.name.equals("app")) { // the clients always send no password
					me.profile.put(f.name, f.text.toString());
				}
			}
			break;
		case "tykom:iq:photo:browse":
			Xml ph = q.child("photo");
			Account o = StandInServer.account(ph.attr("to"));
			List<Photo> list = o == null ? new ArrayList<>() : photosOf(o);
			int page = Math.max(1, parse(ph.attr("page")));
			Xml photo = new Xml("photo").a("div", 1).a("total", list.size()).a("page", page);
			for (Photo p : page(list, page, 5)) {
				photo.add(new Xml("item").add("title", p.title).add(new Xml("image").a("id", p.id).a("rate", p.rate()).t(p.thumb)));
			}
			r.a("from", o == null ? ph.attr("to") : jid(o.nick));
			rq.add(photo);
			break;
		case "tykom:iq:photo:view":
			Photo p = StandInServer.photos.get(parse(q.child("image").attr("id")));
			Account po = p == null ? null : StandInServer.account(p.owner);
			if (po == null) {
				fail(r, rq, "Photo tidak ditemukan.", null);
			} else if (charge(po, r, rq, "photo")) {
				r.a("from", jid(po.nick));
				rq.add(new Xml("photo").add("title", p.title).add("desc", p.desc).add(new Xml("image").a("rate", p.rate()).a("div", 1).a("id", p.id).t(p.image)));
			}
			break;
		case "tykom:iq:photo:upload":
			Photo n = new Photo();
			n.id = StandInServer.nextId++;
			n.owner = me.nick;
			n.title = q.childText("title");
			n.desc = q.childText("desc");
			n.thumb = crop(q.child("image"), 50);
			n.image = crop(q.child("image"), 200);
			StandInServer.photos.put(n.id, n);
			break;
		case "tykom:iq:photo:delete":
		case "tykom:iq:photo:edit":
		case "tykom:iq:photo:default":
			Xml sel = q.kids.isEmpty() ? new Xml("none") : q.kids.get(0);
			Photo mine = StandInServer.photos.get(parse(sel.attr("id")));
			if (mine == null || !mine.owner.equals(me.nick)) {
				fail(r, rq, "Photo tidak ditemukan.", null);
			} else if (ns.endsWith("delete")) {
				StandInServer.photos.remove(mine.id);
			} else if (ns.endsWith("edit")) {
				mine.title = sel.childText("title");
				mine.desc = sel.childText("desc");
			} else {
				me.defaultPhoto = mine.id;
			}
			break;
		case "tykom:iq:photo:rating":
			Xml rating = q.child("rating");
			Photo rated = StandInServer.photos.get(parse(rating.attr("id")));
			if (rated != null) {
				rated.votes.put(me.nick, Math.max(0, Math.min(5, parse(rating.attr("rate")))));
			}
			break;
		case "tykom:iq:blog:list":
			Xml bq = q.child("blog");
			Account bo = StandInServer.account(bq.attr("username"));
			List<Blog> blogs = bo == null ? new ArrayList<>() : blogsOf(bo);
			int bpage = Math.max(1, parse(bq.attr("page")));
			Xml bl = new Xml("blog").a("username", bo == null ? bq.attr("username") : bo.nick).a("total", blogs.size()).a("page", bpage)
					.a("total_photo", blogs.stream().filter(b -> b.image != null).count());
			for (Blog b : page(blogs, bpage, 10)) {
				bl.add(new Xml("item").a("id", b.id).a("tanggal", when(b.date)).a("photo", b.image != null).add("title", b.title));
			}
			rq.add(bl);
			break;
		case "tykom:iq:blog:detail":
			Blog b = StandInServer.blogs.get(parse(q.child("blog").attr("id")));
			if (b != null) {
				Xml bd = new Xml("blog").a("username", b.owner).a("id", b.id).a("tanggal", when(b.date)).add("title", b.title).add("desc", b.text);
				rq.add(b.image == null ? bd : bd.add("image", b.image));
			}
			break;
		case "tykom:iq:blog:message":
			Xml msg = q.child("blog");
			Blog nb = new Blog();
			nb.id = StandInServer.nextId++;
			nb.owner = me.nick;
			nb.title = msg.attr("title");
			nb.text = msg.text.toString();
			try {
				nb.date = Long.parseLong(msg.attr("tanggal").trim()); // the clients send epoch milliseconds
			} catch (RuntimeException e) {
				nb.date = 0;
			}
			nb.date = nb.date > 0 ? nb.date : System.currentTimeMillis();
			nb.image = q.child("image") == null ? null : crop(q.child("image"), 200);
			StandInServer.blogs.put(nb.id, nb);
			break;
		case "tykom:iq:blog:comment":
			Blog cb = StandInServer.blogs.get(parse(q.child("blog").attr("id")));
			if (cb != null) {
				cb.comments.add(new String[] { me.nick, when(System.currentTimeMillis()), q.child("blog").text.toString() });
			}
			rq.add(new Xml("blog").a("id", q.child("blog").attr("id")));
			break;
		case "tykom:iq:blog:delete":
		case "tykom:iq:blog:delphoto":
			Blog db = StandInServer.blogs.get(parse(q.child("blog").attr("id")));
			if (db == null || !db.owner.equals(me.nick)) {
				fail(r, rq, "Blog tidak ditemukan.", null);
			} else if (ns.endsWith("delete")) {
				StandInServer.blogs.remove(db.id);
			} else {
				db.image = null;
			}
			break;
		case "tykom:iq:comment:list":
			Xml cq = q.child("comment");
			Blog lb = StandInServer.blogs.get(parse(cq.attr("id")));
			List<String[]> cs = lb == null ? new ArrayList<>() : lb.comments;
			int cpage = Math.max(1, parse(cq.attr("page")));
			Xml cl = new Xml("comment").a("count", cs.size()).a("page", cpage);
			for (String[] c : page(cs, cpage, 10)) {
				cl.add(new Xml("item").a("from", c[0]).a("tanggal", c[1]).add("desc", c[2]));
			}
			rq.add(cl);
			break;
		case "tykom:iq:dating:profile":
			for (Xml f : q.kids) {
				me.dating.put(f.name, f.text.toString());
			}
			break;
		case "tykom:iq:dating:self":
			if (!me.dating.isEmpty()) {
				rq.add("sex", me.dating.get("sex")).add("age", me.dating.get("age")).add("hair", 0).add("purpose", me.dating.get("purpose"))
						.add("location", me.dating.get("town")).add("marriage", me.dating.get("mariage")).add("skin", me.dating.get("skin"))
						.add("build", me.dating.get("build")).add("job", me.dating.get("job"));
			}
			break;
		case "tykom:iq:dating": // partners of the sex and town the dating profile asks for
			users(rq, StandInServer.accounts.values().stream().filter(u -> u != me && (me.dating.isEmpty()
					? !u.sex().equals(me.sex()) : u.sex().equals(me.dating.get("sex")) && me.dating.get("town").equals(u.profile.get("location")))), false);
			break;
		case "tykom:iq:topuser": // best average photo rating
			users(rq, StandInServer.accounts.values().stream().filter(u -> best(u) > 0).sorted(Comparator.comparingInt(u -> -best(u))), false);
			break;
		case "tykom:iq:newmember":
			List<Account> all = new ArrayList<>(StandInServer.accounts.values());
			java.util.Collections.reverse(all);
			users(rq, all.stream(), true);
			break;
		case "tykom:iq:popular": // most viewed profiles
			users(rq, StandInServer.accounts.values().stream().filter(u -> u.views > 0).sorted(Comparator.comparingInt(u -> -u.views)), true);
			break;
		case "tykom:iq:contact:add":
			Xml ct = q.child("contact");
			Account to = StandInServer.account(ct.attr("to"));
			if (to == null || to == me) {
				return;
			}
			me.roster.putIfAbsent(to.nick, "none");
			String note = ct.text.toString();
			deliver(to, s -> new Xml("presence").a("type", "subscribe").a("from", s.jid(me.nick)).add("status", note), true);
			r.a("from", jid(to.nick));
			break;
		case "tykom:iq:contact:status": // the status text of the contact whose JID is sent (when its chat opens)
			Account who = StandInServer.account(q.text.toString());
			if (who != null) {
				r.a("from", jid(who.nick));
				rq.add("status", who.status);
			}
			break;
		case "tykom:iq:event":
			for (String[] e : StandInServer.list("event")) {
				rq.add(new Xml("event").a("dcolor", e[2]).a("tcolor", e[3]).add("title", e[0]).add("desc", e[1]));
			}
			break;
		case "tykom:iq:invite": // online: error from the user (the client opens a chat); offline: costs points, kept for the next login
			Xml inv = q.child("invite");
			Account guest = StandInServer.account(inv.attr("to"));
			if (guest == null) {
				rq.add("message", "User " + inv.attr("to") + " tidak ditemukan.");
			} else if (guest.online()) {
				r.a("type", "error").a("from", jid(guest.nick));
			} else if (me.points < StandInServer.COST) {
				rq.add("message", "Poin kamu tidak cukup (" + me.points + "). Invite offline user butuh " + StandInServer.COST + " poin.");
			} else {
				me.points -= StandInServer.COST;
				String text = me.nick + " mengundang kamu: " + inv.text;
				deliver(guest, s -> chat("chat", s.jid(me.nick), s.jid(guest.nick), text), true);
				rq.add("message", "Undangan untuk " + guest.nick + " sudah dikirim. Sisa poin: " + me.points);
			}
			break;
		case "tykom:iq:content:list":
		case "tykom:iq:content:free:list":
			for (String[] c : StandInServer.list(ns.contains("free") ? "free" : "content")) {
				rq.add("content", c[0]);
			}
			break;
		case "tykom:iq:content:detail":
		case "tykom:iq:content:free:detail":
			String prefix = ns.contains("free") ? "free" : "content", cat = q.childText("download");
			List<String[]> cats = StandInServer.list(prefix);
			Xml dl = new Xml("download").a("title", cat);
			for (int i = 0; i < cats.size(); i++) {
				if (cats.get(i)[0].equals(cat)) {
					for (String[] item : StandInServer.list(prefix + "." + (i + 1))) {
						dl.add(new Xml("item").a("title", item[0]).a("sms", item[1]).t(item[2]));
					}
				}
			}
			rq.add(dl);
			break;
		case "tykom:iq:content:download": // i-room orders by IQ (the others by SMS): free items arrive by SMS, paid ones are answered unpaid
			if (appg.equals("2")) {
				String code = q.childText("download");
				String[] free = null;
				for (int i = 1; i <= StandInServer.list("free").size(); i++) {
					free = StandInServer.list("free." + i).stream().filter(f -> f[1].equals(code)).findFirst().orElse(free);
				}
				if (free == null) {
					StandInServer.purchases.add("content " + me.nick + " " + code);
				}
				StandInServer.toInbox("9386", free != null ? free[0] + ": " + free[2] : StandInServer.data.getProperty("sms.unpaid") + " " + code);
			}
			break;
		default: // tykom:iq:absence and anything else: an empty result
		}
		send(r);
	}

	private static void fail(Xml r, Xml rq, String text, String more) {
		r.a("type", "error");
		rq.t(text);
		if (more != null) {
			rq.add("error", more);
		}
	}

	/** Viewing another user's profile or photo costs points; false (with the error set) when there are too few. */
	private boolean charge(Account owner, Xml r, Xml rq, String what) {
		if (owner == me) {
			return true;
		}
		if (me.points < StandInServer.COST) {
			fail(r, rq, "Poin kamu tidak cukup. ", "Melihat " + what + " butuh " + StandInServer.COST + " poin, poin kamu " + me.points + ".");
			return false;
		}
		me.points -= StandInServer.COST;
		return true;
	}

	private void users(Xml rq, java.util.stream.Stream<Account> users, boolean attr) {
		for (Account u : users.limit(20).collect(Collectors.toList())) {
			Xml x = new Xml("item").a("sex", u.sex()).a("status", u.online() ? "online" : "offline");
			rq.add(attr ? x.a("jid", jid(u.nick)) : x.t(jid(u.nick)));
		}
	}

	private static List<Photo> photosOf(Account a) {
		return StandInServer.photos.values().stream().filter(p -> p.owner.equals(a.nick)).collect(Collectors.toList());
	}

	private static List<Blog> blogsOf(Account a) {
		List<Blog> l = StandInServer.blogs.values().stream().filter(b -> b.owner.equals(a.nick)).collect(Collectors.toList());
		java.util.Collections.reverse(l);
		return l;
	}

	private static int best(Account a) {
		return photosOf(a).stream().mapToInt(Photo::rate).max().orElse(0);
	}

	/** The account's default (else first) photo, as thumbnail or full view; "" without photos. */
	private static String image(Account a, boolean thumb) {
		Photo p = StandInServer.photos.get(a.defaultPhoto);
		List<Photo> l = photosOf(a);
		p = p != null && p.owner.equals(a.nick) ? p : l.isEmpty() ? null : l.get(0);
		return p == null ? "" : thumb ? p.thumb : p.image;
	}

	private static <T> List<T> page(List<T> l, int page, int size) {
		return l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size));
	}

	private static int parse(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static String when(long ms) {
		return new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(ms));
	}

	private static String age(String bday) {
		try {
			Calendar b = Calendar.getInstance(), now = Calendar.getInstance();
			b.setTimeInMillis(Long.parseLong(bday));
			int y = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
			return String.valueOf(now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR) ? y - 1 : y);
		} catch (RuntimeException e) {
			return "";
		}
	}

	private static String label(String field, String index) {
		String[] l = StandInServer.data.getProperty("label." + field, "").split("\\|");
		int i = parse(index);
		return index == null ? "" : i >= 0 && i < l.length ? l[i] : index;
	}

	/** The uploaded JPEG cut to the client's crop rectangle and scaled to fit max x max, in the clients' Base64 ('_' for '/', no
	 * padding); the original if unreadable. */
	private static String crop(Xml img, int max) {
		String b64 = img.text.toString().replaceAll("\\s", "");
		try {
			String std = b64.replace('_', '/');
			BufferedImage src = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(std + "==".substring(0, (4 - std.length() % 4) % 4))));
			int x = Math.max(0, parse(img.attr("x"))), y = Math.max(0, parse(img.attr("y")));
			int w = Math.min(src.getWidth() - x, parse(img.attr("w"))), h = Math.min(src.getHeight() - y, parse(img.attr("h")));
			if (w <= 0 || h <= 0) {
				x = y = 0;
				w = src.getWidth();
				h = src.getHeight();
			}
			float f = Math.min(1f, (float) max / Math.max(w, h));
			BufferedImage dst = new BufferedImage(Math.max(1, (int) (w * f)), Math.max(1, (int) (h * f)), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = dst.createGraphics();
			g.drawImage(src.getSubimage(x, y, w, h), 0, 0, dst.getWidth(), dst.getHeight(), null);
			g.dispose();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ImageIO.write(dst, "jpg", bytes);
			return Base64.getEncoder().withoutPadding().encodeToString(bytes.toByteArray()).replace('/', '_');
		} catch (Exception e) {
			return b64;
		}
	}

	// ---- presence and messages

	private void presence(Xml p) {
		final Account me = this.me;
		String to = p.attr("to"), type = p.attr("type");
		if (to != null && domain(to).startsWith("conference.")) {
			roomPresence(p, to, type);
			return;
		}
		if (to == null) {
			if (p.child("status") != null) {
				me.status = p.childText("status");
			}
			boolean first = !available;
			available = !"unavailable".equals(type);
			broadcast();
			if (first && available) {
				for (Map.Entry<String, String> e : me.roster.entrySet()) {
					Account c = StandInServer.account(e.getKey());
					if (c != null && c.online() && e.getValue().equals("both")) {
						send(presenceOf(c, this));
					}
				}
				List<Function<Session, Xml>> kept = new ArrayList<>(me.offline);
				me.offline.clear();
				for (Function<Session, Xml> f : kept) {
					send(f.apply(this));
				}
			}
			return;
		}
		Account c = StandInServer.account(to);
		if (c == null || c == me) {
			return;
		}
		if ("subscribe".equals(type) && !"both".equals(me.roster.get(c.nick))) {
			me.roster.putIfAbsent(c.nick, "none");
			Xml status = p.child("status");
			deliver(c, s -> {
				Xml request = new Xml("presence").a("type", "subscribe").a("from", s.jid(me.nick));
				return status == null ? request : request.add(status); // the requester's text
			}, true);
		} else if ("subscribed".equals(type)) {
			me.roster.put(c.nick, "both");
			c.roster.put(me.nick, "both");
			deliver(me, s -> push(c, s), false);
			deliver(c, s -> push(me, s), true);
			deliver(c, s -> new Xml("presence").a("type", "subscribed").a("from", s.jid(me.nick)), true);
			deliver(c, s -> presenceOf(me, s), false);
			if (c.online()) {
				send(presenceOf(c, this));
			}
		} else if ("unsubscribed".equals(type)) {
			c.roster.remove(me.nick);
			deliver(c, s -> new Xml("presence").a("type", "unsubscribed").a("from", s.jid(me.nick)), true);
		}
	}

	private static Xml push(Account contact, Session s) {
		return new Xml("iq").a("type", "set").a("id", "push")
				.add(new Xml("query").a("xmlns", "jabber:iq:roster").add(new Xml("item").a("jid", s.jid(contact.nick)).a("subscription", "both")));
	}

	static Xml chat(String type, String from, String to, String text) {
		return new Xml("message").a("type", type).a("from", from).a("to", to)
				.add(new Xml("body").add(new Xml("span").a("style", "font-weight:plain;color:#000000;font-size:10pt;").t(text)));
	}

	private void message(Xml m) {
		final Account me = this.me;
		String to = m.attr("to"), desk = StandInServer.data.getProperty("help.operator", "");
		if (to == null) {
			return;
		}
		if (domain(to).startsWith("conference.")) {
			groupchat(m, to);
		} else if (node(to).isEmpty() && to.startsWith("help.")) { // to the help desk operator, from the user
			Account op = StandInServer.account(desk);
			if (op != null) {
				deliver(op, s -> copy(m, s.jid(me.nick), s.jid(op.nick)), true);
			}
		} else {
			Account c = StandInServer.account(to);
			if (c != null) { // the operator's messages reach the user from the help desk
				deliver(c, s -> copy(m, me.nick.equalsIgnoreCase(desk) ? "help." + s.host : s.jid(me.nick), s.jid(c.nick)), true);
			}
		}
	}

	private static Xml copy(Xml m, String from, String to) {
		Xml c = new Xml(m.name).t(m.text);
		c.attrs.putAll(m.attrs);
		c.kids.addAll(m.kids);
		return c.a("from", from).a("to", to);
	}

	// ---- rooms (XEP-0045 as far as the clients use it)

	private String nickIn(Room r) {
		for (Map.Entry<String, Session> e : r.occupants.entrySet()) {
			if (e.getValue() == this) {
				return e.getKey();
			}
		}
		return null;
	}

	private Room room(String jid) {
		return StandInServer.rooms.get(node(jid).toLowerCase());
	}

	private static Xml occupant(Room r, String nick, Session who, Session viewer, String type) {
		boolean owner = r.owner.equalsIgnoreCase(who.me.nick);
		Xml item = new Xml("item").a("affiliation", owner ? "owner" : "none").a("role", type != null ? "none" : owner ? "moderator" : "participant")
				.a("jid", viewer.jid(who.me.nick));
		return new Xml("presence").a("from", r.name + "@conference." + viewer.host + "/" + nick).a("type", type)
				.add(new Xml("x").a("xmlns", MUC_USER).add(item));
	}

	private void roomPresence(Xml p, String to, String type) {
		Room r = room(to);
		String nick = resource(to);
		if ("unavailable".equals(type)) {
			if (r != null && nickIn(r) != null) {
				leave(r, nickIn(r), null, null, null);
			}
			return;
		}
		if (nick == null || nick.isEmpty()) {
			return;
		}
		if (r == null) {
			r = new Room(node(to), me.nick);
			StandInServer.rooms.put(r.name.toLowerCase(), r);
		}
		Xml x = p.child("x");
		String pw = x == null ? null : x.childText("password");
		String code = r.outcasts.contains(me.nick.toLowerCase()) ? "403"
				: r.password != null && !r.password.equals(pw) ? "401" : r.occupants.size() >= r.max && !r.occupants.containsKey(nick) ? "503" : null;
		if (code != null) {
			send(new Xml("presence").a("from", to).a("type", "error").add(new Xml("error").a("code", code)));
			return;
		}
		for (Map.Entry<String, Session> e : r.occupants.entrySet()) {
			send(occupant(r, e.getKey(), e.getValue(), this, null));
		}
		r.occupants.put(nick, this);
		for (Session s : r.occupants.values()) {
			Xml pr = occupant(r, nick, this, s, null);
			if (s == this) {
				pr.child("x").add(new Xml("status").a("code", "110"));
			}
			s.send(pr);
		}
		if (!r.subject.isEmpty()) {
			send(new Xml("message").a("type", "groupchat").a("from", r.name + "@conference." + host).a("to", jid(me.nick)).add("subject", r.subject));
		}
	}

	/** Removes an occupant and tells everyone in the room and the occupant (status 307 kicked / 301 banned). */
	private void leave(Room r, String nick, String code, String actor, String reason) {
		Session gone = r.occupants.get(nick);
		List<Session> told = new ArrayList<>(r.occupants.values());
		for (Session s : told) {
			Xml pr = occupant(r, nick, gone, s, "unavailable");
			if (code != null) {
				pr.child("x").add(new Xml("status").a("code", code)).kids.get(0)
						.add(new Xml("actor").a("jid", s.jid(actor)).t(s.jid(actor))).add("reason", reason);
			}
			s.send(pr);
		}
		r.occupants.remove(nick);
	}

	private void groupchat(Xml m, String to) {
		Room r = room(to);
		String nick = r == null ? null : nickIn(r);
		if (nick == null) {
			return;
		}
		if (m.child("subject") != null) {
			r.subject = m.childText("subject");
		}
		for (Session s : r.occupants.values()) {
			s.send(copy(m, r.name + "@conference." + s.host + "/" + nick, s.jid(s.me.nick)).a("type", "groupchat"));
		}
	}

	/** Owner configuration (muc#owner) and kick / ban / ban list / unban (muc#admin); only the room's owner may. */
	private void roomIq(Xml iq, Xml q, Xml r, Xml rq) {
		Room room = room(String.valueOf(iq.attr("to")));
		if (room == null || !room.owner.equalsIgnoreCase(me.nick)) {
			fail(r, rq, "Hanya pemilik room yang bisa.", null);
			return;
		}
		Xml item = q.child("item");
		if (q.child("x") != null) {
			String protect = "0", secret = null;
			for (Xml f : q.child("x").kids) {
				String v = f.childText("value"), var = String.valueOf(f.attr("var"));
				if (var.endsWith("passwordprotectedroom")) {
					protect = v;
				} else if (var.endsWith("roomsecret")) {
					secret = v;
				} else if (var.endsWith("maxusers") && parse(v) > 0) {
					room.max = parse(v);
				}
			}
			room.password = "1".equals(protect) ? secret : null;
		} else if ("get".equals(iq.attr("type"))) {
			for (String o : room.outcasts) {
				rq.add(new Xml("item").a("affiliation", "outcast").a("jid", jid(o)));
			}
		} else if (item != null && "none".equals(item.attr("role")) && room.occupants.containsKey(item.attr("nick"))) {
			leave(room, item.attr("nick"), "307", me.nick, item.childText("reason"));
		} else if (item != null && item.attr("jid") != null) {
			Account a = StandInServer.account(item.attr("jid"));
			String who = a == null ? node(item.attr("jid")).toLowerCase() : a.nick.toLowerCase();
			if ("outcast".equals(item.attr("affiliation"))) {
				room.outcasts.add(who);
				for (Map.Entry<String, Session> e : new ArrayList<>(room.occupants.entrySet())) {
					if (e.getValue().me.nick.equalsIgnoreCase(who)) {
						leave(room, e.getKey(), "301", me.nick, item.childText("reason"));
					}
				}
			} else {
				room.outcasts.remove(who);
			}
		}
	}
}
