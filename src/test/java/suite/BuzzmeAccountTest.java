package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeHome.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.AlertDialog;
import unnamed.ChatScreen;

/** BuzzMe (variant A) chat home, Menu tab: Cek Poin, Sound Setting, Status, Log out. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeAccountTest {

	/**
	 * The tests run in name order on one logged-in phone, and each starts on the screen the
	 * previous one left.
	 */
	@BeforeClass
	public static void start() throws Exception {
		login("andi", "rahasia");
	}

	@Test
	public void a_menuTabListsTheJobs() {
		assertEquals("[Hot Info, Help Desk, Room, Dating, My Blog, My Profile, My Photo, Cek Poin, Sound Setting, Status]", rows().toString());
	}

	@Test
	public void b_cekPoinShowsExpiryAndPoints() throws Exception {
		// Set before opening so the dialog shows 120.
		Backend.setPoints("andi", 120);
		select("Cek Poin");
		waitScreen(AlertDialog.class);
		AlertDialog d = (AlertDialog) screen();
		assertEquals("Message", d.getTitle());
		assertTrue(text(d.body.getItem(0)), text(d.body.getItem(0)).matches("Masa aktif s/d .* Poin: 120"));
		Phone.press(Phone.SOFT1);
		waitScreen(ChatScreen.class);
	}

	@Test
	public void c_soundSettingIsSavedToTheAccountStore() throws Exception {
		select("Sound Setting");
		assertEquals("Sound Setting", title());
		// Login stored the fourth field as "true". These presses turn it off, and the left soft
		// key saves it.
		for (int key : new int[] { Phone.FIRE, Phone.DOWN, Phone.FIRE }) {
			Phone.press(key);
		}
		Phone.press(Phone.SOFT1);
		assertEquals(null, title());
		assertEquals("[andi, rahasia, true, false]", BuzzmeLoginTest.records("account").toString());
	}

	@Test
	public void d_logOutEndsTheSessionAndShowsTheMainMenu() throws Exception {
		Phone.press(Phone.SOFT2);
		waitScreen(AlertDialog.class);
		assertEquals("Log out", ((AlertDialog) screen()).getTitle());
		Phone.press(Phone.SOFT1);
		BuzzmeMenuTest.waitForMainScreen();
		await(() -> "false".equals(Backend.account("andi").get("online")));
		// Waits a moment more to see that the main menu stays and the account does not come back
		// online.
		Thread.sleep(1500);
		assertTrue(screen() instanceof unnamed.MainScreen);
		assertEquals("false", Backend.account("andi").get("online"));
		await("the MessageQueue thread still runs", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof unnamed.MessageQueue));
	}
}
