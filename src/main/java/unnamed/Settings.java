package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class Settings {
	public static String nickname = "";
	public static String password = "";
	public static boolean rememberPassword;
	public static boolean soundEnabled = true;
	public static int volumeLevel = 50;
	public static boolean cameraActive;
	public static boolean uploading;
	public static int maxPhoto;
	public static int maxPhotoBlog;
	public static String[] smileys;
	public static String[] names;
	public static int[] colors;
	public static int[] themeColors;
	public static int[] loginTheme;
	public static int[] registerTheme;
	public static int[] activateTheme;
	public static int[] addPointTheme;
	public static int[] upgradeTheme;
	public static int[] inviteTheme;
	public static int[] unsubscribeTheme;
	public static int[] helpTheme;
	public static int[] settingTheme;
	public static int[] formColor;
	public static int[] blogColor;
	public static int[] formStyle;
	public static int[] colorInfo;
	public static int[] colorMuted;
	public static int[] searchPageSize;
	private static AnimatedImageItem[] smileyCache = new AnimatedImageItem[9];
	private static final String[] smileyFiles = { "/laughing.png", "/crying.png", "/angry.png", "/happy.png", "/love.png", "/sad.png", "/shock.png", "/tickle.png", "/tongue.png" };
	/**
	 * Each entry must stay below that smiley's frame count, e.g. the tongue sequence peaks at 3
	 * with a count of 4.
	 */
	private static final int[][] smileyFrames = { { 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 2, 2, 2, 2, 2, 2 }, { 0, 0, 1, 1, 2, 2, 1, 1 },
			{ 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 4, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 3, 2, 1 }, { 0, 0, 1, 1, 2, 2, 1, 1 },
			{ 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2, 3, 3 },
			{ 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 4, 5, 6, 4, 5, 6, 4, 5, 6, 4, 5, 6, 6 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 1, 2, 1 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 1, 1, 1, 1 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 2 } };
	private static final int[] smileyFrameCounts = { 3, 3, 8, 3, 4, 7, 3, 3, 4 };

	static {
		CalraRel.classLoaded("ik");
		initColors();
	}

	private static void initColors() {
		smileys = new String[] { ":))", ":((", "X(", "=)", ":*", ":(", ":O", ":D", ":P" };
		// names and colors are index-aligned, ten entries each.
		names = new String[] { "Black", "Red", "Green", "Cyan", "Blue", "Purple", "Magenta", "Orange", "Pink", "Dark" };
		colors = new int[] { 0, 16711680, 32768, 8421376, 255, 8388736, 32896, 16744448, 16711808, 8421504 };
		loginTheme = new int[] { 15561984, 16760320, 16765542 };
		registerTheme = new int[] { 39371, 1163485, 4312548 };
		activateTheme = new int[] { 7566315, 10131967, 11447807 };
		addPointTheme = new int[] { 2265820, 10473471, 11721215 };
		upgradeTheme = new int[] { 6723892, 10079283, 11392604 };
		inviteTheme = new int[] { 9186992, 14916095, 15314431 };
		unsubscribeTheme = new int[] { 13720075, 16737792, 16745779 };
		helpTheme = new int[] { 395346, 527220, 2172035 };
		settingTheme = new int[] { 12451840, 16728064, 16737844 };
		themeColors = new int[] { 13720075, 16737792, 16745779 };
		formColor = new int[] { 14441397, 16755168, 16759526 };
		blogColor = new int[] { 10656641, 12367259, 13223087 };
		formStyle = new int[] { 39371, 1163485, 4312548 };
		colorInfo = new int[] { 6723892, 10079283, 11392604 };
		colorMuted = new int[] { 7566315, 10131967, 11447807 };
		searchPageSize = new int[] { 2265820, 10473471, 11721215 };
	}

	public static void loadSettings() {
		try {
			RecordStore store = CalraRel.openRecordStore("account", false, "ik");
			// Any other record count leaves the in-memory defaults untouched.
			if (store.getNumRecords() == 5) {
				nickname = new String(store.getRecord(1));
				rememberPassword = new String(store.getRecord(3)).equals("true");
				if (rememberPassword) {
					password = new String(store.getRecord(2));
				}
			}
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public static void applyDefaults() {
		try {
			RecordStore store = CalraRel.openRecordStore("account", false, "ik");
			if (store.getNumRecords() == 5) {
				soundEnabled = new String(store.getRecord(4)).equals("true");
				// A non-numeric volume throws into the empty catch after soundEnabled is already
				// set.
				volumeLevel = Integer.parseInt(new String(store.getRecord(5)));
			}
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public static void save() {
		try {
			RecordStore store = CalraRel.openRecordStore("account", true, "ik");
			// Record layout 1 to 5: nickname, password, remember flag, sound flag, volume. An
			// unremembered password is stored empty, which overwrites an older one.
			String[] values = { nickname, rememberPassword ? password : "", rememberPassword ? "true" : "false", soundEnabled ? "true" : "false", Integer.toString(volumeLevel) };
			// Records are overwritten only when all five exist. addRecord yields IDs 1 to 5 in
			// order only when the store starts empty.
			boolean exists = store.getNumRecords() == 5;
			for (int i = 0; i < values.length; i++) {
				byte[] bytes = values[i].getBytes();
				if (exists) {
					store.setRecord(i + 1, bytes, 0, bytes.length);
				} else {
					store.addRecord(bytes, 0, bytes.length);
				}
			}
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public static void saveSound(boolean enabled, int level) {
		soundEnabled = enabled;
		volumeLevel = level;
		// This rewrites all five records, including nickname and password.
		save();
	}

	public static Font getFont() {
		// MIDP constants: FACE_MONOSPACE, STYLE_PLAIN, SIZE_MEDIUM.
		return Font.getFont(32, 0, 0);
	}

	/**
	 * index must be 0 to 8; smileyFiles, smileyFrames, smileyFrameCounts and the cache are
	 * parallel. If loading fails, the slot stays null, null is returned, and the next call
	 * retries.
	 */
	public static AnimatedImageItem getSmiley(int index) {
		if (smileyCache[index] == null) {
			try {
				smileyCache[index] = new AnimatedImageItem(CalraRel.createImage(smileyFiles[index], "ik"), smileyFrameCounts[index], 1, smileyFrames[index]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return smileyCache[index];
	}

	/**
	 * Resets only the fields below; rememberPassword, cameraActive and the other flags keep their
	 * values.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ik");
		smileyCache = new AnimatedImageItem[9];
		nickname = "";
		password = "";
		soundEnabled = true;
		volumeLevel = 50;
		initColors();
	}

	/**
	 * After this, getSmiley and callers of these arrays fail until staticClinitSuperClone runs
	 * again.
	 */
	public static void staticSuperCleaningRoutine() {
		nickname = null;
		password = null;
		rememberPassword = false;
		soundEnabled = false;
		volumeLevel = 0;
		cameraActive = false;
		uploading = false;
		maxPhoto = 0;
		maxPhotoBlog = 0;
		smileyCache = null;
		smileys = null;
		names = null;
		colors = null;
		themeColors = loginTheme = registerTheme = activateTheme = addPointTheme = upgradeTheme = inviteTheme = null;
		unsubscribeTheme = helpTheme = settingTheme = formColor = blogColor = formStyle = colorInfo = colorMuted = searchPageSize = null;
	}
}
