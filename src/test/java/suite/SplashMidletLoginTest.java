package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.SplashMidletUi.dialog;
import static suite.SplashMidletMenuTest.screen;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.BuzzMeCanvas;
import unnamed.LabelItem;
import unnamed.ListDialog;
import unnamed.LoginForm;
import unnamed.MainMenu;
import unnamed.XmlParser2;

/** HotChat (variant C) Login against the stand-in server: field checks, wrong password, unpaid, paid; the XMPP stream's parser. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashMidletLoginTest {

	/**
	 * The tests run in name order and share one LoginForm. a and b stay on the form, c leaves it,
	 * and d and e open it again.
	 */
	@BeforeClass
	public static void start() throws Exception {
		SplashMidletUi.start();
		Backend.register("budi", "rahasia", 0);
		SplashMidletUi.menu("Login");
	}

	/** Fills the LOGIN form and presses Login. */
	static void login(String nick, String password) throws Exception {
		assertTrue(screen() instanceof LoginForm);
		SplashMidletUi.fill(nick, password);
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void a_emptyPasswordIsRefused() throws Exception {
		login("budi", "");
		assertEquals("Login Error: Please fill Nickname and Password Field", dialog());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof LoginForm);
	}

	@Test
	public void b_nicknameCharactersAreChecked() throws Exception {
		// The '.' is refused. Nothing checks the screen afterwards; c fills the same form again.
		login("bu.di", "rahasia");
		assertEquals("Login Error: Nickname must not contains any character beside a-z or A-Z or _", dialog());
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void c_wrongPasswordIsALoginError() throws Exception {
		login("budi", "salah");
		assertTrue(dialog().startsWith("Login Error: Could not login. Please check your nickname and password."));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void d_unpaidAccountGetsTheServersMessage() throws Exception {
		SplashMidletUi.menu("Login");
		SplashMidletUi.fill("budi", "rahasia");
		for (int key : new int[] { Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.UP, Phone.FIRE }) { // Remember
			Phone.press(key);
		}
		Phone.press(Phone.SOFT1);
		assertEquals("Login Error: Account budi belum aktif atau masa aktif sudah habis. Silahkan perpanjang / aktifasi.", dialog());
		// The account is remembered even though the login is refused. The record holds the nick,
		// the password and "true", "true", "50".
		assertEquals("[budi, rahasia, true, true, 50]", SplashMidletHomeUi.records("account").toString());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenu);
	}

	@Test
	public void e_paidAccountLogsInAndOkOpensTheChatHome() throws Exception {
		Backend.setPaid("budi", true);
		SplashMidletUi.menu("Login");
		// No fill is needed: the form comes up with the account d remembered, now paid.
		Phone.press(Phone.SOFT1);
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return screen() instanceof ListDialog;
			}
		}, 10000));
		ListDialog ok = (ListDialog) screen();
		assertEquals("Login Sukses", ok.getTitle());
		assertEquals("\"Selamat datang budi\"", ((LabelItem) ok.list.items.get(0)).text);
		// Row 1 of the dialog sits between these two and is not checked.
		assertEquals("Poin kamu: 0", ((LabelItem) ok.list.items.get(2)).text);
		Phone.press(Phone.SOFT1); // Option: its menu holds OK
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof BuzzMeCanvas);
		assertTrue(Phone.waitFor(new Phone.Condition() { // the presence follows the roster's reply
			public boolean holds() {
				try {
					return "true".equals(Backend.account("budi").get("online"));
				} catch (java.io.IOException e) {
					return false;
				}
			}
		}, 5000));
	}

	/** What XmlParser2 reports to its handler (as XmppStream gets it), one line per call; blank text left out. */
	static String parse(String xml) throws Exception {
		final StringBuilder b = new StringBuilder();
		new XmlParser2(new unnamed.Listener() {
			public void startElement(String name, java.util.Hashtable attributes) {
				// The attributes print through Hashtable.toString, so x='1' shows as "{x=1}". null
				// prints nothing.
				b.append("<").append(name).append(attributes == null ? "" : " " + attributes).append(">\n");
			}

			public void characters(String text) {
				// Whitespace-only text makes no line, so the expected output lists only real text.
				b.append(text.trim().isEmpty() ? "" : text + "\n");
			}

			public void endElement() {
				b.append("end\n");
			}
		}).parse(new java.io.StringReader(xml));
		return b.toString();
	}

	@Test
	public void f_xmppParserKeepsTagsAfterAnApostropheAndReadsASpacedEmptyTag() throws Exception {
		// The apostrophe in "it's" must not start a quoted value. Both <c/> and "<a x='1' />" must
		// give a start followed by an end.
		assertEquals("<r>\n<b>\nit's\nend\n<c>\nend\nend\n", parse("<r><b>it's</b><c/></r>"));
		assertEquals("<a {x=1}>\nend\n", parse("<a x='1' />"));
	}
}
