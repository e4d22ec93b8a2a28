package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.SplashMidletHomeUi.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** HotChat's rooms: a wrong password, create, room chat and members, and the owner's subject, configuration, kick, ban, unban. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashMidletRoomTest {
	/**
	 * The tests run in name order and share state. b_ creates room and leaves its chat open on tab
	 * 3 for c_ and d_. c_ sets the password kunci, which d_ rejoins with.
	 */
	static String me, bo, room;
	static Peer peer;

	@BeforeClass
	public static void start() throws Exception {
		bo = user("bo", 0);
		me = login("ani", 1);
		peer = new Peer(HOST, bo, "secret1");
		room = "r" + RUN;
	}

	static String roomJid(String name) {
		return name + "@conference." + HOST;
	}

	static void openRoomList() throws Exception {
		tab(0);
		select("Room");
		Phone.press(Phone.SOFT1);
		waitTitle("Room List");
	}

	@Test
	public void a_joinWithWrongPasswordShowsError() throws Exception {
		String locked = "p" + RUN;
		// bo joins first, so the server creates the room with bo as owner. That makes bo's owner
		// iq below the one allowed to set the secret rahasia, which the typed salah does not
		// match.
		peer.send("<presence to=\"" + roomJid(locked) + "/" + bo + "\"><x xmlns=\"http://jabber.org/protocol/muc\"/></presence>");
		peer.send("<iq type=\"set\" id=\"c\" to=\"" + roomJid(locked) + "\"><query xmlns=\"http://jabber.org/protocol/muc#owner\"><x xmlns=\"jabber:x:data\" type=\"submit\">"
				+ "<field var=\"muc#roomconfig_passwordprotectedroom\"><value>1</value></field><field var=\"muc#roomconfig_roomsecret\"><value>rahasia</value></field></x></query></iq>");
		// Waits for the configuration result, or the phone could join before the room is
		// protected.
		assertTrue(peer.await("id=\"c\"", 5000));
		openRoomList();
		select(locked);
		command("Join Room");
		waitTitle("Join Room");
		Phone.press(Phone.DOWN);
		type("salah");
		Phone.press(Phone.SOFT1);
		waitTitle("Room");
		assertEquals("[Wrong password for room " + locked + "]", rows().toString());
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void b_createRoomAndChat() throws Exception {
		openRoomList();
		command("Create Room");
		waitTitle("Create Room");
		type(room);
		Phone.press(Phone.SOFT1);
		// The new room's chat opens as tab 3, which tab(3) and the later tests rely on.
		assertTrue(Phone.waitFor(() -> home().tabs.indexOf(roomJid(room)) == 3, 5000));
		tab(3);
		waitChat(me + " is joining room");
		peer.send("<presence to=\"" + roomJid(room) + "/" + bo + "\"><x xmlns=\"http://jabber.org/protocol/muc\"/></presence>");
		waitChat(bo + " is joining room");
		type("halo");
		command("Send");
		// The client wraps its text in a span, so the match is on the closing tag.
		assertTrue(peer.await(">halo</span>", 5000));
		peer.send("<message to=\"" + roomJid(room) + "\" type=\"groupchat\"><body>hai semua</body></message>");
		waitChat(bo + ": hai semua");
		command("List User");
		waitTitle("List User");
		// Members are listed in join order: me, then bo.
		assertEquals("[" + me + ", " + bo + "]", rows().toString());
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void c_ownerSetsSubjectAndConfiguration() throws Exception {
		command("Room Topik");
		waitTitle("Room Topik");
		type("santai");
		Phone.press(Phone.SOFT1);
		assertTrue(peer.await("<subject>santai</subject>", 5000));
		command("Room Configuration");
		waitTitle("Room Configuration");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		type("kunci");
		Phone.press(Phone.SOFT1);
		// cy sends no password, so the server must answer 401, proving kunci became the room
		// secret.
		Peer cy = new Peer(HOST, user("cy", 1), "secret1");
		cy.send("<presence to=\"" + roomJid(room) + "/cy\"><x xmlns=\"http://jabber.org/protocol/muc\"/></presence>");
		assertTrue(cy.await("code=\"401\"", 5000));
		cy.close();
	}

	@Test
	public void d_ownerKicksBansAndUnbans() throws Exception {
		command("Kick");
		waitTitle("Kick");
		select(bo);
		Phone.press(Phone.SOFT1);
		waitTitle("Kick User");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		type("ribut");
		Phone.press(Phone.SOFT1);
		// 307 is the MUC status code for a kick, 301 below for a ban, and 110 for one's own
		// presence.
		assertTrue(peer.await("code=\"307\"", 5000));
		waitChat(bo + " have been kicked from " + room + " room. By moderator [" + me + "] Reason: ribut");
		peer.send("<presence to=\"" + roomJid(room) + "/" + bo + "\"><x xmlns=\"http://jabber.org/protocol/muc\"><password>kunci</password></x></presence>");
		// The joining line now appears twice (from b_ and now), so split gives 3 pieces, more than
		// 2.
		assertTrue(Phone.waitFor(() -> { try { return chatText().split(bo + " is joining room").length > 2; } catch (Exception e) { return false; } }, 5000));
		command("Ban");
		waitTitle("Ban");
		select(bo);
		Phone.press(Phone.SOFT1);
		waitTitle("Ban User");
		Phone.press(Phone.SOFT1);
		assertTrue(peer.await("code=\"301\"", 5000));
		command("Ban Release");
		waitTitle("Ban Release");
		assertEquals("[" + bo + "]", rows().toString());
		Phone.press(Phone.SOFT1);
		command("Ban Release");
		waitTitle("Ban Release");
		assertEquals("[]", rows().toString());
		Phone.press(Phone.SOFT2);
		// Only stanzas after the mark count, since bo's earlier joins already carried 110.
		int mark = peer.received().length();
		peer.send("<presence to=\"" + roomJid(room) + "/" + bo + "\"><x xmlns=\"http://jabber.org/protocol/muc\"><password>kunci</password></x></presence>");
		// The server answers a banned user with 403, so a 110 here shows the unban worked.
		assertTrue(Phone.waitFor(() -> peer.received().substring(mark).contains("code=\"110\""), 5000));
	}
}
