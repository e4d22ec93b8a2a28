package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import calrarel.CalraRel;

public final class AppConfig {
    static {
        CalraRel.classLoaded("eb");
    }

    public static String nickname = "";
    public static String password = "";
    public static boolean rememberPassword = false;
    public static boolean soundEnabled = true;
    public static int volume = 50;
    public static boolean registerDisabled = false;
    public static boolean cameraActive = false;
    public static boolean paused = false;
    public static int maxPhoto;
    public static int maxPhotoBlog;
    public static int[] colorValues = { 0, 16711680, 32768, 8421376, 255, 8388736, 32896, 16744448, 16711808, 8421504 };
    public static String[] colorNames = { "Black", "Red", "Green", "Cyan", "Blue", "Purple", "Magenta", "Orange", "Pink", "Dark" };
    public static String[] smileyCodes = { ":))", ":((", "X(", "=)", ":*", ":(", ":O", ":D", ":P" };
    public static int[] loginCode = { 14441397, 16755168, 16759526 };
    public static int[] registerCode = { 39371, 1163485, 4312548 };
    public static int[] pointsCode = { 6723892, 10079283, 11392604 };
    public static int[] upgradeCode = { 2265820, 10473471, 11721215 };
    public static int[] inviteCode = { 9186992, 14916095, 15314431 };
    public static int[] helpCode = { 13720075, 16737792, 16745779 };
    public static int[] settingCode = { 7566315, 10131967, 11447807 };
    public static int[] photoColors = { 39371, 1163485, 4312548 };
    public static int[] blogColors = { 15561984, 16760320, 16765542 };
    public static int[] datingColors = { 14441397, 16755168, 16759526 };
    public static int[] pageSize = { 14441397, 16755168, 16759526 };
    public static int[] popularTheme = { 12451840, 16728064, 16737844 };
    public static int[] headerColors = { 395346, 527220, 2172035 };
    public static int[] itemColors = { 10656641, 12367259, 13223087 };
    public static int[] eventColors = { 6723892, 10079283, 11392604 };
    private static Image ratingFillImage;
    private static Image ratingImage;
    private static Image backgroundImage;
    private static AnimatedSprite[] smileys = new AnimatedSprite[9];
    private static final String[] SMILEY_FILES = { "/laughing.png", "/crying.png", "/angry.png", "/happy.png", "/love.png", "/sad.png", "/shock.png", "/tickle.png", "/tongue.png" };
    private static final int[] SMILEY_FRAMES = { 3, 3, 8, 3, 4, 7, 3, 3, 4 };
    private static final int[][] SMILEY_SEQUENCES = {
            { 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 2, 2, 2, 2, 2, 2 },
            { 0, 0, 1, 1, 2, 2, 1, 1 },
            { 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 4, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 3, 2, 1 },
            { 0, 0, 1, 1, 2, 2, 1, 1 },
            { 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2, 3, 3 },
            { 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 4, 5, 6, 4, 5, 6, 4, 5, 6, 4, 5, 6, 6 },
            { 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 1, 2, 1 },
            { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 1, 1, 1, 1 },
            { 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 2 } };

    public static AnimatedSprite getSmiley(int index) {
        if (smileys[index] == null) {
            try {
                smileys[index] = new AnimatedSprite(CalraRel.createImage(SMILEY_FILES[index], "eb"), SMILEY_FRAMES[index], 1, SMILEY_SEQUENCES[index]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return smileys[index];
    }

    public static void loadConfig() {
        try {
            RecordStore rs = CalraRel.openRecordStore("account", false, "eb");
            if (rs.getNumRecords() == 4) {
                nickname = new String(rs.getRecord(1));
                if (rememberPassword = new String(rs.getRecord(3)).equals("true")) {
                    password = new String(rs.getRecord(2));
                }
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public static void loadConfigValues() {
        try {
            RecordStore rs = CalraRel.openRecordStore("account", false, "eb");
            if (rs.getNumRecords() == 4) {
                soundEnabled = new String(rs.getRecord(4)).equals("true");
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public static void saveSound(boolean enabled, int level) {
        soundEnabled = enabled;
        try {
            RecordStore rs = CalraRel.openRecordStore("account", false, "eb");
            if (rs.getNumRecords() == 4) {
                byte[] bytes = (soundEnabled ? "true" : "false").getBytes();
                rs.setRecord(4, bytes, 0, bytes.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
        volume = level;
    }

    public static void save() {
        try {
            RecordStore rs = CalraRel.openRecordStore("account", true, "eb");
            byte[][] records = { nickname.getBytes(), (rememberPassword ? password : "").getBytes(), (rememberPassword ? "true" : "false").getBytes(), (soundEnabled ? "true" : "false").getBytes() };
            boolean existing = rs.getNumRecords() == 4;
            for (int i = 0; i < (existing ? 3 : 4); i++) {
                if (existing) {
                    rs.setRecord(i + 1, records[i], 0, records[i].length);
                } else {
                    rs.addRecord(records[i], 0, records[i].length);
                }
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public static void checkConfigStore() {
        try {
            CalraRel.openRecordStore("buzz", false, "eb").closeRecordStore();
            registerDisabled = true;
        } catch (RecordStoreNotFoundException e) {
            registerDisabled = false;
        } catch (Exception e) {
        }
    }

    public static Image getRatingFillImage() {
        if (ratingFillImage == null) {
            try {
                ratingFillImage = CalraRel.createImage("/rating_fill.png", "eb");
            } catch (IOException e) {
            }
        }
        return ratingFillImage;
    }

    public static Image getRatingImage() {
        if (ratingImage == null) {
            try {
                ratingImage = CalraRel.createImage("/rating_border.png", "eb");
            } catch (IOException e) {
            }
        }
        return ratingImage;
    }

    public static Image getBackgroundImage() {
        if (backgroundImage == null) {
            try {
                backgroundImage = CalraRel.createImage("/fade.png", "eb");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return backgroundImage;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("eb");
        smileys = new AnimatedSprite[9];
        nickname = "";
        password = "";
        soundEnabled = true;
        volume = 50;
    }

    public static void staticSuperCleaningRoutine() {
        nickname = null;
        password = null;
        rememberPassword = false;
        soundEnabled = false;
        volume = 0;
        registerDisabled = false;
        cameraActive = false;
        paused = false;
        maxPhoto = 0;
        maxPhotoBlog = 0;
        ratingFillImage = null;
        ratingImage = null;
        backgroundImage = null;
    }
}
