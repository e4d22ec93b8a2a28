package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeSecondaryChatTest.chat;
import static suite.BuzzmeSecondaryChatTest.choose;
import static suite.BuzzmeSecondaryChatTest.dialog;
import static suite.BuzzmeSecondaryChatTest.option;
import static suite.BuzzmeSecondaryChatTest.tab;
import static suite.BuzzmeSecondaryChatTest.waitPage;
import static suite.BuzzmeSecondaryMenuTest.type;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.XmppClient;
import unnamed.ChatScreen2;

/** BuzzMe (variant B) rooms: list, wrong password, create, join, room chat, members and the owner's jobs. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeSecondaryRoomTest {

	/**
	 * Sari's connection, shared by the ordered tests; its received text only grows, so checks
	 * start from a mark.
	 */
	static Peer peer;
	static String conf;

	@BeforeClass
	public static void start() throws Exception {
		Backend.start();
		Backend.register("sari", "rahasia", 1);
		BuzzmeSecondaryChatTest.loginToHome("budi");
		peer = new Peer(XmppClient.HOST, "sari", "rahasia");
		conf = "@conference." + XmppClient.HOST;
	}

	@Test
	public void a_wrongPasswordShowsThe401Text() throws Exception {
		// c1 creates kunci; only c2, which sets its password, is awaited.
		peer.send("<iq type='set' id='c1' to='xtra." + XmppClient.HOST + "'><query xmlns='tykom:iq:room:create'><room to='kunci" + conf + "'/></query></iq>");
		peer.send("<iq type='set' id='c2' to='kunci" + conf + "'><query xmlns='http://jabber.org/protocol/muc#owner'><x xmlns='jabber:x:data' type='submit'>"
				+ "<field var='muc#roomconfig_passwordprotectedroom'><value>1</value></field><field var='muc#roomconfig_roomsecret'><value>buka</value></field></x></query></iq>");
		assertTrue(peer.await("id=\"c2\"", 5000));
		choose("Room");
		assertEquals("[ratuhits, joss, kunci]", BuzzmeSecondaryChatTest.texts(waitPage("Room List").body).toString());
		BuzzmeSecondaryChatTest.moveTo("kunci");
		option("Join Room");
		waitPage("Join Room");
		// DOWN moves to the password field.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		type("salah");
		option("Join");
		assertEquals("Room: [Wrong password for room kunci]", dialog());
		Phone.press(Phone.SOFT1);
		waitPage("Room List");
	}

	@Test
	public void b_createJoinAndChat() throws Exception {
		option("Create Room");
		waitPage("Create Room");
		Phone.press(Phone.FIRE);
		type("kamar");
		option("OK");
		waitPage("Room List");
		// Back out and reopen Room so the list includes kamar.
		Phone.press(Phone.SOFT2);
		choose("Room");
		waitPage("Room List");
		BuzzmeSecondaryChatTest.moveTo("kamar");
		option("Join Room");
		waitPage("Join Room");
		option("Join");
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				// Joining adds a fourth tab, index 3, for the room.
				return ChatScreen2.getInstance().tabs.tabs.count == 4;
			}
		}, 5000));
		tab(3);
		// Sari joins kamar so she receives budi's message and the member list shows her.
		peer.send("<presence to='kamar" + conf + "/sari'/>");
		BuzzmeSecondaryChatTest.waitChat("[kamar]:   sari is joining room");
		type("hai");
		option("Send");
		assertTrue(peer.await("hai</span>", 5000));
		peer.send("<message to='kamar" + conf + "' type='groupchat'><body>halo semua</body></message>");
		BuzzmeSecondaryChatTest.waitChat("sari:   halo semua");
		assertEquals("[[kamar]:   budi is joining room, [kamar]:   sari is joining room, budi:   hai, sari:   halo semua]", chat().toString());
	}

	/** Waits until the peer has received the text after the first mark characters. */
	static void peerGets(final int mark, final String text) {
		// Text before the mark is ignored, so earlier answers cannot satisfy the wait.
		assertTrue(text + " not received", Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return peer.received().indexOf(text, mark) >= 0;
			}
		}, 5000));
	}

	@Test
	public void c_memberList() throws Exception {
		option("List User");
		assertEquals("Room List: [budi, sari]", dialog());
		Phone.press(Phone.SOFT2);
		BuzzmeSecondaryChatTest.waitScreen(ChatScreen2.class);
	}

	@Test
	public void d_topic() throws Exception {
		option("Room Topik");
		assertEquals("Room Topik: []", dialog());
		Phone.press(Phone.FIRE);
		type("pesta");
		option("OK");
		// Mark 0 searches everything sari has received so far.
		peerGets(0, "<subject>pesta</subject>");
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return "pesta".equals(BuzzmeSecondaryChatTest.topic());
			}
		}, 5000));
	}

	@Test
	public void e_kick() throws Exception {
		option("Kick");
		assertEquals("Room List: [budi, sari]", dialog());
		Phone.press(Phone.DOWN);
		Phone.press(Phone.SOFT1);
		assertEquals("Kick User: [kamar, sari, ]", dialog());
		option("OK");
		// In MUC presence, 307 marks a kick, 301 a ban, 110 one's own presence and 403 a refused
		// entry.
		peerGets(0, "code=\"307\"");
		BuzzmeSecondaryChatTest.waitChat("[kamar]:   sari have been kicked from kamar room. By moderator [budi]");
	}

	@Test
	public void f_ban() throws Exception {
		// The mark is taken before rejoining, so the earlier 110 and 307 are not counted.
		int mark = peer.received().length();
		peer.send("<presence to='kamar" + conf + "/sari'/>");
		peerGets(mark, "code=\"110\"");
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				// An index above 3 skips b's join line at index 1, so only the rejoin counts.
				return chat().lastIndexOf("[kamar]:   sari is joining room") > 3;
			}
		}, 5000));
		option("Ban");
		assertEquals("Room List: [budi, sari]", dialog());
		Phone.press(Phone.DOWN);
		Phone.press(Phone.SOFT1);
		assertEquals("Ban User: [kamar, sari, ]", dialog());
		option("OK");
		peerGets(mark, "code=\"301\"");
		BuzzmeSecondaryChatTest.waitChat("[kamar]:   sari have been banned from kamar room. By moderator [budi]");
		// A new mark, so the 403 must answer this join.
		mark = peer.received().length();
		peer.send("<presence to='kamar" + conf + "/sari'/>");
		peerGets(mark, "code=\"403\"");
	}

	@Test
	public void g_banListAndRelease() throws Exception {
		option("Ban Release");
		assertEquals("Ban Release: [sari]", dialog());
		Phone.press(Phone.SOFT1);
		BuzzmeSecondaryChatTest.waitScreen(ChatScreen2.class);
		// Sari rejoins until the server has applied the release.
		peerRetries(peer, "<presence to='kamar" + conf + "/sari'/>", "code=\"110\"");
	}

	/** The phone's request reaches the server on its own connection: the peer repeats its stanza until the answer shows the change. */
	static void peerRetries(Peer peer, String stanza, String text) throws Exception {
		int mark = peer.received().length();
		// Up to 20 tries, 500 ms apart, about 10 s in all.
		for (int i = 0; i < 20 && peer.received().indexOf(text, mark) < 0; i++) {
			peer.send(stanza);
			Thread.sleep(500);
		}
		assertTrue(text + " not received", peer.received().indexOf(text, mark) >= 0);
	}

	@Test
	public void h_configuration() throws Exception {
		option("Room Configuration");
		assertEquals("Room Configuration: [30, No Password, ]", dialog());
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		type("kunci");
		assertEquals("Room Configuration: [30, Use Password, kunci]", dialog());
		option("OK");
		BuzzmeSecondaryChatTest.waitScreen(ChatScreen2.class);
		// pp="true" in sari's room search shows that the password setting reached the server.
		peerRetries(peer, "<iq type='get' id='s1' to='xtra." + XmppClient.HOST + "'><query xmlns='tykom:iq:room:search'/></iq>", "name=\"kamar\" owner=\"budi\" pp=\"true\"");
	}
}
