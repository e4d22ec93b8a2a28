package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeHome.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.DropdownItem;
import unnamed.MessageDialog;

/** BuzzMe (variant A) chat home: My Profile and Dating (profile, Recommended). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeProfileTest {

	@BeforeClass
	public static void start() throws Exception {
		Backend.start();
		// budi is registered with 1 and edo with 0; d expects Recommended to list only budi.
		Backend.register("budi", "rahasia", 1);
		Backend.register("edo", "rahasia", 0);
		login("andi", "rahasia");
	}

	@Test
	public void a_myProfileNeedsHobbyAndAboutMe() throws Exception {
		select("My Profile");
		waitTitle("My Profile");
		// Item 12 is Hobby and the item after it is About Me; b types into both.
		assertEquals(14, home().getCurrentScreen().body.getItemCount());
		// Saving with both fields empty must be refused.
		Phone.press(Phone.SOFT1);
		waitScreen(MessageDialog.class);
		assertEquals("Field Error: Hoby dan About tidak boleh kosong", BuzzmeLoginTest.text(screen()));
		Phone.press(Phone.SOFT1);
		waitTitle("My Profile");
	}

	@Test
	public void b_myProfileIsSaved() throws Exception {
		cursor(home().getCurrentScreen().body, 12);
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("catur");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("suka kopi");
		Phone.press(Phone.SOFT1);
		await(() -> "catur".equals(Backend.account("andi").get("hobby")));
		assertEquals("suka kopi", Backend.account("andi").get("comment"));
		waitScreen(unnamed.ChatScreen.class);
	}

	@Test
	public void c_datingProfileIsShownAndSaved() throws Exception {
		Phone.press(Phone.SOFT2);
		select("Dating");
		assertEquals("[Dating Profile, Recommended, Top User]", rows().toString());
		select("Dating Profile");
		waitTitle("Dating Profile");
		assertEquals(9, home().getCurrentScreen().body.getItemCount());
		DropdownItem sex = (DropdownItem) home().getCurrentScreen().body.getItem(0);
		assertEquals(0, sex.getSelectedIndex());
		// FIRE opens the dropdown, DOWN picks the second entry, FIRE confirms it, and SOFT1 saves
		// and returns to Dating.
		for (int key : new int[] { Phone.FIRE, Phone.DOWN, Phone.FIRE, Phone.SOFT1 }) {
			Phone.press(key);
		}
		assertEquals("Dating", title());
		select("Dating Profile");
		waitTitle("Dating Profile");
		// Reopening shows index 1, so the choice was saved.
		assertEquals(1, ((DropdownItem) home().getCurrentScreen().body.getItem(0)).getSelectedIndex());
		// Back to Dating, where d selects Recommended.
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void d_recommendedListsUsersTheDatingProfileAsksFor() throws Exception {
		select("Recommended");
		waitTitle("Dating Search");
		assertEquals("[budi]", rows().toString());
		Phone.press(Phone.SOFT2);
		assertEquals("Dating", title());
	}
}
