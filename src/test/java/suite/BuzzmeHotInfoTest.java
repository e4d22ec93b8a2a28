package suite;

import static org.junit.Assert.assertEquals;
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
import unnamed.ObjectList;

/** BuzzMe (variant A) chat home: Hot Info (Event, New Member, Popular User, Download Content) and the Help Desk chat with its operator. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeHotInfoTest {

	/**
	 * The tests share one logged-in phone and run in name order, a_ to e_. Each one starts on the
	 * screen the previous one left.
	 */
	@BeforeClass
	public static void start() throws Exception {
		Backend.start();
		Backend.register("dodi", "rahasia", 1);
		Backend.register("helpdesk", "rahasia", 0);
		login("andi", "rahasia");
		select("Hot Info");
		assertEquals("Hot Info", title());
	}

	@Test
	public void a_eventListsTheServersEvents() throws Exception {
		select("Event");
		waitTitle("Event");
		assertTrue(rows().toString(), rows().get(0).startsWith("Kopdar Jakarta Kopi darat member di Jakarta"));
		Phone.press(Phone.SOFT2);
		assertEquals("Hot Info", title());
	}

	@Test
	public void b_newMemberListsUsersWithTheUserMenu() throws Exception {
		select("New Member");
		waitTitle("New Member");
		assertTrue(rows().toString(), rows().containsAll(java.util.Arrays.asList("andi", "dodi")));
		// andi's points are set just before Profile is chosen below.
		Backend.setPoints("andi", 50);
		// Viewing dodi's profile here is what makes dodi the single Popular User row that c_
		// expects.
		cursor("dodi");
		option("Profile");
		waitTitle("dodi's Profile");
		Phone.press(Phone.SOFT2);
		// This returns to the Hot Info list, where c_ starts.
		select("Hot Info");
	}

	@Test
	public void c_popularUserListsViewedProfiles() throws Exception {
		select("Popular User");
		waitTitle("Popular User");
		assertEquals("[dodi]", rows().toString());
		Phone.press(Phone.SOFT2);
		assertEquals("Hot Info", title());
	}

	@Test
	public void d_helpDeskIsAChatWithTheOperator() throws Exception {
		// The operator logs in before the chat opens, so the first message reaches it.
		Peer operator = new Peer(ChatClient2.host, "helpdesk", "rahasia");
		// c_ ended on Hot Info, and this leaves it for the chat home.
		Phone.press(Phone.SOFT2);
		select("Help Desk");
		assertEquals("help", home().contactTabs.getCurrentName());
		BuzzmeLoginTest.type("poin");
		option("Send");
		// The operator's received text is the failure message, so a timeout shows what did arrive.
		assertTrue(operator.received(), operator.await("poin</span>", 5000));
		assertTrue(operator.received(), operator.received().contains("from=\"andi@" + operator.host));
		operator.say("andi", "Pilih Tambah Point di menu utama");
		await(() -> text(((ChatView) BuzzmeHome.<ObjectList> field(home(), "panelStack").get(0)).messageList.items).contains("Pilih Tambah Point di menu utama"));
		// There are four tabs while the help desk chat is open, and Close takes it away again.
		assertEquals(4, home().contactTabs.items.size);
		option("Close");
		assertEquals(3, home().contactTabs.items.size);
		// Two LEFT presses move the tab selection back so e_ can select Hot Info.
		Phone.press(Phone.LEFT);
		Phone.press(Phone.LEFT);
		operator.close();
	}

	@Test
	public void e_downloadContentSendsTheIdTo1234AndStaysInTheChatHome() throws Exception {
		select("Hot Info");
		select("Download Content");
		waitTitle("Download Content");
		assertEquals("[Ringtone Hits, Wallpaper]", rows().toString());
		select("Ringtone Hits");
		waitTitle("Ringtone Hits");
		assertEquals("[Lagu Cinta, Dangdut Asik]", rows().toString());
		option("Detail");
		waitScreen(AlertDialog.class);
		assertEquals("Ringtone polyphonic Lagu Cinta", text(((AlertDialog) screen()).body.getItem(0)));
		Phone.press(Phone.SOFT1);
		waitScreen(ChatScreen.class);
		// Dialogs are watched from here on, so the notice shown after Download is caught.
		BuzzmeLoginTest.watchDialogs();
		option("Download");
		BuzzmeLoginTest.staysShown("SMS: Konten akan segera dikirim silahkan tunggu");
		// The download sends the content id to 1234, and the reply lands in the phone's inbox
		// while the app's own notice stays up.
		assertTrue(Backend.sentSms().toString(), Backend.sentSms().contains("1234\tRING 101"));
		assertTrue(Backend.inbox().toString(), Backend.inbox().contains("1234\tMaaf, pembayaran belum diterima. Permintaan kamu sudah dicatat: RING 101"));
		Phone.press(Phone.SOFT1);
		waitTitle("Ringtone Hits");
	}
}
