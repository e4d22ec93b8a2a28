package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeSecondaryMenuTest.screen;
import static suite.BuzzmeSecondaryMenuTest.waitShown;

import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.FormField;
import unnamed.MainMenuScreen;

/** BuzzMe (variant B) jobs that go by SMS through the stand-in gateway: Tambah Point, Perpanjang, Invite and an SMS to the phone. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeSecondarySmsTest {

	@BeforeClass
	public static void start() throws Exception {
		Backend.start();
		Backend.register("budi", "rahasia", 0);
		Phone.start("com.dream.buzzme2.BuzzmeSecondary");
		BuzzmeSecondaryMenuTest.waitForMainMenu();
		BuzzmeSecondaryMenuTest.watchDialogs();
	}

	static void select(int entry) {
		for (int i = 0; i < entry; i++) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.SOFT1);
	}

	/** Runs the Tambah Point (2) or Perpanjang (3) form; the gateway records the SMS and answers it unpaid. */
	static void purchase(int entry, String sms, String confirmation) throws Exception {
		select(entry);
		BuzzmeSecondaryMenuTest.fill("budi", "rahasia");
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.SOFT1);
		waitShown("SMS: Pengiriman SMS berhasil. " + confirmation + " sedang diproses. Silahkan menunggu sms konfirmasi");
		assertTrue(Backend.sentSms().contains("5555\t" + sms));
		waitShown("BuzzMe got msg: Maaf, pembayaran belum diterima. Permintaan kamu sudah dicatat: " + sms);
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals("false", Backend.account("budi").get("paid"));
		assertEquals("0", Backend.account("budi").get("points"));
	}

	/** Presses a button of the emulated phone's keypad through the emulator's input method (as the native TextBox reads it). */
	static void keypad(int keyCode) {
		Phone.keypad(keyCode);
	}

	@Test
	public void a_tambahPointSendsThePointSms() throws Exception {
		purchase(2, "BUZZME POINT budi rahasia", "Tambah poin");
	}

	@Test
	public void b_perpanjangSendsTheExpirySms() throws Exception {
		purchase(3, "BUZZME EXP budi rahasia", "Perpanjang expired date");
	}

	@Test
	public void c_inviteSendsTheInvitationToTheTypedNumber() throws Exception {
		select(4);
		Phone.press('0');
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return Phone.current() instanceof TextBox;
			}
		}, 5000));
		for (char c : "08123456789".toCharArray()) {
			keypad(c);
		}
		keypad(Phone.SOFT2); // the TextBox's OK command sits on the right soft key
		assertEquals("[08123456789]", BuzzmeSecondaryMenuTest.entries((FormField) screen()).toString());
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.SOFT1);
		waitShown("SMS: 08123456789 telah kamu ajak untuk menggunakan Buzzme");
		assertTrue(Backend.sentSms().contains("08123456789\tYuks seru-seruan chatting. Caranya ketik BUZZME kirim ke 1234 (Rp5000/bln).Tarif SMS berlaku spt biasa."));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void d_anSmsToThePhoneShowsThenTheMainMenu() throws Exception {
		Backend.sendSms(9982, "Halo dari BuzzMe");
		waitShown("BuzzMe got msg: Halo dari BuzzMe");
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenuScreen);
	}
}
