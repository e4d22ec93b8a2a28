package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeSecondaryMenuTest.dialog;
import static suite.BuzzmeSecondaryMenuTest.screen;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.MainMenuScreen;
import unnamed.MessageDialog2;
import unnamed.PurchaseFlow;
import unnamed.TextLabel2;
import unnamed.ChatScreen2;

/** BuzzMe (variant B) Login against the stand-in server: field checks, unpaid, wrong password, paid. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeSecondaryLoginTest {

	@BeforeClass
	public static void start() throws Exception {
		Backend.start();
		Backend.register("budi", "rahasia", 0);
		Phone.writeStores(new String[0][]);
		Phone.start("com.dream.buzzme2.BuzzmeSecondary", "--rms", "file");
		BuzzmeSecondaryMenuTest.waitForMainMenu();
		Phone.press(Phone.SOFT1);
	}

	/** Fills the LOGIN form (nickname and password, optionally Remember) and presses Login. */
	static void login(String nick, String password, boolean remember) throws Exception {
		assertTrue(screen() instanceof PurchaseFlow);
		BuzzmeSecondaryMenuTest.fill(nick, password);
		if (remember) {
			for (int key : new int[] { Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.UP, Phone.FIRE, Phone.UP, Phone.UP }) {
				Phone.press(key);
			}
		}
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.SOFT1);
	}

	static void login(String nick, String password) throws Exception {
		login(nick, password, false);
	}

	@Test
	public void a_emptyPasswordIsRefused() throws Exception {
		login("budi", "");
		assertEquals("Login Error: Please fill Nickname and Password Field", dialog());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof PurchaseFlow);
	}

	/** In the nickname field: a letter, Delete (or Left, or Right at the end), then the letter's key again at once types a new letter. */
	@Test
	public void aa_theSameKeyAfterDeleteOrACursorMoveTypesANewLetter() throws Exception {
		java.util.List<String> typed = new java.util.ArrayList<String>();
		for (int key : new int[] { Phone.SOFT2, Phone.LEFT, Phone.RIGHT }) {
			Phone.press(Phone.FIRE);
			for (int i = 0; i < 24; i++) {
				Phone.press(i < 12 ? Phone.RIGHT : Phone.SOFT2);
			}
			Phone.keys("23");
			Phone.press(key);
			Phone.keys("3");
			Phone.press(Phone.DOWN);
			Phone.press(Phone.UP);
			typed.add(BuzzmeSecondaryMenuTest.entries((unnamed.FormField) screen()).get(0));
		}
		assertEquals("[ad, add, add]", typed.toString());
	}

	@Test
	public void b_nicknameCharactersAreChecked() throws Exception {
		login("bu.di", "rahasia");
		assertEquals("Login Error: Nickname must not contains any character beside a-z or A-Z or _", dialog());
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void c_wrongPasswordIsALoginError() throws Exception {
		login("budi", "salah");
		assertTrue(dialog().startsWith("Login Error: Could not login. Please check your nickname and password."));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void d_unpaidAccountGetsTheServersMessage() throws Exception {
		Phone.press(Phone.SOFT1);
		login("budi", "rahasia");
		assertEquals("Login Error: Account budi belum aktif atau masa aktif sudah habis. Silahkan perpanjang / aktifasi.", dialog());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals("[budi, , false, true]", BuzzmeSecondaryMenuTest.records("account").toString());
	}

	@Test
	public void e_paidAccountLogsInAndOkOpensTheChatHome() throws Exception {
		Backend.setPaid("budi", true);
		Phone.press(Phone.SOFT1);
		login("budi", "rahasia", true);
		assertEquals("[budi, rahasia, true, true]", BuzzmeSecondaryMenuTest.records("account").toString());
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return screen() instanceof MessageDialog2;
			}
		}, 10000));
		MessageDialog2 ok = (MessageDialog2) screen();
		assertEquals("Login Sukses", ok.getTitle());
		assertEquals("\"Selamat datang budi\"", ((TextLabel2) ok.content.items.get(0)).getText());
		assertEquals("Poin kamu: 0", ((TextLabel2) ok.content.items.get(2)).getText());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof ChatScreen2);
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				try {
					return "true".equals(Backend.account("budi").get("online"));
				} catch (java.io.IOException e) {
					return false;
				}
			}
		}, 5000));
	}

	/** The XMPP stream's parser (XmppConnection2 feeds it): an apostrophe in text, a space before a tag's closing slash. */
	@Test
	public void f_xmppParserKeepsApostrophesAndSpacedSelfClosingTags() throws Exception {
		final StringBuilder events = new StringBuilder();
		unnamed.Navigator recorder = new unnamed.Navigator() {
			public void openScreenWithParams(String tag, java.util.Hashtable params) {
				events.append("<" + tag + (params == null ? "" : " " + params) + ">");
			}

			public void openScreen(String text) {
				events.append(text);
			}

			public void goBack() {
				events.append("</>");
			}
		};
		new unnamed.XmlParser(recorder).parse(new java.io.StringReader("<r><b>it's</b><c/></r>"));
		assertEquals("<r><b>it's</><c></></>", events.toString());
		events.setLength(0);
		new unnamed.XmlParser(recorder).parse(new java.io.StringReader("<a x='1' />"));
		assertEquals("<a {x=1}></>", events.toString());
	}
}
