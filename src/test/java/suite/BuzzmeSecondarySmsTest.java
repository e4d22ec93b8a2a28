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

	/**
	 * entry is the number of DOWN presses from the top entry.
	 */
	static void select(int entry) {
		for (int i = 0; i < entry; i++) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.SOFT1);
	}

	/** Waits for the app's own dialog and checks that it is still up after 1.5 s: nothing arrived on the app's port to replace it. */
	static void staysUp(String dialog) throws Exception {
		waitShown(dialog);
		Thread.sleep(1500);
		assertEquals(dialog, BuzzmeSecondaryMenuTest.dialog());
	}

	/** The operator's answer to a billing SMS went to the phone's inbox (not to the app's port). */
	static void answeredUnpaidInTheInbox(String number, String sms) throws Exception {
		assertTrue(Backend.inbox().toString(), Backend.inbox().contains(number + "\tMaaf, pembayaran belum diterima. Permintaan kamu sudah dicatat: " + sms));
	}

	/** Runs the Tambah Point (2) or Perpanjang (3) form: the SMS goes to 5555, the app's sent dialog stays, the answer is in the inbox. */
	static void purchase(int entry, String sms, String confirmation) throws Exception {
		select(entry);
		BuzzmeSecondaryMenuTest.fill("budi", "rahasia");
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.SOFT1);
		staysUp("SMS: Pengiriman SMS berhasil. " + confirmation + " sedang diproses. Silahkan menunggu sms konfirmasi");
		// Sent SMS are recorded as number, tab, text.
		assertTrue(Backend.sentSms().contains("5555\t" + sms));
		answeredUnpaidInTheInbox("5555", sms);
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	/** Presses a button of the emulated phone's keypad through the emulator's input method (as the native TextBox reads it). */
	static void keypad(int keyCode) {
		Phone.keypad(keyCode);
	}

	@Test
	public void a_tambahPointSendsThePointSms() throws Exception {
		// The point and the expiry SMS differ only in the word after BUZZME.
		purchase(2, "BUZZME POINT budi rahasia", "Tambah poin");
	}

	@Test
	public void b_perpanjangSendsTheExpirySms() throws Exception {
		purchase(3, "BUZZME EXP budi rahasia", "Perpanjang expired date");
	}

	@Test
	public void c_inviteSendsTheInvitationToTheTypedNumber() throws Exception {
		select(4);
		// After the digit key, the test waits for the native TextBox before typing the number.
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
		// The form field now holds the typed number.
		assertEquals("[08123456789]", BuzzmeSecondaryMenuTest.entries((FormField) screen()).toString());
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.SOFT1);
		waitShown("SMS: 08123456789 telah kamu ajak untuk menggunakan Buzzme");
		// The invitation goes to the typed number, not to 5555.
		assertTrue(Backend.sentSms().contains("08123456789\tYuks seru-seruan chatting. Caranya ketik BUZZME kirim ke 1234 (Rp5000/bln).Tarif SMS berlaku spt biasa."));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void d_anSmsToThePhoneShowsThenTheMainMenu() throws Exception {
		// An SMS from the backend shows in the app's own dialog, and SOFT1 then returns to the
		// menu.
		Backend.sendSms(9982, "Halo dari BuzzMe");
		waitShown("BuzzMe got msg: Halo dari BuzzMe");
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenuScreen);
	}
}
