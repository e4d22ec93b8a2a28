package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static suite.SplashMidletHomeUi.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.MainMenu;

/** HotChat's contacts: a request accepted, log out, the roster with icons, profile / photo / blog, an invitation kept for a later login (the stream's dispatcher ends at the log out), delete, a request's text, deny, add. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashMidletContactsTest {
	static String me, bo;
	/**
	 * Shared by all tests in name order; h_ closes it and replaces it with a new login.
	 */
	static Peer peer;

	@BeforeClass
	public static void start() throws Exception {
		bo = user("bo", 0);
		me = login("ani", 1);
		peer = new Peer(HOST, bo, "secret1");
	}

	static void request(String to) throws Exception {
		// A contact request through the server's contact service, carrying "halo" as its message.
		peer.send("<iq type=\"set\" id=\"r\" to=\"xtra." + HOST + "\"><query xmlns=\"tykom:iq:contact:add\"><contact to=\"" + to + "@" + HOST
				+ "\">halo</contact></query></iq>");
	}

	/**
	 * Wraps the reflective failure unchecked, so this can run inside a Condition, whose holds()
	 * throws none.
	 */
	static boolean iconIs(int row, Object icon) {
		try {
			return icon(form().items.getItem(row)) == icon;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void a_requestAccepted() throws Exception {
		request(me);
		waitTitle("Subscription");
		assertEquals("[" + bo + " menambahkan kamu ke contact listnya., Message: halo]", rows().toString());
		command("Accept");
		assertTrue(peer.await("type=\"subscribed\"", 5000));
		// Pulls bo's entry out of the roster text, e.g. "{bo=both}" gives "both": both sides are
		// subscribed after Accept.
		assertEquals("both", Backend.account(me).get("roster").replaceAll(".*" + bo + "=(\\w+).*", "$1"));
	}

	@Test
	public void b_logOutEndsTheSession() throws Exception {
		// SOFT2 on the home screen asks to log out; SOFT1 confirms.
		Phone.press(Phone.SOFT2);
		waitTitle("Log out");
		Phone.press(Phone.SOFT1);
		assertTrue(Phone.waitFor(() -> screen() instanceof MainMenu, 5000));
		waitAccount(me, "online", "false");
	}

	@Test
	public void c_rosterShowsSexAndOnline() throws Exception {
		relogin();
		tab(1);
		// Row 0 is the list's header, so bo sits at row 1 of two.
		assertTrue(Phone.waitFor(() -> rows().size() == 2 && iconIs(1, home().onlineIcon), 5000));
		assertEquals(bo, rows().get(1));
	}

	@Test
	public void d_chatWithContact() throws Exception {
		select(bo);
		command("Chat");
		// The new chat opens as tab 3, after the three fixed tabs.
		assertEquals(3, home().tabs.selectedIndex);
		type("hai");
		command("Smiley", ":D");
		command("Color", "Red");
		command("Font", "Bold");
		command("Send");
		// The smiley is appended to the typed text; the color and bold choices go into the span's
		// style.
		assertTrue(peer.await(">hai:D</span>", 5000));
		assertTrue(peer.received().contains("font-weight:bold;color:#ff0000;font-size:10pt;"));
		// The tab comes out as a space in the chat.
		peer.say(me, "hai\tsemua"); // a tab in the text
		waitChat(bo + ": hai semua");
		peer.say(me, "apa kabar");
		waitChat(bo + ": apa kabar");
		command("Close");
		assertEquals(-1, home().tabs.indexOf(bo + "@" + HOST));
	}

	@Test
	public void e_incomingMessageOpensTabWithSound() throws Exception {
		java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
		java.io.PrintStream was = System.err;
		// Captures stderr, restored in finally so later output is kept even when the wait fails.
		System.setErr(new java.io.PrintStream(err, true));
		try {
			peer.say(me, "halo lagi");
			assertTrue(Phone.waitFor(() -> home().tabs.indexOf(bo + "@" + HOST) == 3, 5000));
		} finally {
			System.setErr(was);
		}
		// the player of /inbox.mid was started (this headless JVM has no audio line: MicroEmulator reports that)
		assertTrue(err.toString(), err.toString().contains("at unnamed.MidiPlayer3.play"));
		tab(3);
		assertTrue(chatText().contains(bo + ": halo lagi"));
		command("Close");
	}

	@Test
	public void f_profileCostsPoints() throws Exception {
		select(bo);
		command("Profile");
		waitTitle("Error");
		// Points start at 0; 100 covers the 50 the view costs.
		assertEquals("[Poin kamu tidak cukup. Melihat profile butuh 50 poin, poin kamu 0.]", rows().toString());
		Phone.press(Phone.SOFT2);
		Backend.setPoints(me, 100);
		command("Profile");
		waitTitle(bo + "'s Profile");
		assertTrue(rows().contains("Nickname: " + bo));
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void g_photoAndBlogOfContact() throws Exception {
		select(bo);
		command("Photo");
		waitTitle(bo + "'s Photo (0)");
		Phone.press(Phone.SOFT2);
		select(bo);
		command("Blog");
		waitTitle(bo + "'s Blog");
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void h_inviteOfflineContactCostsPoints() throws Exception {
		// Closing the peer takes bo offline, so the invitation below is held for a later login.
		peer.close();
		waitAccount(bo, "online", "false");
		tab(1);
		select(bo);
		// the roster row shows the contact offline now
		Object offline = field(home(), "maleOffline");
		assertTrue(Phone.waitFor(() -> iconIs(1, offline), 5000));
		command("Invite");
		waitTitle("Invite");
		Phone.press(Phone.DOWN);
		type("ayo");
		Phone.press(Phone.SOFT1);
		waitTitle("Invite");
		assertEquals("[Undangan untuk " + bo + " sudah dikirim. Sisa poin: 0]", rows().toString());
		Phone.press(Phone.SOFT2);
		// the inviter logs out before the invitee logs in
		Thread dispatcher = unnamed.ChatClient.getInstance().connection.session;
		Phone.press(Phone.SOFT2);
		waitTitle("Log out");
		Phone.press(Phone.SOFT1);
		assertTrue(Phone.waitFor(() -> screen() instanceof MainMenu, 5000));
		waitAccount(me, "online", "false");
		// Measured before the next login but asserted last, so the delivery checks run first.
		boolean ended = Phone.waitFor(() -> !Thread.getAllStackTraces().containsKey(dispatcher), 5000);
		String invitation = me + " mengundang kamu: ayo";
		peer = new Peer(HOST, bo, "secret1");
		// The invitation held while bo was offline arrives at this login.
		assertTrue(peer.received(), peer.await(invitation, 5000));
		peer.close();
		// delivered once: not again at the next login (what is kept goes out at the first presence, before this reply)
		peer = new Peer(HOST, bo, "secret1");
		// The reply to this ping comes after anything held, so its arrival without the invitation
		// shows the invitation was not sent twice.
		peer.send("<iq type=\"get\" id=\"ping\" to=\"absence." + HOST + "\"><query xmlns=\"tykom:iq:absence\"/></iq>");
		assertTrue(peer.await("id=\"ping\"", 5000));
		assertFalse(peer.received().contains(invitation));
		relogin();
		tab(1);
		assertTrue(Phone.waitFor(() -> rows().contains(bo), 5000));
		// the stanza dispatcher of the stream closed at the log out had ended
		assertTrue("still running: " + dispatcher, ended);
	}

	@Test
	public void i_deleteContact() throws Exception {
		tab(1);
		select(bo);
		command("Delete Contact");
		// Only the header row is left.
		assertEquals("[Contact List]", rows().toString());
		waitAccount(me, "roster", "{}");
	}

	@Test
	public void j_requestWithTextDenied() throws Exception {
		peer.send("<presence to=\"" + me + "@" + HOST + "\" type=\"subscribe\"><status>boleh kenalan</status></presence>");
		waitTitle("Subscription");
		assertEquals("[" + bo + " menambahkan kamu ke contact listnya., Message: boleh kenalan]", rows().toString());
		// SOFT2 denies the request, and the peer gets "unsubscribed".
		Phone.press(Phone.SOFT2);
		assertTrue(peer.await("type=\"unsubscribed\"", 5000));
	}
	@Test
	public void k_addContact() throws Exception {
		command("Add Contact");
		waitTitle("Add Contact");
		type(bo);
		Phone.press(Phone.DOWN);
		type("hai");
		Phone.press(Phone.SOFT1);
		// The typed message goes out as the subscribe presence's status.
		assertTrue(peer.await("type=\"subscribe\"", 5000));
		assertTrue(peer.received().contains("<status>hai</status>"));
		assertTrue(Phone.waitFor(() -> rows().contains(bo), 5000));
	}


	@Test
	public void l_onlineUsersWithTotalAndRefresh() throws Exception {
		tab(2);
		// Row 0 is the count header.
		assertTrue(rows().get(0).startsWith("Total online: "));
		assertTrue(iconIs(rows().indexOf(bo), home().onlineIcon));
		Peer cy = new Peer(HOST, user("cy", 1), "secret1");
		waitAccount("cy" + RUN, "online", "true"); // its presence reached the server before the list is asked for
		command("Refresh");
		assertTrue(Phone.waitFor(() -> rows().contains("cy" + RUN), 5000));
		assertTrue(iconIs(rows().indexOf("cy" + RUN), home().offlineIcon));
		cy.close();
	}
}
