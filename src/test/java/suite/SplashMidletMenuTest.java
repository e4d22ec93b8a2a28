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

import com.dream.buzzme2.SplashMidlet;

import unnamed.BaseForm;
import unnamed.Component;
import unnamed.LabelItem;
import unnamed.LoginForm;
import unnamed.MainMenu;
import unnamed.SplashScreen3;
import unnamed.TextField4;
import unnamed.TitledItem;

/** HotChat (variant C) from its start to the main menu, Help, the stored account (typed into by multi-tap) and Exit, in one run. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashMidletMenuTest {

	/**
	 * Taken in start() right after launch, so a can check the splash after the main menu has
	 * replaced it.
	 */
	static Component firstScreen;

	static Component screen() {
		return SplashMidlet.mainCanvas.currentComponent;
	}

	static List<String> entries(BaseForm form) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < form.list.items.size; i++) {
			Object item = form.list.items.get(i);
			texts.add(item instanceof TextField4 ? ((TextField4) item).getText() : item instanceof LabelItem ? ((LabelItem) item).text
					: item instanceof TitledItem ? ((TitledItem) item).getTitle() : null);
		}
		return texts;
	}

	static void waitForScreen(final Class<?> type) {
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return type.isInstance(screen());
			}
		}, 10000));
	}

	@BeforeClass
	public static void start() throws Exception {
		// alice is the remembered account that c expects in the Login form.
		Phone.writeStores(new String[][] { { "account", "alice", "secret1", "true", "true", "50" } });
		Phone.start("com.dream.buzzme2.SplashMidlet", "--rms", "file");
		firstScreen = screen();
	}

	@Test
	public void a_splashThenMainMenu() {
		assertTrue(firstScreen instanceof SplashScreen3);
		waitForScreen(MainMenu.class);
		// This row order fixes the key counts below: Help is 7 rows down from Login.
		assertEquals("[Login, Register, Aktifasi, Tambah Point, Upgrade, Invite, Unsubscribe, Help]", entries((BaseForm) screen()).toString());
	}

	@Test
	public void b_helpShowsTextAndBackReturns() {
		Component menu = screen();
		// 7 DOWN presses move from Login to Help, the eighth entry.
		for (int i = 0; i < 7; i++) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.SOFT1);
		assertTrue(entries((BaseForm) screen()).get(0).startsWith("Untuk mulai mengakses HOT CHAT pilih Login."));
		Phone.press(Phone.SOFT2);
		// Back returns to the same MainMenu instance, not a new one.
		assertTrue(screen() == menu);
	}

	@Test
	public void c_loginShowsTheStoredAccount() {
		// 7 UP presses go back to Login, so FIRE opens the LoginForm.
		for (int i = 0; i < 7; i++) {
			Phone.press(Phone.UP);
		}
		Phone.press(Phone.FIRE);
		assertTrue(screen() instanceof LoginForm);
		List<String> fields = entries((BaseForm) screen());
		assertEquals("alice", fields.get(0));
		assertEquals("secret1", fields.get(1));
		Phone.press(Phone.SOFT2);
		waitForScreen(MainMenu.class);
	}

	@Test
	public void d_typingGoesAfterTheStoredNicknameAndAKeyAfterDeleteOrLeftIsANewLetter() {
		Phone.press(Phone.FIRE);
		assertTrue(screen() instanceof LoginForm);
		List<String> typed = new ArrayList<String>();
		// "22" turns into 'b' after the stored "alice". CLEAR then leaves "alice". The next '2'
		// gives "alicea", not a cycle of the deleted letter. After LEFT, '2' starts another
		// letter: "aliceaa".
		Phone.keys("22"); // b
		typed.add(entries((BaseForm) screen()).get(0));
		Phone.press(Phone.CLEAR);
		Phone.press('2'); // the same key within a second
		typed.add(entries((BaseForm) screen()).get(0));
		Phone.press(Phone.LEFT);
		Phone.press('2');
		typed.add(entries((BaseForm) screen()).get(0));
		Phone.press(Phone.SOFT2);
		waitForScreen(MainMenu.class);
		assertEquals("[aliceb, alicea, aliceaa]", typed.toString());
	}

	@Test
	public void e_exitEndsTheMidlet() {
		// Exit is SOFT2 on the main menu. Once the MIDlet ends, the bridge no longer reports it as
		// current.
		assertTrue(MIDletBridge.getCurrentMIDlet() == SplashMidlet.instance);
		Phone.press(Phone.SOFT2);
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return MIDletBridge.getCurrentMIDlet() != SplashMidlet.instance;
			}
		}, 5000));
	}
}
