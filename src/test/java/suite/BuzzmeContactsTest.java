package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeHome.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.AlertDialog;
import unnamed.ChatClient2;
import unnamed.ChatScreen;
import unnamed.ChatView;

/** BuzzMe (variant A) chat home with a second user: contact requests, Contacts and Online tabs, chat tabs, Status. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeContactsTest {

	/**
	 * Shared by the ordered tests: budi stays connected until i_, and cici joins in a_.
	 */
	static Peer budi, cici;

	@BeforeClass
	public static void start() throws Exception {
		login("andi", "rahasia");
		Backend.register("budi", "rahasia", 1);
		Backend.register("cici", "rahasia", 1);
		budi = new Peer(ChatClient2.host, "budi", "rahasia");
	}

	static AlertDialog dialogTitled(String title) {
		waitScreen(AlertDialog.class);
		assertEquals(title, ((AlertDialog) screen()).getTitle());
		return (AlertDialog) screen();
	}

	static ChatView chat() throws Exception {
		// The first three tabs hold no chat, so tab 3 is panelStack entry 0.
		return (ChatView) BuzzmeHome.<unnamed.ObjectList> field(home(), "panelStack").get(home().contactTabs.selectedIndex - 3);
	}

	@Test
	public void a_aContactRequestShowsItsTextAndDenyRefusesIt() throws Exception {
		cici = new Peer(ChatClient2.host, "cici", "rahasia");
		// A subscribe presence shows its status as the request's message.
		cici.send("<presence to=\"andi@" + cici.host + "\" type=\"subscribe\"><status>kenalan yuk</status></presence>");
		AlertDialog d = dialogTitled("Subscription");
		assertEquals("cici menambahkan kamu ke contact listnya.", text(d.body.getItem(0)));
		assertEquals("Message: kenalan yuk", text(d.body.getItem(1)));
		// The right soft key denies, and the asker receives unsubscribed.
		Phone.press(Phone.SOFT2);
		assertTrue(cici.await("type=\"unsubscribed\"", 5000));
		waitScreen(ChatScreen.class);
	}

	@Test
	public void b_acceptAddsEachToTheOthersContacts() throws Exception {
		// A contact add sent through the server reaches the phone as the same Subscription dialog.
		budi.send("<iq type=\"set\" id=\"c1\" to=\"xtra." + budi.host + "\"><query xmlns=\"tykom:iq:contact:add\"><contact to=\"andi@"
				+ budi.host + "\">halo andi</contact></query></iq>");
		AlertDialog d = dialogTitled("Subscription");
		assertEquals("Message: halo andi", text(d.body.getItem(1)));
		// Accepting makes the subscription mutual in both rosters.
		Phone.press(Phone.SOFT1);
		assertTrue(budi.await("type=\"subscribed\"", 5000));
		assertTrue(Backend.account("andi").get("roster").contains("budi=both"));
		assertTrue(Backend.account("budi").get("roster").contains("andi=both"));
		Phone.press(Phone.RIGHT);
		assertEquals(1, home().contactTabs.selectedIndex);
		// budi registered with sex 1 and is connected, so his row shows the female online icon.
		await(() -> ((unnamed.TextLabel) field(home().getCurrentScreen().body.getItem(rows().indexOf("budi")), "label")).icon == field(home(), "femaleOnlineIcon"));
	}

	@Test
	public void c_profileCostsPoints() throws Exception {
		cursor("budi");
		option("Profile");
		// With 0 points the profile is refused; 50 points are enough.
		assertTrue(text(dialogTitled("Error").body.getItem(0)).contains("poin"));
		Phone.press(Phone.SOFT1);
		Backend.setPoints("andi", 50);
		option("Profile");
		waitTitle("budi's Profile");
		assertTrue(rows().contains("Nickname: budi"));
		Phone.press(Phone.SOFT2);
		assertEquals(null, title());
		option("Blog");
		waitTitle("budi's Blog");
		assertEquals("[Total blog: 0]", rows().toString());
		Phone.press(Phone.SOFT2);
		assertEquals(null, title());
	}

	@Test
	public void d_chatTabSendsAndReceivesWithFontColourAndSmiley() throws Exception {
		cursor("budi");
		Phone.press(Phone.SOFT2);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		assertEquals("budi", home().contactTabs.getCurrentName());
		BuzzmeLoginTest.type("hai");
		Phone.press(Phone.SOFT1); // options: Send, Smiley, Color, Font, Close
		Phone.press(Phone.DOWN);
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.SOFT1); // first smiley
		option("Font");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.SOFT1); // bold
		option("Color");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.SOFT1); // red
		option("Send");
		// The chosen font, colour and size travel as an inline style, and the smiley is appended
		// to the text.
		assertTrue(budi.received(), budi.await("style=\"font-weight:bold;color:#ff0000;font-size:10pt;\"", 5000));
		assertTrue(budi.received().contains(">hai:))</span>"));
		budi.say("andi", "apa kabar");
		await(() -> text(chat().messageList.items).contains("apa kabar"));
		option("Close");
		// Closing the chat leaves only the three fixed tabs.
		assertEquals(3, home().contactTabs.items.size);
		cici.say("andi", "halo juga");
		// A message from another user opens a new chat tab at the first chat position.
		await(() -> home().contactTabs.items.size == 4 && home().contactTabs.indexOf("cici@" + cici.host) == 3);
		assertTrue("no /inbox.mid player", field(com.dream.buzzme2.Buzzme.gameState, "player") != null);
	}

	@Test
	public void e_onlineTabListsTheOnlineUsers() throws Exception {
		while (home().contactTabs.selectedIndex != 2) {
			// Steps toward tab 2, the Online tab, from either side.
			Phone.press(home().contactTabs.selectedIndex > 2 ? Phone.LEFT : Phone.RIGHT);
		}
		option("Refresh");
		// The total counts all three connected users.
		await(() -> rows().contains("Total online: 3") && rows().contains("cici")); // the list is filled row by row after its header
		assertTrue(rows().toString(), rows().contains("budi") && rows().contains("cici"));
	}

	@Test
	public void f_statusIsSeenByContacts() throws Exception {
		while (home().contactTabs.selectedIndex != 0) {
			Phone.press(Phone.LEFT);
		}
		select("Status");
		assertEquals("My Status", title());
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("sibuk");
		Phone.press(Phone.SOFT1);
		// Contacts receive the status as a presence, and the server keeps it.
		assertTrue(budi.await("<status>sibuk</status>", 5000));
		assertEquals("sibuk", Backend.account("andi").get("status"));
		select("Status");
		assertEquals("[sibuk]", rows().toString());
		// Reopening fills the field with the saved status, and typing appends to it.
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("a");
		assertEquals("typed after the status filled in", "[sibuka]", rows().toString());
		Phone.press(Phone.CLEAR);
		Phone.press('2'); // the same key within its second after Delete: a new letter
		assertEquals("[sibuka]", rows().toString());
		Phone.press(Phone.SOFT2);
		assertEquals(null, title());
	}

	@Test
	public void g_inviteAnOnlineContactOpensItsChat() throws Exception {
		Phone.press(Phone.RIGHT);
		cursor("budi");
		option("Invite");
		dialogTitled("Invite");
		Phone.press(Phone.SOFT1);
		// Inviting an online contact opens a chat tab after the three fixed ones.
		await(() -> home().contactTabs.indexOf("budi@" + budi.host) > 2);
	}

	@Test
	public void h_addContactAsksTheOtherUser() throws Exception {
		option("Add Contact");
		dialogTitled("Add Contact");
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("cici");
		Phone.press(Phone.SOFT1);
		assertTrue(cici.await("type=\"subscribe\"", 5000));
		await(() -> screen() == home() && rows().contains("cici"));
	}

	@Test
	public void i_inviteAnOfflineContactCostsPoints() throws Exception {
		waitScreen(ChatScreen.class);
		// Closing budi's connection makes him offline, and inviting an offline user costs 50
		// points.
		budi.close();
		await(() -> "false".equals(Backend.account("budi").get("online")));
		cursor("budi");
		option("Invite");
		dialogTitled("Invite");
		Phone.press(Phone.SOFT1);
		assertEquals("Poin kamu tidak cukup (0). Invite offline user butuh 50 poin.", text(dialogTitled("Invite").body.getItem(0)));
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void j_deleteContactRemovesItFromTheRoster() throws Exception {
		waitScreen(ChatScreen.class);
		cursor("budi");
		option("Delete Contact");
		assertFalse(rows().toString(), rows().contains("budi"));
		// Both rosters lose the contact on the server, which may take a moment.
		await(() -> !Backend.account("andi").get("roster").contains("budi") && !Backend.account("budi").get("roster").contains("andi"));
	}
}
