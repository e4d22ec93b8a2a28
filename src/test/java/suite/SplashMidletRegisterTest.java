package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.SplashMidletUi.dialog;
import static suite.SplashMidletMenuTest.screen;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.BaseForm;
import unnamed.Component;
import unnamed.DateField;
import unnamed.MainMenu;
import unnamed.SelectBox;

/** HotChat (variant C) Register against the stand-in server: the form's checks, a taken nickname, registration and its SMS. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashMidletRegisterTest {

	/**
	 * Kept so later tests can check that the same form instance stays on screen.
	 */
	static Component form;

	@BeforeClass
	public static void start() throws Exception {
		SplashMidletUi.start();
		Backend.register("andi", "rahasia", 0);
		SplashMidletUi.menu("Register");
		assertTrue(SplashMidletMenuTest.entries((BaseForm) screen()).get(0).startsWith("\"Selamat Datang di HotChat"));
		// SOFT1 leaves the welcome text for the form.
		Phone.press(Phone.SOFT1);
		form = screen();
		BaseForm register = (BaseForm) form;
		// These indexes are used below: 2 is Membership, 4 is the birth date, and 5 is the text
		// field typed "160".
		assertTrue(register.list.items.get(2) instanceof SelectBox && register.list.items.get(4) instanceof DateField);
	}

	static void register(String nick, String password) throws Exception {
		SplashMidletUi.fill(nick, password);
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void a_shortPasswordIsRefused() throws Exception {
		// "ra" has 2 characters, under the minimum of 3.
		register("sinta", "ra");
		assertEquals("Register Error: Nickname dan Password minimal 3 karakter.", dialog());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() == form);
	}

	@Test
	public void b_nicknameCharactersAreChecked() throws Exception {
		register("sin.ta", "rahasia");
		assertEquals("Nickname Error: Nickname hanya boleh mengandung huruf, angka dan garis bawah", dialog());
		// The screen is not checked here; c fills the same form again.
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void c_takenNicknameShowsTheServersErrorAndStaysOnTheForm() throws Exception {
		register("andi", "rahasia");
		assertEquals("Registration: Nickname andi sudah dipakai, silahkan pilih nickname lain.", dialog());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() == form);
	}

	@Test
	public void d_registersPremiumThenSendsTheRegistrationSms() throws Exception {
		SplashMidletUi.fill("sinta", "rahasia");
		// Membership: Premium; Tanggal Lahir: 15-08-1990
		for (int key : new int[] { Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.DOWN, Phone.FIRE }) {
			Phone.press(key);
		}
		// The date is typed as ddMMyyyy digits.
		Phone.keys("15081990");
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.keys("160");
		assertEquals("160", ((unnamed.TextField4) ((BaseForm) form).list.items.get(5)).getText());
		Phone.press(Phone.SOFT1);
		SplashMidletUi.waitShown("Registration: Langkah terakhir registrasi adalah mengirim sms senilai 350 rupiah untuk mendaftarkan no handphone kamu.");
		Map<String, String> account = Backend.account("sinta");
		// Premium is stored as usertype "2". The birthday is stored as epoch milliseconds.
		assertEquals("2", account.get("usertype"));
		assertEquals("15-08-1990", new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(Long.parseLong(account.get("bday")))));
		// The "buzz" store holds the registered nick.
		assertEquals("[sinta]", SplashMidletHomeUi.records("buzz").toString());
		Phone.press(Phone.SOFT1);
		SplashMidletUi.waitShown("Success: Registrasi berhasil. Silahkan menunggu sms balasan.");
		assertTrue(Backend.sentSms().contains("838\thotchatreg sinta rahasia basic"));
		// the operator answers the billing SMS in the phone's inbox; the app's own dialog stays up
		Thread.sleep(1500);
		assertEquals("Success: Registrasi berhasil. Silahkan menunggu sms balasan.", dialog());
		assertTrue(Backend.inbox().toString(), Backend.inbox().contains("838\tMaaf, pembayaran belum diterima. Permintaan kamu sudah dicatat: hotchatreg sinta rahasia basic"));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void e_theNewAccountCanLogIn() throws Exception {
		// sinta is still unpaid, so login is refused as it was for budi in the login test.
		SplashMidletUi.menu("Login");
		SplashMidletLoginTest.login("sinta", "rahasia");
		assertEquals("Login Error: Account sinta belum aktif atau masa aktif sudah habis. Silahkan perpanjang / aktifasi.", dialog());
	}
}
