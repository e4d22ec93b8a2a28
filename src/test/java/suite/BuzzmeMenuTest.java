package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;


import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.dream.buzzme2.Buzzme;

import unnamed.BaseComponent;
import unnamed.Form;
import unnamed.MainScreen;
import unnamed.SplashScreen;
import unnamed.TextField;
import unnamed.TextItem2;

/** BuzzMe (variant A) from its start to the main menu, Help, the stored account and Exit, in one run. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeMenuTest {

	/**
	 * Captured right after start, before the splash gives way to the menu.
	 */
	static BaseComponent firstScreen;


	/**
	 * The current screen of the app; the other test classes share it.
	 */
	static BaseComponent screen() {
		return Buzzme.mainCanvas.currentScreen;
	}

	static List<String> entries(Form form) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < form.content.items.size; i++) {
			Object item = form.content.items.get(i);
			// null for any other item type, so the indexes still match the form's items.
			texts.add(item instanceof TextField ? ((TextField) item).getText() : item instanceof TextItem2 ? ((TextItem2) item).getText() : null);
		}
		return texts;
	}

	static void waitForMainScreen() {
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return screen() instanceof MainScreen;
			}
		}, 10000));
	}

	@BeforeClass
	public static void start() throws Exception {
		// An account is stored in advance, so c can check that the Login form is filled from it.
		Phone.writeStores(new String[][] { { "account", "alice", "secret1", "true", "true" } });
		Phone.start("com.dream.buzzme2.Buzzme", "--rms", "file");
		firstScreen = screen();
	}

	@Test
	public void a_splashThenMainMenu() {
		assertTrue(firstScreen instanceof SplashScreen);
		waitForMainScreen();
		assertEquals("[Login, Register, Tambah Point, Perpanjang, Invite, Help]", entries((Form) screen()).toString());
	}

	@Test
	public void b_helpShowsTextAndBackReturns() {
		BaseComponent menu = screen();
		// Five DOWN presses move from Login to Help, the sixth entry.
		for (int i = 0; i < 5; i++) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.SOFT1);
		assertTrue(entries((Form) screen()).get(0).startsWith("Untuk mulai mengakses BuzzMe pilih Login."));
		Phone.press(Phone.SOFT2);
		assertTrue(screen() == menu);
	}

	@Test
	public void c_loginShowsTheStoredAccount() {
		// Assumes the menu kept its cursor on Help after b; five UP presses bring it back to
		// Login.
		for (int i = 0; i < 5; i++) {
			Phone.press(Phone.UP);
		}
		Phone.press(Phone.FIRE);
		List<String> fields = entries((Form) screen());
		assertEquals("alice", fields.get(0));
		assertEquals("secret1", fields.get(1));
		Phone.press(Phone.SOFT2);
		waitForMainScreen();
	}

	@Test
	public void d_exitEndsTheMidlet() {
		// Exit is SOFT2 on the main menu, so this test has to run last.
		assertTrue(MIDletBridge.getCurrentMIDlet() == Buzzme.instance);
		Phone.press(Phone.SOFT2);
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return MIDletBridge.getCurrentMIDlet() != Buzzme.instance;
			}
		}, 5000));
	}
}
