package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeLoginTest.dialog;
import static suite.BuzzmeLoginTest.fill;
import static suite.BuzzmeLoginTest.records;
import static suite.BuzzmeLoginTest.waitShown;
import static suite.BuzzmeMenuTest.entries;
import static suite.BuzzmeMenuTest.screen;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.BaseComponent;
import unnamed.Form;
import unnamed.MainScreen;
import unnamed.TextField;

/** BuzzMe (variant A) Register against the stand-in server: the form's checks, a taken nickname, registration and its SMS. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeRegisterTest {

	static BaseComponent form;

	@BeforeClass
	public static void start() throws Exception {
		Backend.start();
		Backend.register("andi", "rahasia", 0);
		Phone.writeStores(new String[0][]);
		Phone.start("com.dream.buzzme2.Buzzme", "--rms", "file");
		BuzzmeMenuTest.waitForMainScreen();
		// The success dialog in d may be replaced at once by the next one, so dialogs are recorded
		// from here on.
		BuzzmeLoginTest.watchDialogs();
		// Register is the second menu entry; SOFT1 shows a thank-you text first, and SOFT2 leads
		// on to the form.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.SOFT1);
		assertTrue(entries((Form) screen()).get(0).startsWith("\"Thanks for register.\" BUZZ ME adalah aplikasi"));
		Phone.press(Phone.SOFT2);
		// Kept so the tests can check that errors return to this same form.
		form = screen();
		assertEquals("Nickname: ", ((TextField) ((Form) form).content.items.get(0)).label);
	}

	static void register(String nick, String password) throws Exception {
		fill(nick, password);
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void a_shortPasswordIsRefused() throws Exception {
		register("sinta", "ra");
		assertEquals("Register Error: Nickname dan Password minimal 3 karakter.", dialog());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() == form);
	}

	@Test
	public void b_nicknameCharactersAreChecked() throws Exception {
		register("sin.ta", "rahasia");
		assertEquals("Nickname Error: Nickname hanya boleh mengandung huruf, angka dan garis bawah", dialog());
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void c_takenNicknameShowsTheServersErrorAndStaysOnTheForm() throws Exception {
		register("andi", "rahasia");
		assertEquals("Registration: Nickname andi sudah dipakai, silahkan pilih nickname lain.", dialog());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() == form);
	}

	/**
	 * Named so it sorts after c_takenNickname... ('a' before 'h') and before d.
	 */
	@Test
	public void c_theFullNicknameFieldRefusesAKeyPressedTwice() throws Exception {
		fill("sintapurnama", "rahasia"); // 12 letters, as many as the field takes
		Phone.press('3');
		Phone.press('3'); // the same key within its second: refused again, the last letter kept
		assertEquals("sintapurnama", ((TextField) ((Form) form).content.items.get(0)).getText());
		Phone.press(Phone.FIRE);
	}

	@Test
	public void d_registersThenSendsTheRegistrationSms() throws Exception {
		fill("sinta", "rahasia");
		// Moves to item 4 and enters its digits directly.
		BuzzmeHome.cursor(((Form) form).content, 4);
		Phone.keys("160");
		assertEquals("160", ((TextField) ((Form) form).content.items.get(4)).getText());
		Phone.press(Phone.SOFT2);
		waitShown("Registration: Registrasi sinta berhasil. Account belum aktif sampai pembayaran diterima.");
		Phone.press(Phone.SOFT1);
		assertEquals("Registration: Langkah terakhir registrasi adalah mengirim sms senilai 350 rupiah untuk mendaftarkan no handphone kamu.", dialog());
		assertEquals("[sinta]", records("buzz").toString());
		assertEquals("[sinta]", records("pending").toString());
		Phone.press(Phone.SOFT1);
		BuzzmeLoginTest.staysShown("SMS: Pengiriman SMS berhasil. Registrasi sedang diproses. Silahkan menunggu sms konfirmasi");
		// Each sent SMS is recorded as "number<TAB>text".
		assertTrue(Backend.sentSms().contains("5555\tBUZZME REG sinta rahasia"));
		assertTrue(Backend.inbox().toString(), Backend.inbox().contains("5555\tMaaf, pembayaran belum diterima. Permintaan kamu sudah dicatat: BUZZME REG sinta rahasia"));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainScreen);
		// Once registration is pending, Register is gone from the menu.
		assertEquals("[Login, Tambah Point, Perpanjang, Invite, Help]", entries((Form) screen()).toString());
	}

	@Test
	public void e_theNewAccountCanLogIn() throws Exception {
		BuzzmeLoginTest.login("sinta", "rahasia", false);
		// The new account is not paid yet, so the login shows the server's unpaid message.
		assertEquals("Login Error: Account sinta belum aktif atau masa aktif sudah habis. Silahkan perpanjang / aktifasi.", dialog());
	}
}
