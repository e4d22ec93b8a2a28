package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Config;
import org.microemu.app.util.FileRecordStoreManager;

import com.dream.buzzme2.BuzzmeSecondary;

import unnamed.ChoiceItem;
import unnamed.FormField;
import unnamed.MainMenuScreen;
import unnamed.Screen;
import unnamed.SplashScreen2;
import unnamed.TextField3;
import unnamed.TextLabel2;

/** BuzzMe (variant B) from its start to the main menu, Help, the stored account and Exit, in one run. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeSecondaryMenuTest {

	static Screen firstScreen;

	/** Writes RMS stores of the suite started by class name (suite-null) under a fresh user.home. */
	static void writeStores(String[][] stores) throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("buzzme2").toString());
		FileRecordStoreManager files = new FileRecordStoreManager() {
			protected File getSuiteFolder() {
				return new File(Config.getConfigPath(), "suite-null");
			}
		};
		files.init(null);
		for (String[] store : stores) {
			RecordStore rs = files.openRecordStore(store[0], true);
			for (int i = 1; i < store.length; i++) {
				rs.addRecord(store[i].getBytes(), 0, store[i].length());
			}
			rs.closeRecordStore();
		}
	}

	static Screen screen() {
		return BuzzmeSecondary.mainCanvas.view;
	}

	static List<String> entries(FormField form) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < form.field.items.count; i++) {
			Object item = form.field.items.get(i);
			texts.add(item instanceof ChoiceItem ? ((ChoiceItem) item).getText() : item instanceof TextField3 ? ((TextField3) item).getText()
					: item instanceof TextLabel2 ? ((TextLabel2) item).getText() : null);
		}
		return texts;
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
		writeStores(new String[][] { { "account", "alice", "secret1", "true", "true" } });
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
		Phone.press(Phone.SOFT2);
		assertTrue(Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return MIDletBridge.getCurrentMIDlet() != BuzzmeSecondary.instance;
			}
		}, 5000));
	}
}
