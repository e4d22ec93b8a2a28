package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeLoginTest.fill;
import static suite.BuzzmeLoginTest.staysShown;
import static suite.BuzzmeLoginTest.waitShown;
import static suite.BuzzmeMenuTest.entries;
import static suite.BuzzmeMenuTest.screen;

import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.Form;
import unnamed.MainScreen;

/** BuzzMe (variant A) jobs that go by SMS through the stand-in gateway: Tambah Point, Perpanjang, Invite and an SMS to the phone. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeSmsTest {

	@BeforeClass
	public static void start() throws Exception {
		// The backend is up and the account registered before the MIDlet starts, so the MIDlet's
		// first requests find them.
		Backend.start();
		Backend.register("budi", "rahasia", 0);
		Phone.start("com.dream.buzzme2.Buzzme");
		BuzzmeMenuTest.waitForMainScreen();
		// Dialog watching starts only once the main screen is up.
		BuzzmeLoginTest.watchDialogs();
	}

	/**
	 * Counts DOWN presses from the first entry, so the main menu must show with its first entry
	 * focused; entry 0 selects the first.
	 */
	static void select(int entry) {
		BuzzmeMenuTest.waitForMainScreen();
		for (int i = 0; i < entry; i++) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.SOFT1);
	}

	/**
	 * Runs the Tambah Point (2) or Perpanjang (3) form: the phone sends the SMS and its own "sent" dialog stays up; the
	 * operator's unpaid answer goes to the phone's inbox, not to the app's port.
	 */
	static void purchase(int entry, String sms, String confirmation) throws Exception {
		select(entry);
		fill("budi", "rahasia");
		Phone.press(Phone.SOFT1);
		staysShown("SMS: Pengiriman SMS berhasil. " + confirmation + " sedang diproses. Silahkan menunggu sms konfirmasi");
		// Sent messages are kept as "number<tab>text". 5555 is the number both purchase SMS go to,
		// and the number the answer comes from.
		assertTrue(Backend.sentSms().contains("5555\t" + sms));
		assertTrue(Backend.inbox().toString(), Backend.inbox().contains("5555\tMaaf, pembayaran belum diterima. Permintaan kamu sudah dicatat: " + sms));
		// The sent dialog stays until this press, which returns to the main menu.
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainScreen);
	}

	/** Presses buttons of the emulated keypad through the emulator's input method, as the native TextBox reads them. */
	static void keypad(String keys) {
		for (char key : keys.toCharArray()) {
			// Only 'R' is mapped. Every other character goes as its own key code, so digits reach
			// the keypad as '0' to '9'.
			Phone.keypad(key == 'R' ? Phone.SOFT2 : key);
		}
	}

	@Test
	public void a_tambahPointSendsThePointSmsAndItsDialogStays() throws Exception {
		purchase(2, "BUZZME POINT budi rahasia", "Tambah poin");
	}

	@Test
	public void b_perpanjangSendsTheExpirySmsAndItsDialogStays() throws Exception {
		purchase(3, "BUZZME EXP budi rahasia", "Perpanjang expired date");
	}

	@Test
	public void c_inviteSendsTheInvitationToTheTypedNumber() throws Exception {
		select(4);
		// On the invite form, '0' opens the native TextBox for the number.
		Phone.press('0');
		assertTrue(Phone.current() instanceof TextBox);
		keypad("08123456789R"); // R: the right soft key, where the TextBox's OK command sits
		assertEquals("[08123456789]", entries((Form) screen()).toString());
		Phone.press(Phone.SOFT1);
		waitShown("SMS: 08123456789 telah kamu ajak untuk menggunakan Buzzme");
		assertTrue(Backend.sentSms().contains("08123456789\tYuks seru-seruan chatting. Caranya ketik BUZZME kirim ke 1234 (Rp5000/bln).Tarif SMS berlaku spt biasa."));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainScreen);
	}

	@Test
	public void d_anSmsToThePhoneShowsThenTheMainMenu() throws Exception {
		// Delivered to port 9982, where the app listens; its text appears in the dialog below.
		Backend.sendSms(9982, "Halo dari BuzzMe");
		waitShown("BuzzMe got msg: Halo dari BuzzMe");
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainScreen);
	}
}
