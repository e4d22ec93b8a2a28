package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.dream.buzzme2.BuzzmeLegacy;

import unnamed.AppState2;
import unnamed.BaseForm2;
import unnamed.Dialog;
import unnamed.MainMenu2;
import unnamed.OptionGroup;
import unnamed.Screen2;
import unnamed.SplashScreen4;

/** BuzzmeLegacy (i-room): splash, main menu, Help, Setting (sound saved to RMS "account"), Exit. */
public class BuzzmeLegacyMenuTest {

	static Screen2 screen() {
		return ((AppState2) Phone.current()).currentScreen;
	}

	static String entry(int i) {
		return ((OptionGroup) ((BaseForm2) screen()).itemList).textAt(i);
	}

	@Test
	public void menuHelpSettingExit() throws Exception {
		File home = Files.createTempDirectory("homeD").toFile();
		System.setProperty("user.home", home.getPath());
		Phone.start("com.dream.buzzme2.BuzzmeLegacy", "--rms", "file");
		assertTrue(Phone.waitFor(() -> Phone.current() instanceof AppState2 && screen() instanceof SplashScreen4, 3000));
		assertTrue(Phone.waitFor(() -> screen() instanceof MainMenu2, 5000));
		MainMenu2 menu = (MainMenu2) screen();
		String[] entries = { "Login", "Register", "Aktifasi", "Tambah Point", "Reg. Nomor Hp", "Invite", "Setting", "Help" };
		for (int i = 0; i < entries.length; i++) {
			assertEquals(entries[i], entry(i));
		}

		// Help (the list wraps from the first entry to the last): topics, a text, back to the menu
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		assertEquals("Registrasi", entry(0));
		assertEquals("Tarif", entry(7));
		Phone.press(Phone.FIRE);
		assertTrue(screen() instanceof Dialog);
		Field body = Dialog.class.getDeclaredField("bodyView");
		body.setAccessible(true);
		assertTrue(((unnamed.TextItem3) body.get(screen())).text.startsWith("Setelah kamu men-download aplikasi"));
		Field scroll = Dialog.class.getDeclaredField("targetScroll");
		scroll.setAccessible(true);
		int top = scroll.getInt(screen());
		Phone.tap(120, 1); // a tap at the top is no Up key, one lower no Down key
		Phone.tap(120, 6);
		assertEquals(top, scroll.getInt(screen()));
		Phone.press(Phone.SOFT1);
		assertEquals("Registrasi", entry(0));
		Phone.press(Phone.SOFT2);
		assertTrue(screen() == menu);

		// Setting: the account a Login leaves (4 records), then Sound Off and Save
		RecordStore store = RecordStore.openRecordStore("account", true);
		for (String r : new String[] { "budi", "rahasia", "true", "true" }) {
			store.addRecord(r.getBytes(), 0, r.length());
		}
		store.closeRecordStore();
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		assertTrue(screen() instanceof BaseForm2 && screen() != menu);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.SOFT2);
		assertTrue(screen() == menu);
		store = RecordStore.openRecordStore("account", false);
		assertEquals("false", new String(store.getRecord(4)));
		store.closeRecordStore();
		assertTrue(new File(home, ".microemulator/suite-null/account.rs").isFile());

		// Exit
		Phone.press(Phone.SOFT2);
		assertTrue(Phone.waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof BuzzmeLegacy), 3000));
	}
}
