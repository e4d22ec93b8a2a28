package suite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.Form;

/** Once the "buzz" record store exists (registered), the main menu has no Register entry. */
public class BuzzmeRegisteredTest {

	@Test
	public void registeredPhoneHidesRegister() throws Exception {
		Phone.writeStores(new String[][] { { "buzz", "alice" } });
		// The store records are written before the start, since the MIDlet reads them when it
		// starts.
		Phone.start("com.dream.buzzme2.Buzzme", "--rms", "file");
		BuzzmeMenuTest.waitForMainScreen();
		assertEquals("[Login, Tambah Point, Perpanjang, Invite, Help]", BuzzmeMenuTest.entries((Form) BuzzmeMenuTest.screen()).toString());
	}
}
