package suite;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseForm;
import unnamed.Component;
import unnamed.DialogBox;
import unnamed.LabelItem;
import unnamed.MainMenu;

/** What the SplashMidlet (HotChat) job tests share: start with the stand-ins, the menu, the forms, dialogs (typing: SplashMidletHomeUi). */
class SplashMidletUi {
	/** "title: text" of every DialogBox shown since start(), even one another screen replaced at once. */
	static final List<String> shown = Collections.synchronizedList(new ArrayList<String>());

	/** Starts the stand-ins and HotChat with an empty record store and waits for the main menu. */
	static void start() throws Exception {
		Backend.start();
		Phone.writeStores(new String[0][]);
		Phone.start("com.dream.buzzme2.SplashMidlet", "--rms", "file");
		Thread watcher = new Thread() {
			public void run() {
				// Compares screen objects by identity, so a dialog that stays up is recorded once.
				// Polling every 2 ms also catches one replaced at once.
				for (Component last = null, now;; last = now) {
					now = SplashMidletMenuTest.screen();
					if (now != last && now instanceof DialogBox) {
						shown.add(text(now));
					}
					try {
						Thread.sleep(2);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		// A daemon, so the endless loop does not keep the JVM alive after the tests.
		watcher.setDaemon(true);
		watcher.start();
		SplashMidletMenuTest.waitForScreen(MainMenu.class);
	}

	/** Selects a main menu row by its title, from the menu. */
	static void menu(String row) {
		SplashMidletMenuTest.waitForScreen(MainMenu.class);
		// A missing row gives indexOf -1, so no DOWN is pressed and SOFT1 picks the first row.
		for (int i = SplashMidletMenuTest.entries((BaseForm) SplashMidletMenuTest.screen()).indexOf(row); i > 0; i--) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.SOFT1);
	}

	/** Puts the texts into the form's first fields: enters each, moves to its end, deletes what is there, types, goes down. */
	static void fill(String... texts) throws InterruptedException {
		for (String text : texts) {
			Phone.press(Phone.FIRE);
			// 20 RIGHT then 20 CLEAR empties a field only if its text is at most 20 characters.
			for (int i = 0; i < 40; i++) {
				Phone.press(i < 20 ? Phone.RIGHT : Phone.CLEAR);
			}
			SplashMidletHomeUi.type(text);
			Phone.press(Phone.DOWN);
		}
		// Goes back to the first field, so the caller starts where it began.
		for (int i = 0; i < texts.length; i++) {
			Phone.press(Phone.UP);
		}
	}

	static String text(Component dialog) {
		try {
			return label(dialog, "titleText") + ": " + label(dialog, "bodyText");
		} catch (Exception e) {
			// A missing field or wrong type fails the test instead of being swallowed.
			throw new AssertionError(e);
		}
	}

	private static String label(Component dialog, String name) throws Exception {
		// Reads private fields by name, so a rename in DialogBox breaks this.
		Field f = DialogBox.class.getDeclaredField(name);
		f.setAccessible(true);
		return ((LabelItem) f.get(dialog)).text;
	}

	/** "title: text" of the DialogBox on the screen, once one is there. */
	static String dialog() {
		SplashMidletMenuTest.waitForScreen(DialogBox.class);
		return text(SplashMidletMenuTest.screen());
	}

	/** Waits until a DialogBox with this title and text has been shown. */
	static void waitShown(final String dialog) {
		assertTrue(dialog + " not in " + shown, Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return shown.contains(dialog);
			}
		}, 10000));
	}
}
