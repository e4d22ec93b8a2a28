package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeLegacyUi.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.ChatScreen3;
import unnamed.XmppClient2;

/** i-room Rooms: search, create, join (a wrong password shows its error), room chat, member list; as owner topic, configuration, kick, ban, ban list, release. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeLegacyRoomTest {
	static ChatScreen3 chat;
	static Peer budi;
	static String room;

	@BeforeClass
	public static void startPhone() throws Exception {
		start();
		Backend.register("budi", "rahasia", 0);
		Backend.register("andi", "rahasia", 0);
		chat = login("joko");
		budi = new Peer(XmppClient2.serverHost, "budi", "rahasia");
		room = "kopdar@conference." + XmppClient2.serverHost;
	}

	@AfterClass
	public static void closePeer() throws Exception {
		budi.close();
	}

	static void rooms() {
		row("Room");
		Phone.press(Phone.FIRE);
		shows("Room List");
	}

	@Test
	public void a_searchCreateJoin() throws Exception {
		rooms();
		assertTrue(rows(), rows().startsWith("Room List|ratuhits|joss"));
		option("Create Room");
		shows("Create Room");
		type("kopdar");
		Phone.press(Phone.SOFT1);
		shows("Room List");
		// Back and in again, so the list is reloaded with kopdar in it.
		Phone.press(Phone.SOFT2);
		rooms();
		row("kopdar");
		option("Join Room");
		shows("Join Room");
		assertEquals("Join Room|kopdar", rows());
		Phone.press(Phone.SOFT1);
		// The tab is added before its panel, so both are waited for.
		assertTrue(Phone.waitFor(() -> tabOpen(room), 5000));
		tab(chat.tabs.indexOf(room));
		assertTrue(Phone.waitFor(() -> chatText().contains("joko is joining"), 5000));
	}

	@Test
	public void b_roomChat() throws Exception {
		// budi joins without a password; the room has none until e_configurationAndWrongPassword.
		budi.send("<presence to=\"" + room + "/budi\"/>");
		assertTrue(Phone.waitFor(() -> chatText().contains("budi is joining"), 5000));
		type("halo");
		option("Send");
		// The phone's message reaches budi wrapped in a span.
		assertTrue(budi.await(">halo</span>", 5000));
		budi.send("<message to=\"" + room + "\" type=\"groupchat\"><body>hai joko</body></message>");
		assertTrue(Phone.waitFor(() -> chatText().contains("hai joko"), 5000));
	}

	@Test
	public void c_memberList() throws Exception {
		option("List User");
		assertTrue(alert().startsWith("Room List"));
		// Members may be listed in either order.
		assertTrue(rows(), rows().equals("Room List|joko|budi") || rows().equals("Room List|budi|joko"));
		Phone.press(Phone.SOFT2);
		assertTrue(screen() instanceof ChatScreen3);
	}

	/**
	 * By name, "c_help" runs before "c_memberList".
	 */
	@Test
	public void c_help() throws Exception {
		option("Help");
		// Spaces are dropped because the alert's lines are joined without them.
		assertTrue(alert().replace(" ", "").startsWith("RoomHelp:RoomConfiguration:mengaturjumlahorang"));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof ChatScreen3);
	}

	@Test
	public void d_topic() throws Exception {
		option("Room Topik");
		assertTrue(alert().startsWith("Room Topik"));
		type("santai");
		Phone.press(Phone.SOFT1);
		assertTrue(budi.await("<subject>santai</subject>", 5000));
	}

	@Test
	public void e_configurationAndWrongPassword() throws Exception {
		option("Room Configuration");
		assertTrue(alert().startsWith("Room Configuration"));
		// Selects Use Password and types "abc" into the password field.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		type("abc");
		assertEquals("Room Configuration|Max Member:/30|Use Password:/Use Password|abc", rows());
		Phone.press(Phone.SOFT1);
		Peer andi = new Peer(XmppClient2.serverHost, "andi", "rahasia");
		andi.send("<presence to=\"" + room + "/andi\"/>");
		// In multi-user chat, 401 refuses a join that lacks the password.
		assertTrue(andi.await("code=\"401\"", 5000));
		andi.send("<presence to=\"" + room + "/andi\"><x xmlns=\"http://jabber.org/protocol/muc\"><password>abc</password></x></presence>");
		assertTrue(andi.await("joko", 5000));
		assertTrue(Phone.waitFor(() -> chatText().endsWith("andi is joining room"), 5000));
		andi.close();
	}


	@Test
	public void f_kick() throws Exception {
		option("Kick");
		assertTrue(alert().startsWith("Room List"));
		row("budi");
		Phone.press(Phone.SOFT1);
		assertEquals("Kick User|kopdar|budi|", rows());
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		type("ribut");
		Phone.press(Phone.SOFT1);
		// 307 is the multi-user chat status of a kicked occupant.
		assertTrue(budi.await("code=\"307\"", 5000));
		assertTrue(Phone.waitFor(() -> chatText().replace(" ", "").endsWith("budihavebeenkickedfromkopdarroom.Bymoderator[joko]Reason:ribut"), 5000));
	}

	@Test
	public void g_banAndRelease() throws Exception {
		// After the configuration, budi must give the password to rejoin.
		budi.send("<presence to=\"" + room + "/budi\"><x xmlns=\"http://jabber.org/protocol/muc\"><password>abc</password></x></presence>");
		assertTrue(Phone.waitFor(() -> chatText().endsWith("budi is joining room"), 5000));
		option("Ban");
		row("budi");
		Phone.press(Phone.SOFT1);
		assertEquals("Ban User|kopdar|budi|", rows());
		Phone.press(Phone.SOFT1);
		// 301 is the multi-user chat status of a banned occupant.
		assertTrue(budi.await("code=\"301\"", 5000));
		option("Ban Release");
		// The wait's result is not checked; the assertEquals after it reports what shows.
		Phone.waitFor(() -> screen() instanceof unnamed.DialogScreen && rows().startsWith("Ban Release"), 5000);
		assertEquals("Ban Release|budi", rows());
		// Releases budi; his rejoining shows the ban is gone.
		Phone.press(Phone.SOFT1);
		budi.send("<presence to=\"" + room + "/budi\"><x xmlns=\"http://jabber.org/protocol/muc\"><password>abc</password></x></presence>");
		assertTrue(Phone.waitFor(() -> chatText().endsWith("budi is joining room"), 5000));
	}

	@Test
	public void h_joinWithWrongPassword() throws Exception {
		String other = "budiroom@conference." + XmppClient2.serverHost;
		// budi creates budiroom and sets the password "kunci" through the owner configuration
		// form.
		budi.send("<presence to=\"" + other + "/budi\"/><iq type=\"set\" id=\"c\" to=\"" + other + "\"><query xmlns=\"http://jabber.org/protocol/muc#owner\">"
				+ "<x xmlns=\"jabber:x:data\" type=\"submit\"><field var=\"muc#roomconfig_passwordprotectedroom\"><value>1</value></field>"
				+ "<field var=\"muc#roomconfig_roomsecret\"><value>kunci</value></field></x></query></iq>");
		assertTrue(budi.await("id=\"c\"", 5000));
		// Tab 0 is the Menu tab.
		tab(0);
		Phone.press(Phone.SOFT2);
		rooms();
		row("budiroom");
		option("Join Room");
		shows("Join Room");
		// Moves to the password field and types a wrong one.
		Phone.press(Phone.DOWN);
		type("salah");
		Phone.press(Phone.SOFT1);
		alert("Room: Wrong password for room budiroom");
		Phone.press(Phone.SOFT1);
	}
}
