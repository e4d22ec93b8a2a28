package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeMenuTest.screen;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.AlertDialog;
import unnamed.ChatScreen;
import unnamed.MainScreen;
import unnamed.MarkupParser;
import unnamed.MessageDialog;
import unnamed.Request;
import unnamed.ScreenNavigator;
import unnamed.TextLabel;

/** BuzzMe (variant A) Login against the stand-in server: field checks, unpaid, wrong password, paid. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeLoginTest {

	@BeforeClass
	public static void start() throws Exception {
		Backend.start();
		Backend.register("budi", "rahasia", 0);
		Phone.writeStores(new String[0][]);
		Phone.start("com.dream.buzzme2.Buzzme", "--rms", "file");
		BuzzmeMenuTest.waitForMainScreen();
	}

	/** Types lower-case letters, '.' and ' ' with the keypad's multi-tap, waiting out the tap time between letters of one key. */
	static void type(String text) throws InterruptedException {
		Phone.type(text);
	}

	/** Puts a nickname and password into the first two fields of a form: edits each (FIRE), moves to its end, clears, types. */
	static void fill(String nick, String password) throws InterruptedException {
		for (String text : new String[] { nick, password }) {
			Phone.press(Phone.FIRE);
			for (int i = 0; i < 24; i++) {
				Phone.press(i < 12 ? Phone.RIGHT : Phone.CLEAR);
			}
			type(text);
			Phone.press(text == nick ? Phone.DOWN : Phone.UP);
		}
	}

	/** "title: text" of the MessageDialog on the screen, once one is there. */
	static String dialog() throws Exception {
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return screen() instanceof MessageDialog;
			}
		}, 10000));
		return text(screen());
	}

	static String text(Object dialog) throws Exception {
		return label(dialog, MessageDialog.class, "titleText") + ": " + label(dialog, MessageDialog.class, "bodyText");
	}

	/** The text of a dialog's private label. */
	static String label(Object dialog, Class<?> type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return ((TextLabel) f.get(dialog)).getText();
	}

	/** The records of one of the MIDlet's record stores. */
	static List<String> records(String store) throws Exception {
		return Phone.records(store);
	}

	/** "title: text" of every MessageDialog shown since watchDialogs(), even one another screen replaced at once. */
	static final List<String> shown = Collections.synchronizedList(new ArrayList<String>());

	static void watchDialogs() {
		Thread watcher = new Thread() {
			public void run() {
				for (Object last = null, now;; last = now) {
					try {
						now = screen();
						if (now != last && now instanceof MessageDialog) {
							shown.add(text(now));
						}
						Thread.sleep(2);
					} catch (Exception e) {
						return;
					}
				}
			}
		};
		watcher.setDaemon(true);
		watcher.start();
	}

	/** Waits until a MessageDialog with this title and text has been shown. */
	static void waitShown(final String dialog) {
		assertTrue(dialog + " not in " + shown, Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return shown.contains(dialog);
			}
		}, 10000));
	}

	/** Waits until this MessageDialog has been shown and checks it is still on the screen 1.5 s later, no SMS replacing it. */
	static void staysShown(String dialog) throws Exception {
		waitShown(dialog);
		Thread.sleep(1500);
		assertEquals(dialog, dialog());
	}

	/** Opens Login from the main menu, fills nickname and password (optionally Remember) and presses Login. */
	static void login(String nick, String password, boolean remember) throws Exception {
		BuzzmeMenuTest.waitForMainScreen();
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof Request);
		fill(nick, password);
		if (remember) {
			for (int key : new int[] { Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.UP, Phone.FIRE }) {
				Phone.press(key);
			}
		}
		Phone.press(Phone.SOFT1);
	}

	/** What the XMPP stream's parser reports to its handler: <name{params}> at a tag, the text, </> at each end. */
	static String parsed(String xml) throws Exception {
		final StringBuilder b = new StringBuilder();
		new MarkupParser(new ScreenNavigator() {
			public void showScreenWithParams(String name, @SuppressWarnings("rawtypes") Hashtable params) {
				b.append('<').append(name).append(params == null ? "" : params.toString()).append('>');
			}

			public void showScreen(String text) {
				b.append(text);
			}

			public void goBack() {
				b.append("</>");
			}
		}).parse(new StringReader(xml));
		return b.toString();
	}

	@Test
	public void a_emptyPasswordIsRefused() throws Exception {
		login("budi", "", false);
		assertEquals("Login Error: Please fill Nickname and Password Field", dialog());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof Request);
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void b_nicknameCharactersAreChecked() throws Exception {
		login("bu.di", "rahasia", false);
		assertEquals("Login Error: Nickname must not contains any character beside a-z or A-Z or _", dialog());
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void c_wrongPasswordIsALoginError() throws Exception {
		login("budi", "salah", false);
		assertTrue(dialog().startsWith("Login Error: Could not login. Please check your nickname and password."));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainScreen);
	}

	@Test
	public void d_unpaidAccountGetsTheServersMessage() throws Exception {
		login("budi", "rahasia", false);
		assertEquals("Login Error: Account budi belum aktif atau masa aktif sudah habis. Silahkan perpanjang / aktifasi.", dialog());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainScreen);
		assertEquals("[budi, , false, true]", records("account").toString());
	}

	@Test
	public void e_paidAccountLogsInAndOkOpensTheChatHome() throws Exception {
		Backend.setPaid("budi", true);
		login("budi", "rahasia", true);
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return screen() instanceof AlertDialog;
			}
		}, 10000));
		AlertDialog ok = (AlertDialog) screen();
		assertEquals("Login Sukses", label(ok, AlertDialog.class, "titleLabel"));
		assertEquals("\"Selamat datang budi\"", ((TextLabel) ok.body.items.get(0)).getText());
		assertEquals("Poin kamu: 0", ((TextLabel) ok.body.items.get(2)).getText());
		assertEquals("[budi, rahasia, true, true]", records("account").toString());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof ChatScreen);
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

	@Test
	public void f_theStreamParserKeepsAnApostropheInTextAndASpacedSelfClosingTag() throws Exception {
		assertEquals("<r><b>it's</><c></></>", parsed("<r><b>it's</b><c/></r>"));
		assertEquals("<a{x=1}></>", parsed("<a x='1' />"));
	}
}
