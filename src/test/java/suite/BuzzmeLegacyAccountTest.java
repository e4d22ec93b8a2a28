package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeLegacyUi.*;

import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.AppState2;
import unnamed.BaseForm2;
import unnamed.MainMenu2;

/** i-room account jobs of the main menu against the stand-ins: Aktifasi, Tambah Point, Reg. Nomor Hp, Invite, an incoming SMS. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeLegacyAccountTest {
	/**
	 * Tests run in name order on one phone, and b_ relies on the nickname a_ entered.
	 */
	@BeforeClass
	public static void startPhone() throws Exception {
		start();
		Backend.register("budi", "rahasia", 0);
	}

	@Test
	public void a_aktifasiUnpaid() throws Exception {
		menu("Aktifasi");
		type("budi");
		Phone.press(Phone.DOWN);
		type("rahasia");
		Phone.press(Phone.SOFT1);
		dialog("Error");
		// A refused job answers with UNPAID followed by the job's name, and the purchase is still
		// recorded.
		assertEquals(UNPAID + "aktifasi", body());
		assertTrue(Backend.purchases().contains("http a budi"));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenu2);
	}

	@Test
	public void b_tambahPointRefused() throws Exception {
		menu("Tambah Point");
		assertEquals("budi", field(0));
		Phone.press(Phone.DOWN);
		// A wrong password is refused before any purchase is recorded.
		type("x");
		Phone.press(Phone.SOFT1);
		dialog("Error");
		assertEquals("Username atau password salah.", body());
		Phone.press(Phone.SOFT1);
		// The reopened form keeps its fields. FIRE and CLEAR on the password field get past the
		// password check, as the unpaid answer rather than the wrong-password one shows.
		menu("Tambah Point");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.CLEAR);
		Phone.press(Phone.SOFT1);
		dialog("Error");
		assertEquals(UNPAID + "tambah poin", body());
		assertTrue(Backend.purchases().contains("http p budi"));
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void c_regNomorHp() throws Exception {
		menu("Reg. Nomor Hp");
		Phone.press(Phone.SOFT1);
		dialog("SMS");
		assertEquals("SMS terkirim.", body());
		assertTrue(Backend.sentSms().contains("9386\tREGMSISDN budi rahasia"));
		staysUp(); // the operator answers in the phone's inbox, not over the app's dialog
		assertTrue(Backend.inbox().contains("9386\t" + UNPAID + "REGMSISDN budi rahasia"));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenu2);
	}

	@Test
	public void d_invite() throws Exception {
		menu("Invite");
		assertEquals("budi", field(0));
		Phone.press(Phone.DOWN);
		// The first digit only opens the phone's TextBox and is not kept, so all five digits are
		// keyed inside it.
		Phone.press('0');
		assertTrue(Phone.waitFor(() -> Phone.current() instanceof TextBox, 3000));
		keypad('0', '8', '1', '2', '9');
		assertEquals("08129", ((TextBox) Phone.current()).getString());
		// SOFT2 leaves the editor, and the number stays in the form.
		keypad(Phone.SOFT2);
		assertTrue(Phone.waitFor(() -> Phone.current() instanceof AppState2, 3000));
		assertEquals("08129", field(1));
		Phone.press(Phone.UP); // back to Nickname, the phone's editor stays closed
		assertTrue(Phone.current() instanceof AppState2);
		assertEquals(0, ((BaseForm2) screen()).itemList.selectedIndex);
		Phone.press(Phone.SOFT1);
		dialog("Sukses");
		assertEquals("Undangan sudah dikirim ke 08129.", body());
		assertTrue(Backend.sentSms().stream().anyMatch(l -> l.startsWith("08129\tbudi ")));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenu2);
	}

	@Test
	public void e_incomingSms() throws Exception {
		menu("Setting");
		// The SMS arrives while Setting is open, and dismissing its dialog lands on the main menu.
		Backend.sendSms(4766, "Poin kamu bertambah 500");
		dialog("i-room got msg");
		assertEquals("Poin kamu bertambah 500", body());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenu2);
	}
}
