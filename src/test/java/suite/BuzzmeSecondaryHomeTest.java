package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeSecondaryChatTest.choose;
import static suite.BuzzmeSecondaryChatTest.dialog;
import static suite.BuzzmeSecondaryChatTest.option;
import static suite.BuzzmeSecondaryChatTest.texts;
import static suite.BuzzmeSecondaryChatTest.waitPage;
import static suite.BuzzmeSecondaryMenuTest.type;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** BuzzMe (variant B) chat home: Hot Info, Dating, My Profile, Cek Poin, Sound Setting. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeSecondaryHomeTest {

	@BeforeClass
	public static void start() throws Exception {
		Backend.start();
		Backend.register("sari", "rahasia", 1);
		BuzzmeSecondaryChatTest.loginToHome("budi");
	}

	static String page(String title) {
		return texts(waitPage(title).body).toString();
	}

	@Test
	public void a_hotInfoEventAndNewMember() throws Exception {
		choose("Hot Info");
		choose("Event");
		assertEquals("[Kopdar Jakarta|Kopi darat member di Jakarta, Sabtu jam 19.00., Kontes Foto|Upload foto terbaik kamu, 3 foto dengan rating tertinggi dapat 500 poin.]", page("Event"));
		Phone.press(Phone.SOFT2);
		choose("New Member");
		assertEquals("[budi, sari]", page("New Member"));
		Phone.press(Phone.SOFT2);
		Phone.press(Phone.SOFT2);
		waitPage(null);
	}

	/** Moves to entry n of the page. */
	static void moveTo(int n) {
		unnamed.ListPanel body = unnamed.ChatScreen2.getInstance().currentPage().body;
		for (int i = 0; i < 30 && body.selectedIndex != n; i++) {
			Phone.press(body.selectedIndex < n ? Phone.DOWN : Phone.UP);
		}
	}

	@Test
	public void b_datingProfileShownAndSaved() throws Exception {
		choose("Dating");
		choose("Dating Profile");
		assertEquals("[Cowo,  < 14, Bali, Single, Putih, Lurus, Cari temen, Kurus, Pelajar]", page("Dating Profile"));
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.SOFT1);
		waitPage("Dating");
		choose("Dating Profile");
		assertEquals("[Cewe,  < 14, Bali, Single, Putih, Lurus, Cari temen, Kurus, Pelajar]", page("Dating Profile"));
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void c_recommendedAndTopUser() throws Exception {
		choose("Recommended");
		assertEquals("[sari]", page("Dating Search"));
		Phone.press(Phone.SOFT2);
		choose("Top User");
		assertEquals("[]", page("Top User"));
		Phone.press(Phone.SOFT2);
		waitPage("Dating");
		Phone.press(Phone.SOFT2);
		waitPage(null);
	}

	@Test
	public void d_myProfileNeedsHobbyAndAbout() throws Exception {
		choose("My Profile");
		assertEquals("[ImageBox, , 0, DateTimeField2, Cowo, Bali, Single, Lurus, Putih, Cari temen, Kurus, Pelajar, , ]", page("My Profile"));
		option("OK");
		assertEquals("Field Error: Hoby dan About tidak boleh kosong", BuzzmeSecondaryMenuTest.dialog());
		Phone.press(Phone.SOFT1);
		waitPage("My Profile");
		moveTo(12);
		Phone.press(Phone.FIRE);
		type("musik");
		moveTo(13);
		Phone.press(Phone.FIRE);
		type("suka jalan");
		option("OK");
		BuzzmeSecondaryChatTest.waitTrue(new Phone.Condition() {
			public boolean holds() {
				try {
					return "musik".equals(Backend.account("budi").get("hobby")) && "suka jalan".equals(Backend.account("budi").get("comment"));
				} catch (java.io.IOException e) {
					return false;
				}
			}
		});
	}

	@Test
	public void e_cekPoin() throws Exception {
		option("Back");
		waitPage(null);
		Backend.setPoints("budi", 120);
		choose("Cek Poin");
		assertTrue(dialog().matches("Message: \\[Masa aktif s/d \\S+ Poin: 120\\]"));
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void f_soundSettingIsStored() throws Exception {
		choose("Sound Setting");
		assertEquals("[Sound On, VolumeSlider]", page("Sound Setting"));
		assertEquals(5, ((unnamed.VolumeSlider) unnamed.ChatScreen2.getInstance().currentPage().body.items.get(1)).value);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.SOFT1);
		waitPage(null);
		assertEquals("[budi, , false, false]", BuzzmeSecondaryMenuTest.records("account").toString());
	}

	@Test
	public void g_downloadContentGoesBySmsAndIsAnsweredUnpaidInTheInbox() throws Exception {
		BuzzmeSecondaryMenuTest.watchDialogs();
		choose("Hot Info");
		choose("Download Content");
		assertEquals("[Ringtone Hits, Wallpaper]", page("Download Content"));
		choose("Ringtone Hits");
		assertEquals("[Lagu Cinta, Dangdut Asik]", page("Ringtone Hits"));
		BuzzmeSecondaryChatTest.moveTo("Dangdut Asik");
		option("Detail");
		assertEquals("Ringtone Hits: [Ringtone polyphonic Dangdut Asik]", dialog());
		Phone.press(Phone.SOFT1);
		option("Download");
		BuzzmeSecondarySmsTest.staysUp("SMS: Konten akan segera dikirim silahkan tunggu");
		assertEquals("[9386\tRING 102]", Backend.sentSms().toString());
		BuzzmeSecondarySmsTest.answeredUnpaidInTheInbox("9386", "RING 102");
		Phone.press(Phone.SOFT1);
		waitPage("Ringtone Hits"); // still logged in, in the chat home where the order was made
	}
}
