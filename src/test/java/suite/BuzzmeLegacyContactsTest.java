package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeLegacyUi.*;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.ChatScreen3;
import unnamed.ComposePanel;
import unnamed.ItemList2;
import unnamed.SpriteAnimation2;
import unnamed.TextFlow;
import unnamed.TextItem3;
import unnamed.TitledItem2;
import unnamed.XmppClient2;

/** i-room Contacts and Random-online tabs, contact requests and chat tabs with a second logged-in user. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeLegacyContactsTest {
	static ChatScreen3 chat;
	static Peer budi, andi;

	/**
	 * Tests run in name order on one phone as sari. budi and andi stay logged in across them and
	 * leave in closePeers.
	 */
	@BeforeClass
	public static void startPhone() throws Exception {
		start();
		Backend.register("budi", "rahasia", 0);
		Backend.register("andi", "rahasia", 0);
		Backend.register("rina", "rahasia", 1);
		chat = login("sari");
		budi = new Peer(XmppClient2.serverHost, "budi", "rahasia");
		andi = new Peer(XmppClient2.serverHost, "andi", "rahasia");
	}

	@AfterClass
	public static void closePeers() throws Exception {
		budi.close();
		andi.close();
	}

	static String me() {
		return "sari@" + XmppClient2.serverHost;
	}

	@Test
	public void a_contactRequestAccepted() throws Exception {
		// The request's status text is shown as the alert's message line.
		budi.send("<presence type=\"subscribe\" to=\"" + me() + "\"><status>halo sari</status></presence>");
		assertTrue(alert().startsWith("Subscription: "));
		assertEquals("Subscription|budi menambahkan kamu ke contact listnya.|Message: halo sari", rows()); // with the requester's text
		Phone.press(Phone.SOFT1);
		assertTrue(budi.await("type=\"subscribed\"", 5000));
		// Accepting makes the subscription mutual on the server.
		assertTrue(Phone.waitFor(() -> account("sari", "roster").contains("budi=both"), 5000));
	}

	@Test
	public void b_contactRequestDenied() throws Exception {
		andi.send("<presence type=\"subscribe\" to=\"" + me() + "\"/>");
		assertTrue(alert().startsWith("Subscription: andi"));
		// SOFT2 refuses, and the alert closes back to the chat home.
		Phone.press(Phone.SOFT2);
		assertTrue(andi.await("type=\"unsubscribed\"", 5000));
		assertTrue(Phone.waitFor(() -> screen() instanceof ChatScreen3, 3000));
	}

	@Test
	public void c_rosterWithGenderAndOnlineIcons() throws Exception {
		tab(1);
		// This wait is not asserted, since the icon can change once budi's presence arrives; the
		// asserts below decide.
		Phone.waitFor(() -> rows().contains("budi") && icon("budi") == image("maleOnlineImage"), 5000);
		// rows() renders a row without text as "null".
		assertEquals("null|Contact List|budi", rows());
		assertSame(image("maleOnlineImage"), icon("budi"));
	}

	@Test
	public void d_chatWithContact() throws Exception {
		row("budi");
		Phone.press(Phone.SOFT2);
		String jid = "budi@" + XmppClient2.serverHost;
		// The first three tabs, 0 to 2, are fixed, and chat tabs come after them.
		assertTrue(chat.tabs.indexOf(jid) > 2);
		tab(chat.tabs.indexOf(jid));
		type("hai");
		option("Smiley", ":D");
		option("Color", "Green");
		option("Font", "Bold");
		option("Send");
		assertTrue(budi.await(">hai:D</span>", 5000));
		// Green is sent as #008000 and Bold as font-weight, at 10pt.
		assertTrue(budi.received().contains("font-weight:bold;color:#008000;font-size:10pt;"));
		budi.send("<message to=\"" + me() + "\" type=\"chat\"><body><span style=\"font-weight:bold;color:#ff0000;font-size:10pt;\">apa kabar :D</span></body></message>");
		// The incoming ":D" becomes a smiley sprite, so the text ends with the space before it.
		assertTrue(Phone.waitFor(() -> chatText().endsWith("|hai|apa kabar "), 5000));
		// Chat panels are indexed from tab 3, so tab 3 is panel 0.
		ComposePanel cp = (ComposePanel) ((ItemList2) get(ChatScreen3.class, "roster", chat)).get(chat.tabs.selectedIndex - 3);
		TextFlow line = (TextFlow) cp.list.getItem(cp.list.getItemCount() - 1);
		assertEquals(0xff0000, get(TextFlow.class, "textColor", line));
		ItemList2 rows = (ItemList2) get(TextFlow.class, "rows", line);
		Object[] last = (Object[]) rows.get(rows.size - 1);
		assertTrue(last[last.length - 1] instanceof SpriteAnimation2);
	}

	/**
	 * This test sorts after d_chatWithContact, so budi's chat tab is already open.
	 */
	@Test
	public void d_tabInMessage() throws Exception {
		budi.say("sari", "hai\tsari"); // a tab in the text (the client ends its smiley marks with one)
		assertTrue(Phone.waitFor(() -> chatText().endsWith("|hai\tsari"), 5000));
		budi.say("sari", "lagi apa");
		assertTrue(Phone.waitFor(() -> chatText().endsWith("|hai\tsari|lagi apa"), 5000));
	}

	@Test
	public void e_incomingMessageOpensTab() throws Exception {
		String jid = "andi@" + XmppClient2.serverHost;
		// Standard error is captured only while the message arrives, and it is restored even if
		// the wait fails.
		java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
		java.io.PrintStream was = System.err;
		System.setErr(new java.io.PrintStream(err, true));
		try {
			andi.say("sari", "hai sari");
			assertTrue(Phone.waitFor(() -> tabOpen(jid), 5000));
		} finally {
			System.setErr(was);
		}
		// the player of /inbox.mid was started (this headless JVM has no audio line: MicroEmulator reports that)
		assertTrue(err.toString().contains("at unnamed.MidiPlayer4.play"));
		tab(chat.tabs.indexOf(jid));
		assertTrue(chatText().contains("hai sari"));
		option("Close");
		// Close removes the tab rather than just hiding it.
		assertEquals(-1, chat.tabs.indexOf(jid));
	}

	@Test
	public void f_profilePhotosBlogOfContact() throws Exception {
		tab(1);
		row("budi");
		// sari's points are set just before Profile is chosen.
		Backend.setPoints("sari", 50);
		option("Profile");
		shows("budi's Profile");
		assertTrue(rows().contains("|Nickname:/budi|"));
		Phone.press(Phone.SOFT2);
		row("budi");
		option("Photo");
		shows("budi's Photo");
		assertEquals("budi's Photo|Total photo: 0", rows());
		Phone.press(Phone.SOFT2);
		row("budi");
		option("Blog");
		shows("budi's Blog");
		assertEquals("budi's Blog|Total blog: 0", rows());
		Phone.press(Phone.SOFT2);
		// A null title means the chat home is shown.
		shows(null);
	}

	@Test
	public void g_addContact() throws Exception {
		option("Add Contact");
		assertTrue(alert().startsWith("Add Contact"));
		type("rina");
		Phone.press(Phone.DOWN);
		type("hai");
		Phone.press(Phone.SOFT1);
		// rina=none means the request is pending. rina never logs in, so the offline icon shows.
		assertTrue(Phone.waitFor(() -> account("sari", "roster").contains("rina=none"), 5000));
		assertTrue(Phone.waitFor(() -> rows().endsWith("|rina") && icon("rina") == image("femaleOfflineImage"), 5000));
	}

	@Test
	public void h_inviteOfflineContact() throws Exception {
		// Invite costs 50 here, since 60 points leave the 10 the alert reports.
		Backend.setPoints("sari", 60);
		row("rina");
		option("Invite");
		assertTrue(alert().startsWith("Invite"));
		Phone.press(Phone.DOWN);
		type("ayo");
		Phone.press(Phone.SOFT1);
		alert("Invite: Undangan untuk rina sudah dikirim. Sisa poin: 10");
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void i_deleteContact() throws Exception {
		row("rina");
		option("Delete Contact");
		// The row goes at once, and the server's roster follows later.
		assertEquals("null|Contact List|budi", rows());
		assertTrue(Phone.waitFor(() -> !account("sari", "roster").contains("rina"), 5000));
	}

	@Test
	public void j_randomOnline() throws Exception {
		tab(2);
		// Before Refresh only the count of 1 is shown. After it, budi and andi come in either
		// order.
		assertEquals("null|Total online: 1", rows());
		option("Refresh");
		assertTrue(Phone.waitFor(() -> rows().equals("null|Total online: 3|budi|andi") || rows().equals("null|Total online: 3|andi|budi"), 5000));
		row("andi");
		option("Add to Contact");
		assertTrue(alert().startsWith("Add Contact"));
		assertEquals("andi", field(0));
		// SOFT2 cancels the dialog without adding the contact.
		Phone.press(Phone.SOFT2);
	}

	/**
	 * This reads a private image of the shared chat screen, and callers compare it by identity.
	 */
	static Object image(String field) {
		try {
			Field f = ChatScreen3.class.getDeclaredField(field);
			f.setAccessible(true);
			return f.get(chat);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The icon of the current list's row with this title. */
	static Object icon(String name) {
		try {
			for (int i = 0; i < form().body.getItemCount(); i++) {
				TitledItem2 t = (TitledItem2) form().body.getItem(i);
				if (name.equals(t.getText())) {
					Field f = TitledItem2.class.getDeclaredField("title");
					f.setAccessible(true);
					return ((TextItem3) f.get(t)).icon;
				}
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return null;
	}
}
