package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

import unnamed.AppState2;
import unnamed.BaseForm2;
import unnamed.BaseScreen;
import unnamed.ButtonItem;
import unnamed.Dialog;
import unnamed.MainMenu2;
import unnamed.OptionGroup;
import unnamed.Screen2;
import unnamed.TextItem3;

/** What the BuzzmeLegacy (i-room) job tests share: start with the stand-ins, the menu, multi-tap typing, dialogs. */
class BuzzmeLegacyUi {
	/** How the stand-in's billing answers a purchase by SMS or HTTP action. */
	static final String UNPAID = "Maaf, pembayaran belum diterima. Permintaan kamu sudah dicatat: ";
	private static final String[] KEYS = { " 0", ".1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9" };

	static void start() throws Exception {
		Backend.start();
		Phone.start("com.dream.buzzme2.BuzzmeLegacy");
		assertTrue(Phone.waitFor(() -> Phone.current() instanceof AppState2 && screen() instanceof MainMenu2, 15000));
	}

	static Screen2 screen() {
		return ((AppState2) Phone.current()).currentScreen;
	}

	/** Waits for the main menu, moves down to the entry and selects it. */
	static void menu(String entry) {
		assertTrue(Phone.waitFor(() -> screen() instanceof MainMenu2, 5000));
		OptionGroup list = (OptionGroup) ((BaseForm2) screen()).itemList;
		while (!entry.equals(list.textAt(list.selectedIndex))) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.FIRE);
	}

	/** Types lower-case letters, digits and '.' with the keypad's multi-tap (digits straight in a numeric field). */
	static void type(String s) throws InterruptedException {
		int last = -1;
		for (char c : s.toCharArray()) {
			for (int k = 0; k < KEYS.length; k++) {
				int n = KEYS[k].indexOf(c);
				if (n >= 0) {
					if (k == last) {
						Thread.sleep(1100);
					}
					for (int i = 0; i <= n; i++) {
						Phone.press('0' + k);
					}
					last = k;
					break;
				}
			}
		}
	}

	/** Presses keys of the emulated keypad through the emulator's input method, as a native TextBox reads them. */
	static void keypad(int... keyCodes) {
		J2SEInputMethod input = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
		for (int key : keyCodes) {
			for (Object b : DeviceFactory.getDevice().getButtons()) {
				if (((J2SEButton) b).getKeyCode() == key) {
					input.buttonPressed((J2SEButton) b, key > 0 ? (char) key : 0);
					input.buttonReleased((J2SEButton) b, key > 0 ? (char) key : 0);
					Phone.sync();
				}
			}
		}
	}

	/** The text in the current form's field i. */
	static String field(int i) {
		return ((BaseScreen) ((BaseForm2) screen()).itemList.getItem(i)).getText();
	}

	/** The text of the Dialog shown. */
	static String body() {
		return text("bodyView");
	}

	private static String text(String name) {
		try {
			return ((TextItem3) get(Dialog.class, name, screen())).text;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The title bar text of a form screen. */
	static String title(Screen2 form) throws Exception {
		return ((TextItem3) get(ButtonItem.class, "label", get(BaseForm2.class, "titleBar", form))).text;
	}

	private static Object get(Class<?> c, String name, Object o) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** The first n different Dialogs shown from now (within 8 s), each "title: text": they may replace each other at once. */
	static List<String> dialogs(int n) throws InterruptedException {
		List<String> seen = new ArrayList<String>();
		for (long end = System.currentTimeMillis() + 8000; seen.size() < n && System.currentTimeMillis() < end; Thread.sleep(5)) {
			String shown = screen() instanceof Dialog ? text("titleView") + ": " + text("bodyView") : null;
			if (shown != null && !seen.contains(shown)) {
				seen.add(shown);
			}
		}
		return seen;
	}

	/** Waits for a Dialog with this title. */
	static void dialog(String title) {
		Phone.waitFor(() -> screen() instanceof Dialog && title.equals(text("titleView")), 8000);
		assertEquals(title, screen() instanceof Dialog ? text("titleView") : screen().getClass().getName());
	}
}
