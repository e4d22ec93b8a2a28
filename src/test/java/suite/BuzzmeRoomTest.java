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

/** BuzzMe (variant A) Rooms: list, create, join, room chat with a second user, member list, and the owner's jobs. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeRoomTest {

	/**
	 * The tests run in name order and share one session, so each one starts on the screen the
	 * previous one left.
	 */
	static Peer budi;
	static String room;

	@BeforeClass
	public static void start() throws Exception {
		login("andi", "rahasia");
		Backend.register("budi", "rahasia", 1);
		budi = new Peer(ChatClient2.host, "budi", "rahasia");
		// This is the room's bare address. Budi joins and rejoins by sending presence to room +
		// "/budi", its nickname in the room.
		room = "kopi@conference." + budi.host;
	}

	static String chatText() throws Exception {
		return text(((ChatView) BuzzmeHome.<ObjectList> field(home(), "panelStack").get(0)).messageList.items);
	}

	static void waitChat(String text) {
		waitChat(text, 1);
	}

	/** Waits until the room's chat shows the text the given number of times. */
	static void waitChat(final String text, final int times) {
		// With limit -1, split keeps trailing empty pieces, so n occurrences give n+1 pieces. For
		// example, the text shown twice gives 3 pieces, which is more than 2. Pattern.quote makes
		// the text match literally.
		await(text, () -> chatText().split(java.util.regex.Pattern.quote(text), -1).length > times);
	}

	static AlertDialog dialogTitled(String title) {
		return BuzzmeContactsTest.dialogTitled(title);
	}

	@Test
	public void a_createdRoomIsListed() throws Exception {
		select("Room");
		waitTitle("Room List");
		option("Create Room");
		assertEquals("Create Room", title());
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("kopi");
		Phone.press(Phone.SOFT1);
		assertEquals("Room List", title());
		Phone.press(Phone.SOFT2);
		select("Room");
		waitTitle("Room List");
		assertTrue(rows().toString(), rows().contains("kopi"));
	}

	@Test
	public void b_joinOpensTheRoomTabAsOwner() throws Exception {
		cursor("kopi");
		option("Join Room");
		assertEquals("Join Room", title());
		Phone.press(Phone.SOFT1);
		// The room tab is the fourth one (index 3). The three RIGHT presses below reach it, as the
		// assertion after them checks.
		await(() -> home().contactTabs.indexOf(room) == 3);
		Phone.press(Phone.SOFT2);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		assertEquals(room, home().contactTabs.getTabName(home().contactTabs.selectedIndex));
		waitChat("andi is joining room");
	}

	@Test
	public void c_roomChatReachesTheOtherMember() throws Exception {
		// A presence to the room nickname makes budi join. The chat then shows the joining line a
		// second time.
		budi.send("<presence to=\"" + room + "/budi\"/>");
		waitChat("budi is joining room");
		BuzzmeLoginTest.type("halo");
		option("Send");
		assertTrue(budi.await("halo</span>", 5000));
		budi.send("<message to=\"" + room + "\" type=\"groupchat\"><body>hai semua</body></message>");
		waitChat("hai semua");
	}

	@Test
	public void d_listUserShowsTheMembers() throws Exception {
		option("List User");
		assertEquals("[andi, budi]", rows(dialogTitled("Room List").body).toString());
		Phone.press(Phone.SOFT2);
		waitScreen(ChatScreen.class);
	}

	@Test
	public void e_topicGoesToTheRoom() throws Exception {
		option("Room Topik");
		dialogTitled("Room Topik");
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("ngopi");
		Phone.press(Phone.SOFT1);
		assertTrue(budi.await("<subject>ngopi</subject>", 5000));
	}

	@Test
	public void f_kickRemovesAMember() throws Exception {
		waitScreen(ChatScreen.class);
		option("Kick");
		dialogTitled("Room List");
		// The member rows are [andi, budi], as d_ shows, so one DOWN selects budi.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.SOFT1);
		dialogTitled("Kick User");
		Phone.press(Phone.SOFT1);
		// In multi-user chat presence, status 307 marks a kick, 301 a ban, 403 a refused join, and
		// 110 the joiner's own presence.
		assertTrue(budi.await("code=\"307\"", 5000));
		waitChat("budi have been kicked from kopi room. By moderator [andi]");
	}

	@Test
	public void g_banKeepsAMemberOut() throws Exception {
		budi.send("<presence to=\"" + room + "/budi\"/>");
		// Budi already joined once in c_, so this waits for the second joining line.
		waitChat("budi is joining room", 2);
		waitScreen(ChatScreen.class);
		option("Ban");
		assertEquals("[andi, budi]", rows(dialogTitled("Room List").body).toString());
		Phone.press(Phone.DOWN);
		Phone.press(Phone.SOFT1);
		dialogTitled("Ban User");
		Phone.press(Phone.SOFT1);
		assertTrue(budi.await("code=\"301\"", 5000));
		budi.send("<presence to=\"" + room + "/budi\"/>");
		assertTrue(budi.await("code=\"403\"", 5000));
	}

	@Test
	public void h_banReleaseLetsItBackIn() throws Exception {
		waitScreen(ChatScreen.class);
		option("Ban Release");
		assertEquals("[budi]", rows(dialogTitled("Ban Release").body).toString());
		Phone.press(Phone.SOFT1);
		// The release may take effect a moment later, so the join is retried until budi gets its
		// own-presence code 110.
		await(() -> {
			budi.send("<presence to=\"" + room + "/budi\"/>");
			return budi.await("code=\"110\"", 300);
		});
	}

	@Test
	public void i_configuredPasswordIsAskedAtJoin() throws Exception {
		waitScreen(ChatScreen.class);
		option("Room Configuration");
		dialogTitled("Room Configuration");
		// Fires on each of the next three fields and types into the last one. The dialog is opened
		// again below to check item 1 (dropdown index 1) and item 2 (the typed password).
		for (int key : new int[] { Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE }) {
			Phone.press(key);
		}
		BuzzmeLoginTest.type("kunci");
		Phone.press(Phone.SOFT1);
		waitScreen(ChatScreen.class);
		option("Room Configuration");
		AlertDialog d = dialogTitled("Room Configuration");
		assertEquals(1, ((unnamed.DropdownItem) d.body.getItem(1)).getSelectedIndex());
		assertEquals("kunci", rows(d.body).get(2));
		Phone.press(Phone.SOFT2);
		waitScreen(ChatScreen.class);
		option("Close");
		Phone.press(Phone.LEFT);
		Phone.press(Phone.LEFT);
		select("Room");
		waitTitle("Room List");
		cursor("kopi");
		option("Join Room");
		// A room with a password shows a two-item join form. DOWN then FIRE enters the second
		// item, the password field.
		assertEquals(2, home().getCurrentScreen().body.getItemCount());
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("salah");
		Phone.press(Phone.SOFT1);
		assertEquals("Wrong password for room kopi", text(dialogTitled("Room").body.getItem(0)));
	}
}
