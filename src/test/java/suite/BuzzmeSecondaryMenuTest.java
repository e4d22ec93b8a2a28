package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.dream.buzzme2.BuzzmeSecondary;

import unnamed.ChoiceItem;
import unnamed.ConfirmDialog;
import unnamed.FormField;
import unnamed.MainMenuScreen;
import unnamed.Screen;
import unnamed.SplashScreen2;
import unnamed.TextField3;
import unnamed.TextLabel2;

/** BuzzMe (variant B) from its start to the main menu, Help, the stored account and Exit, in one run. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeSecondaryMenuTest {

	/**
	 * The first screen is captured right after the start, before the splash gives way to the menu.
	 */
	static Screen firstScreen;

	/** The records of a store of the suite, as the next start of the MIDlet reads them. */
	static List<String> records(String store) throws Exception {
		return Phone.records(store);
	}

	static Screen screen() {
		return BuzzmeSecondary.mainCanvas.view;
	}

	static List<String> entries(FormField form) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < form.field.items.count; i++) {
			// Items of any other kind give null.
			Object item = form.field.items.get(i);
			texts.add(item instanceof ChoiceItem ? ((ChoiceItem) item).getText() : item instanceof TextField3 ? ((TextField3) item).getText()
					: item instanceof TextLabel2 ? ((TextLabel2) item).getText() : null);
		}
		return texts;
	}

	/** Types lower-case letters, '.' and ' ' with the keypad's multi-tap, waiting out the tap time between letters of one key. */
	static void type(String text) throws InterruptedException {
		Phone.type(text);
	}

	/** Puts a nickname and password into the first two fields of a form: enters each, moves to its end, deletes, types. */
	static void fill(String nick, String password) throws InterruptedException {
		for (String text : new String[] { nick, password }) {
			// Twelve RIGHT presses then twelve SOFT2 presses clear up to 12 existing characters
			// before typing.
			Phone.press(Phone.FIRE);
			for (int i = 0; i < 24; i++) {
				Phone.press(i < 12 ? Phone.RIGHT : Phone.SOFT2);
			}
			type(text);
			// DOWN after the nickname reaches the password field, and UP after the password
			// returns to the first field. The compare is by reference, so the same String object
			// passed as both values gives DOWN twice.
			Phone.press(text == nick ? Phone.DOWN : Phone.UP);
		}
	}

	/** The title and text a ConfirmDialog shows, once one is on the screen. */
	static String dialog() throws Exception {
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return screen() instanceof ConfirmDialog;
			}
		}, 10000));
		return label("titleText") + ": " + label("bodyText");
	}

	private static String label(String name) throws Exception {
		return label(screen(), name);
	}

	private static String label(Screen dialog, String name) throws Exception {
		Field f = ConfirmDialog.class.getDeclaredField(name);
		f.setAccessible(true);
		return ((TextLabel2) f.get(dialog)).getText();
	}

	/** "title: text" of every ConfirmDialog shown since watchDialogs(), even one another screen replaced at once. */
	static final List<String> shown = Collections.synchronizedList(new ArrayList<String>());

	static void watchDialogs() {
		Thread watcher = new Thread() {
			public void run() {
				// Polls every 2 ms and records a ConfirmDialog only when the screen object
				// changes, so one dialog staying on screen is added once.
				for (Screen last = null, now;; last = now) {
					try {
						now = screen();
						if (now != last && now instanceof ConfirmDialog) {
							shown.add(label(now, "titleText") + ": " + label(now, "bodyText"));
						}
						Thread.sleep(2);
					} catch (Exception e) {
						// Any exception, including an interrupt during the sleep, ends the
						// watcher.
						return;
					}
				}
			}
		};
		// A daemon thread, so the endless watcher does not keep the JVM running.
		watcher.setDaemon(true);
		watcher.start();
	}

	/** Waits until a ConfirmDialog with this title and text has been shown. */
	static void waitShown(final String dialog) {
		assertTrue(dialog + " not in " + shown, Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return shown.contains(dialog);
			}
		}, 10000));
	}

	static void waitForMainMenu() {
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return screen() instanceof MainMenuScreen;
			}
		}, 10000));
	}

	@BeforeClass
	public static void start() throws Exception {
		// The stored account is alice/secret1, with the Remember and sound flags true, and the
		// login form is checked to show it.
		Phone.writeStores(new String[][] { { "account", "alice", "secret1", "true", "true" } });
		Phone.start("com.dream.buzzme2.BuzzmeSecondary", "--rms", "file");
		firstScreen = screen();
	}

	@Test
	public void a_splashThenMainMenu() {
		assertTrue(firstScreen instanceof SplashScreen2);
		waitForMainMenu();
		assertEquals("[Login, Register, Tambah Point, Perpanjang, Invite, Help]", entries((FormField) screen()).toString());
	}

	@Test
	public void b_helpShowsTextAndBackReturns() {
		Screen menu = screen();
		// Help is the sixth entry, five steps down from Login.
		for (int i = 0; i < 5; i++) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.SOFT1);
		assertTrue(entries((FormField) screen()).get(0).startsWith("Untuk mulai mengakses BuzzMe pilih Login."));
		Phone.press(Phone.SOFT2);
		assertTrue(screen() == menu);
	}

	@Test
	public void c_loginShowsTheStoredAccount() {
		for (int i = 0; i < 5; i++) {
			Phone.press(Phone.UP);
		}
		Phone.press(Phone.SOFT1);
		List<String> fields = entries((FormField) screen());
		assertEquals("alice", fields.get(0));
		assertEquals("secret1", fields.get(1));
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.SOFT1);
		waitForMainMenu();
	}

	@Test
	public void d_exitEndsTheMidlet() {
		assertTrue(MIDletBridge.getCurrentMIDlet() == BuzzmeSecondary.instance);
		// SOFT2 on the main menu exits the MIDlet.
		Phone.press(Phone.SOFT2);
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return MIDletBridge.getCurrentMIDlet() != BuzzmeSecondary.instance;
			}
		}, 5000));
	}
}
