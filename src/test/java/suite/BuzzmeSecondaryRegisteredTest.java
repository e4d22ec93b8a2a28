package suite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.FormField;

/** Once the "buzz" record store exists (registered), BuzzMe's (variant B) main menu has no Register entry. */
public class BuzzmeSecondaryRegisteredTest {

	@Test
	public void registeredPhoneHidesRegister() throws Exception {
		// A buzz store with one record, written before the app starts, is enough to hide Register.
		Phone.writeStores(new String[][] { { "buzz", "alice" } });
		Phone.start("com.dream.buzzme2.BuzzmeSecondary", "--rms", "file");
		BuzzmeSecondaryMenuTest.waitForMainMenu();
		assertEquals("[Login, Tambah Point, Perpanjang, Invite, Help]", BuzzmeSecondaryMenuTest.entries((FormField) BuzzmeSecondaryMenuTest.screen()).toString());
	}
}
