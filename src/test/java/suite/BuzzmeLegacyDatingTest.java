package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeLegacyUi.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** i-room Dating (dating profile shown and saved, Recommended, Top User) and My Profile (shown and saved). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeLegacyDatingTest {

	/**
	 * Tests run in name order as eko, and d_ sees the sex that a_ saved.
	 */
	@BeforeClass
	public static void startPhone() throws Exception {
		start();
		Backend.register("budi", "rahasia", 0);
		Backend.register("tini", "rahasia", 1);
		login("eko");
	}

	@Test
	public void a_datingProfile() throws Exception {
		open("Dating", "Dating");
		open("Dating Profile", "Dating Profile");
		assertEquals("Dating Profile|Sex:/Cowo|Age:/ < 14|Location:/Bali|Status:/Single|Skin:/Putih|Hair:/Lurus|Purpose:/Cari temen|Body:/Kurus|Job:/Pelajar", rows());
		// FIRE opens Sex, and DOWN then FIRE pick the next value, Cewe. SOFT1 saves the profile.
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.SOFT1);
		shows("Dating");
		open("Dating Profile", "Dating Profile");
		// The saved choice shows when the profile is reopened.
		assertTrue(rows().startsWith("Dating Profile|Sex:/Cewe|Age:/ < 14|Location:/Bali|"));
		Phone.press(Phone.SOFT2);
		shows("Dating");
	}

	@Test
	public void b_recommended() throws Exception {
		open("Recommended", "Dating Search");
		assertEquals("Dating Search|tini", rows());
		Phone.press(Phone.SOFT2);
		shows("Dating");
	}

	@Test
	public void c_topUser() throws Exception {
		open("Top User", "Top User");
		assertEquals("Top User", rows());
		Phone.press(Phone.SOFT2);
		shows("Dating");
		Phone.press(Phone.SOFT2);
		// This returns to the chat home, whose title is null.
		shows(null);
	}

	@Test
	public void d_myProfile() throws Exception {
		open("My Profile", "My Profile");
		// Sex shows Cewe as saved in a_, and Hobby and About are the two empty last rows.
		assertEquals("My Profile|ImagePanel||0|DateField2|Sex:/Cewe|Location:/Bali|Status:/Single|Hair:/Lurus|Skin:/Putih|Purpose:/Cari temen|Body:/Kurus|Job:/Pelajar||", rows());
		Phone.press(Phone.SOFT1);
		// Saving with Hobby and About empty is refused.
		dialog("Field Error");
		assertEquals("Hoby dan About tidak boleh kosong", body());
		Phone.press(Phone.SOFT1);
		// Twelve DOWN presses reach Hobby.
		for (int i = 0; i < 12; i++) {
			Phone.press(Phone.DOWN);
		}
		type("renang");
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		type("suka jalan");
		Phone.press(Phone.FIRE);
		Phone.press(Phone.SOFT1);
		// The wait polls on About, the last field typed, and Hobby is checked after it.
		assertTrue(Phone.waitFor(() -> "suka jalan".equals(account("eko", "comment")), 5000));
		assertEquals("renang", account("eko", "hobby"));
		shows("My Profile");
		Phone.press(Phone.SOFT2);
		open("My Profile", "My Profile");
		assertTrue(rows().endsWith("|renang|suka jalan"));
	}
}
