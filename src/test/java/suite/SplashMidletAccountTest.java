package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.SplashMidletHomeUi.*;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** HotChat's own account in the chat home: Hot Info lists, Dating, My Profile, Cek Poin, Sound Setting, Status. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashMidletAccountTest {
	/**
	 * Names as login and user return them; rows are matched against these, not against plain "ani"
	 * and "bo".
	 */
	static String me, bo;

	@BeforeClass
	public static void start() throws Exception {
		bo = user("bo", 0);
		me = login("ani", 1);
	}

	/**
	 * Tab 0 holds the home list; the row is found by its text and opened with SOFT1.
	 */
	static void home(String row) {
		tab(0);
		select(row);
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void a_hotInfoEventsNewMembersPopularUsers() throws Exception {
		home("Hot Info");
		waitTitle("Hot Info");
		select("Event");
		Phone.press(Phone.SOFT1);
		waitTitle("Event");
		assertTrue(rows().get(0).startsWith("Kopdar Jakarta Kopi darat member di Jakarta"));
		Phone.press(Phone.SOFT2);
		home("Hot Info");
		select("New Member");
		Phone.press(Phone.SOFT1);
		waitTitle("New Member");
		// me, created after bo, is listed before it.
		assertTrue(rows().indexOf(me + " online") < rows().indexOf(bo + " offline"));
		assertTrue(rows().indexOf(me + " online") >= 0);
		Phone.press(Phone.SOFT2);
		// another user views this one's profile: popular
		Backend.setPoints(bo, 50);
		Peer peer = new Peer(HOST, bo, "secret1");
		peer.send("<iq type=\"get\" id=\"w\" to=\"profile." + HOST + "\"><query xmlns=\"tykom:iq:profile:info\">" + me + "@" + HOST + "</query></iq>");
		// Waits for the answer, so the view is counted before the list is asked for.
		assertTrue(peer.await("id=\"w\"", 5000));
		peer.close();
		home("Hot Info");
		select("Popular User");
		Phone.press(Phone.SOFT1);
		waitTitle("Popular User");
		assertTrue(rows().toString(), rows().contains(me + " online"));
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void b_datingProfileSavedAndSearch() throws Exception {
		home("Dating");
		waitTitle("Dating");
		select("Dating Profile");
		Phone.press(Phone.SOFT1);
		waitTitle("Dating Profile");
		select("Status");
		// Row 3 is the status field.
		assertEquals("Status: Single", rows().get(3));
		// FIRE opens the choice, DOWN moves to the next value, FIRE picks it, and SOFT1 saves.
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.SOFT1);
		home("Dating");
		select("Dating Profile");
		Phone.press(Phone.SOFT1);
		waitTitle("Dating Profile");
		assertEquals("Status: Berpasangan", rows().get(3));
		Phone.press(Phone.SOFT2);
		home("Dating");
		select("Recommended");
		Phone.press(Phone.SOFT1);
		waitTitle("Dating Search");
		assertTrue(rows().contains(bo + " offline"));
		Phone.press(Phone.SOFT2);
		home("Dating");
		select("Top User");
		Phone.press(Phone.SOFT1);
		waitTitle("Top User");
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void c_myProfileShownAndSaved() throws Exception {
		home("My Profile");
		waitTitle("My Profile");
		// Row 1 is the name field, empty for a new account.
		assertEquals("", rows().get(1));
		Phone.press(Phone.DOWN);
		type("ani");
		command("OK");
		waitAccount(me, "name", "ani");
		home("My Profile");
		waitTitle("My Profile");
		assertEquals("ani", rows().get(1));
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void d_cekPoin() throws Exception {
		Backend.setPoints(me, 70);
		home("Cek Poin");
		waitTitle("Message");
		// The message holds the expiry line first and the points, set to 70 above, last.
		assertTrue(rows().get(0).startsWith("Masa aktif s/d ") && rows().get(0).endsWith("\nPoin: 70"));
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void e_soundSettingSaved() throws Exception {
		home("Sound Setting");
		waitTitle("Sound Setting");
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.FIRE);
		// SOFT1 saves. The account store holds one record per field, and the last three are
		// written by this screen.
		Phone.press(Phone.SOFT1);
		assertEquals("[" + me + ", secret1, true, false, 60]", records("account").toString());
	}

	@Test
	public void f_status() throws Exception {
		home("Status");
		waitTitle("My Status");
		type("sibuk");
		Phone.press(Phone.SOFT1);
		waitAccount(me, "status", "sibuk");
		// Row 8 of the home list shows the status just saved.
		assertEquals("Status sibuk", rows().get(8));
	}
}
