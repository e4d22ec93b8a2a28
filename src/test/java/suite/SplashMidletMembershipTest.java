package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.SplashMidletMenuTest.screen;
import static suite.SplashMidletUi.dialog;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.LoginForm;
import unnamed.MainMenu;

/** HotChat (variant C) Aktifasi, Tambah Point, Upgrade and Unsubscribe: the HTTP action answered by the stand-in's billing. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashMidletMembershipTest {
	/**
	 * Each unpaid reply ends with the action's own name: aktifasi, tambah poin or upgrade.
	 */
	static final String UNPAID = "Error: Maaf, pembayaran belum diterima. Permintaan kamu sudah dicatat: ";

	@BeforeClass
	public static void start() throws Exception {
		SplashMidletUi.start();
		// dewi stays unpaid until e, so a to c all get the UNPAID reply.
		Backend.register("dewi", "rahasia", 1);
	}

	/** Opens the row's form, fills nickname and password, presses OK; returns the reply's dialog after its OK led to the menu. */
	static String act(String row, String nick, String password) throws Exception {
		// act() expects to start from the main menu and leaves on it, so the tests can run one
		// after another.
		SplashMidletUi.menu(row);
		assertTrue(screen() instanceof LoginForm);
		SplashMidletUi.fill(nick, password);
		Phone.press(Phone.SOFT1);
		String shown = dialog();
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenu);
		return shown;
	}

	@Test
	public void a_aktifasiIsAnsweredUnpaid() throws Exception {
		assertEquals(UNPAID + "aktifasi", act("Aktifasi", "dewi", "rahasia"));
		// Each action leaves one purchase entry of the form "http <code> <nick>".
		assertTrue(Backend.purchases().contains("http a dewi"));
	}

	@Test
	public void b_tambahPointIsAnsweredUnpaid() throws Exception {
		assertEquals(UNPAID + "tambah poin", act("Tambah Point", "dewi", "rahasia"));
		assertTrue(Backend.purchases().contains("http p dewi"));
	}

	@Test
	public void c_upgradeIsAnsweredUnpaid() throws Exception {
		assertEquals(UNPAID + "upgrade", act("Upgrade", "dewi", "rahasia"));
		assertTrue(Backend.purchases().contains("http u dewi"));
	}

	@Test
	public void d_wrongPasswordIsRefused() throws Exception {
		assertEquals("Error: Username atau password salah.", act("Unsubscribe", "dewi", "salah"));
	}

	@Test
	public void e_unsubscribeStopsTheSubscription() throws Exception {
		// e runs after d (name order). The account is marked paid first, then the right password
		// is given.
		Backend.setPaid("dewi", true);
		assertEquals("Sukses: Berlangganan dewi sudah dihentikan.", act("Unsubscribe", "dewi", "rahasia"));
	}
}
