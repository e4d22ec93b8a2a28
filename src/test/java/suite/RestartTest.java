package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.AccountStore;
import unnamed.AppConfig;
import unnamed.AppData;
import unnamed.AppState2;
import unnamed.MainMenu;
import unnamed.MainMenu2;
import unnamed.MainMenuScreen;
import unnamed.SplashScreen;
import unnamed.Settings;
import unnamed.SmsListener;
import unnamed.SplashScreen2;
import unnamed.SplashScreen3;
import unnamed.SplashScreen4;

/**
 * In one JVM each MIDlet is started, left with Exit and started again: Exit cleans its classes' static state
 * through ClassManager, and the next start sets them up again and reloads the settings from the record store.
 */
public class RestartTest {

	static void exit() {
		// Taken before the press, so the wait can tell a new MIDlet, or none, from this one.
		final Object midlet = MIDletBridge.getCurrentMIDlet();
		// SOFT2 carries Exit on the first screen of each MIDlet here.
		Phone.press(Phone.SOFT2);
		assertTrue(Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet, 5000));
	}

	@Test
	public void eachMidletStartsAfresh() throws Exception {
		// One record per field, in the order the account store reads them.
		Phone.writeStores(new String[][] { { "account", "alice", "secret1", "true", "true" } });
		// Two runs each: the second start proves Exit cleared the static state and the settings
		// came back from the store.
		for (int run = 0; run < 2; run++) {
			Phone.start("com.dream.buzzme2.Buzzme", "--rms", "file");
			assertTrue(BuzzmeMenuTest.screen() instanceof SplashScreen);
			BuzzmeMenuTest.waitForMainScreen();
			assertEquals("alice", AccountStore.accountId);
			exit();
			// The state is cleared after Exit returns, so this waits instead of checking at once.
			assertTrue(Phone.waitFor(() -> AccountStore.accountId == null && SmsListener.instance == null, 3000));
		}
		for (int run = 0; run < 2; run++) {
			Phone.start("com.dream.buzzme2.BuzzmeSecondary", "--rms", "file");
			assertTrue(BuzzmeSecondaryMenuTest.screen() instanceof SplashScreen2);
			BuzzmeSecondaryMenuTest.waitForMainMenu();
			assertEquals("alice", AppConfig.nickname);
			exit();
			assertTrue(Phone.waitFor(() -> AppConfig.nickname == null, 3000));
		}
		// HotChat reads a fifth record, so its store gets one more field. The block after it
		// writes the four-field store again.
		Phone.writeStores(new String[][] { { "account", "alice", "secret1", "true", "true", "50" } }); // HotChat's 5 records
		for (int run = 0; run < 2; run++) {
			Phone.start("com.dream.buzzme2.SplashMidlet", "--rms", "file");
			assertTrue(SplashMidletMenuTest.screen() instanceof SplashScreen3);
			SplashMidletMenuTest.waitForScreen(MainMenu.class);
			assertEquals("alice", Settings.nickname);
			exit();
			assertTrue(Phone.waitFor(() -> Settings.nickname == null, 3000));
		}
		Phone.writeStores(new String[][] { { "account", "alice", "secret1", "true", "true" } });
		for (int run = 0; run < 2; run++) {
			Phone.start("com.dream.buzzme2.BuzzmeLegacy", "--rms", "file");
			// This splash is waited for, not checked at once as for the other MIDlets.
			assertTrue(Phone.waitFor(() -> BuzzmeLegacyMenuTest.screen() instanceof SplashScreen4, 3000));
			assertTrue(Phone.waitFor(() -> BuzzmeLegacyMenuTest.screen() instanceof MainMenu2, 5000));
			assertEquals("alice", AppData.ownerName);
			exit();
			assertTrue(Phone.waitFor(() -> AppData.ownerName == null, 3000));
		}
	}
}
