package suite;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Config;
import org.microemu.app.Headless;
import org.microemu.app.util.FileRecordStoreManager;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Starts a MIDlet in MicroEmulator (headless, 240x320, RMS in memory, the stand-ins' SMS handler)
 * in this JVM and presses its keys as the emulator's window does.
 */
public class Phone {

	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT1 = -6, SOFT2 = -7, CLEAR = -8;

	/** Starts the MIDlet; options (e.g. "--rms", "file") go before its class name. */
	public static void start(String midletClass, String... options) {
		String[] args = new String[7 + options.length];
		String[] fixed = { "--usesystemclassloader", "--resizableDevice", "240", "320", "--impl", "standin.sms.SmsInit" };
		System.arraycopy(fixed, 0, args, 0, fixed.length);
		System.arraycopy(options, 0, args, fixed.length, options.length);
		args[args.length - 1] = midletClass;
		Headless.main(args);
		sync();
	}

	static DisplayAccess access() {
		MIDletAccess midlet = MIDletBridge.getMIDletAccess();
		return midlet == null ? null : midlet.getDisplayAccess();
	}

	public static Displayable current() {
		return access().getCurrent();
	}

	/** Presses and releases a key, then waits until the events are handled. */
	public static void press(int keyCode) {
		access().keyPressed(keyCode);
		sync();
		DisplayAccess access = access();
		if (access != null) { // null once the key ended the MIDlet
			access.keyReleased(keyCode);
			sync();
		}
	}

	/** Touches the screen at x, y and lifts, as a click on the emulator's screen does. */
	public static void tap(int x, int y) {
		access().pointerPressed(x, y);
		access().pointerReleased(x, y);
		sync();
	}

	/** Presses each key in turn: digits, '*' and '#' as the phone's keypad. */
	public static void keys(String keys) {
		for (int i = 0; i < keys.length(); i++) {
			press(keys.charAt(i));
		}
	}

	/** Waits until the emulator's event queue has run all events put before this call. */
	public static void sync() {
		DisplayAccess access = access();
		if (access == null) {
			return;
		}
		final Object done = new Object();
		final boolean[] ran = new boolean[1];
		Display display = access.getDisplay();
		display.callSerially(new Runnable() {
			public void run() {
				synchronized (done) {
					ran[0] = true;
					done.notifyAll();
				}
			}
		});
		synchronized (done) {
			long end = System.currentTimeMillis() + 5000;
			while (!ran[0] && System.currentTimeMillis() < end) {
				try {
					done.wait(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	/** Waits up to the given time until the condition holds; returns whether it did. */
	public static boolean waitFor(Condition condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			sync();
			if (condition.holds()) {
				return true;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return condition.holds();
	}

	public interface Condition {
		boolean holds();
	}

	private static String home;

	/** Writes RMS stores (anew) of the suite started by class name (suite-null), under a fresh user.home for this JVM. */
	public static void writeStores(String[][] stores) throws Exception {
		if (home == null) {
			home = Files.createTempDirectory("buzzme").toString();
			System.setProperty("user.home", home);
		}
		FileRecordStoreManager files = new FileRecordStoreManager() {
			protected File getSuiteFolder() {
				return new File(Config.getConfigPath(), "suite-null");
			}
		};
		files.init(null);
		for (String[] store : stores) {
			if (files.listRecordStores() != null && Arrays.asList(files.listRecordStores()).contains(store[0])) {
				files.deleteRecordStore(store[0]);
			}
			RecordStore rs = files.openRecordStore(store[0], true);
			for (int i = 1; i < store.length; i++) {
				rs.addRecord(store[i].getBytes(), 0, store[i].length());
			}
			rs.closeRecordStore();
		}
	}

	/** The phone keypad's letters, key 0 to 9, as the variants' multi-tap text fields cycle through them. */
	private static final String[] LETTERS = { " 0", ".1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9" };

	private static int lastKey = -1;
	private static long lastKeyAt;

	/** Types text into the focused text field by multi-tap, as a person does: a key again only after its 1 s pause. */
	public static void type(String text) throws InterruptedException {
		for (char c : text.toCharArray()) {
			int key = 0;
			while (LETTERS[key].indexOf(c) < 0) {
				key++;
			}
			if (key == lastKey) {
				Thread.sleep(Math.max(0, lastKeyAt + 1100 - System.currentTimeMillis()));
			}
			for (int i = 0; i <= LETTERS[key].indexOf(c); i++) {
				press('0' + key);
			}
			lastKey = key;
			lastKeyAt = System.currentTimeMillis();
		}
	}

	/** Presses keys through the emulator's own keypad handling, which also reaches a native TextBox. */
	public static void keypad(int... keyCodes) {
		J2SEInputMethod input = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
		for (int key : keyCodes) {
			for (Object b : DeviceFactory.getDevice().getButtons()) {
				if (((J2SEButton) b).getKeyCode() == key) {
					input.buttonPressed((J2SEButton) b, key > 0 ? (char) key : 0);
					input.buttonReleased((J2SEButton) b, key > 0 ? (char) key : 0);
					sync();
				}
			}
		}
	}

	/** The records of a record store of the running MIDlet. */
	public static List<String> records(String store) throws Exception {
		List<String> texts = new ArrayList<String>();
		RecordStore rs = RecordStore.openRecordStore(store, false);
		for (int i = 1; i <= rs.getNumRecords(); i++) {
			byte[] record = rs.getRecord(i);
			texts.add(record == null ? "" : new String(record));
		}
		rs.closeRecordStore();
		return texts;
	}
}
