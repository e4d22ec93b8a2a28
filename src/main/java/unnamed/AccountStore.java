/*
 * Holds app-wide settings and account state in static fields and saves the account as text records
 * in an RMS store named "account". It also loads images and emoticon animations on first use and
 * caches them, all through CalraRel. Records 1 to 4 hold the account id, the account name, the
 * logged-in flag and the sound flag, with each flag stored as "true" or "false". saveAccount
 * writes these records, while loadAccount and loadSoundSetting read them only when the store holds
 * exactly four records. staticClinitSuperClone puts back the class-initialization values, and
 * staticSuperCleaningRoutine clears most fields to null, zero or false.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

import calrarel.CalraRel;

public final class AccountStore {
    static {
        // Reports the class load with the same "ab" tag that each CalraRel call in this class
        // passes.
        CalraRel.classLoaded("ab");
    }

    public static boolean soundEnabled = true;
    public static int[] colorValues;
    public static String[] colorNames;
    public static String[] smileyCodes;
    public static String accountName;
    public static String accountId;
    public static boolean loggedIn;
    private static Image ratingFillImage;
    private static Image ratingBorderImage;
    public static int defaultLevel;
    public static int maxLevel;
    public static int[] pinkColors;
    public static int[] coolColors;
    public static int[] greenColors;
    public static int[] blueColors;
    public static int[] purpleColors;
    public static int[] orangeColors;
    public static int[] lavenderColors;
    public static int[] beigeColors;
    public static int[] yellowColors;
    public static int[] navyColors;
    public static int[] softColors;
    public static int maxRating;
    private static Image fadeImage;
    public static boolean paused = false;
    public static boolean storeAvailable = false;
    /**
     * One slot per emoticon ordinal 0 to 8, filled by getEmoticonImage on first request; a slot
     * stays null until its load succeeds.
     */
    private static SpriteAnimation[] emoticonCache = new SpriteAnimation[9];
    
    /**
     * Returns the cached animation for the ordinal, building it on the first call from a PNG, two
     * numbers and a frame sequence. In each sequence the indices run from 0 up to one less than
     * the first number, so laughing uses 3 and frames 0 to 2, and angry uses 8 and frames 0 to 7.
     */
    public static SpriteAnimation getEmoticonImage(int ordinal) {
        // The ordinal must be 0 to 8: any other value makes this array access throw before the
        // switch is reached.
        if (emoticonCache[ordinal] == null) {
            try {
                switch (ordinal) {
                case 0:
                    emoticonCache[0] = new SpriteAnimation(CalraRel.createImage("/laughing.png", "ab"), 3, 1, new int[] { 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 2, 2, 2, 2, 2, 2 });
                    break;
                case 1:
                    emoticonCache[1] = new SpriteAnimation(CalraRel.createImage("/crying.png", "ab"), 3, 1, new int[] { 0, 0, 1, 1, 2, 2, 1, 1 });
                    break;
                case 2:
                    emoticonCache[2] = new SpriteAnimation(CalraRel.createImage("/angry.png", "ab"), 8, 1, new int[] { 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 4, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6,
                            6, 6, 3, 2, 1 });
                    break;
                case 3:
                    emoticonCache[3] = new SpriteAnimation(CalraRel.createImage("/happy.png", "ab"), 3, 1, new int[] { 0, 0, 1, 1, 2, 2, 1, 1 });
                    break;
                case 4:
                    emoticonCache[4] = new SpriteAnimation(CalraRel.createImage("/love.png", "ab"), 4, 1, new int[] { 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2,
                            3, 3 });
                    break;
                case 5:
                    emoticonCache[5] = new SpriteAnimation(CalraRel.createImage("/sad.png", "ab"), 7, 1, new int[] { 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 4, 5,
                            6, 4, 5, 6, 4, 5, 6, 4, 5, 6, 6 });
                    break;
                case 6:
                    emoticonCache[6] = new SpriteAnimation(CalraRel.createImage("/shock.png", "ab"), 3, 1, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 1, 2, 1 });
                    break;
                case 7:
                    emoticonCache[7] = new SpriteAnimation(CalraRel.createImage("/tickle.png", "ab"), 3, 1, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 1,
                            1, 1, 1 });
                    break;
                case 8:
                    emoticonCache[8] = new SpriteAnimation(CalraRel.createImage("/tongue.png", "ab"), 4, 1, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0,
                            0, 0, 0, 0, 0, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 2 });
                    break;
                // Returns null without caching, so an unknown ordinal never fills a slot.
                default: return null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
            return emoticonCache[ordinal];
        }
        return emoticonCache[ordinal];
    }
    
    /**
     * Reads the account id and login state back into the static fields, opening the store without
     * creating it, so a missing store throws and the catch leaves every field unchanged.
     */
    public static void loadAccount() {
        try {
            final RecordStore recordStore;
            // Only a store with exactly the four records written by saveAccount is read; any other
            // count skips the reads and only closes the store.
            if ((recordStore = CalraRel.openRecordStore("account", false, "ab")).getNumRecords() == 4) {
                AccountStore.accountId = new String(recordStore.getRecord(1));
                // loggedIn is assigned inside the condition, so it becomes false for any record 3
                // other than "true". In that case accountName keeps its previous value rather than
                // being cleared.
                if (AccountStore.loggedIn = new String(recordStore.getRecord(3)).equals("true")) {
                    AccountStore.accountName = new String(recordStore.getRecord(2));
                }
            }
            recordStore.closeRecordStore();
        } catch (Exception ex) {
        }
    }
    
    /**
     * Sets the sound flag in memory first, so it changes even when saving it fails, then writes it
     * to record 4 of an existing four-record store.
     */
    public static void setSoundEnabled(final boolean soundEnabled, final int maxRating) {
        AccountStore.soundEnabled = soundEnabled;
        try {
            final RecordStore recordStore;
            if ((recordStore = CalraRel.openRecordStore("account", false, "ab")).getNumRecords() == 4) {
                final byte[] bytes = (AccountStore.soundEnabled ? "true" : "false").getBytes();
                // Only record 4 is rewritten; the account records 1 to 3 are left as they were.
                recordStore.setRecord(4, bytes, 0, bytes.length);
            }
            recordStore.closeRecordStore();
        } catch (Exception ex) {}
        // Assigned after the try, so maxRating is updated whether or not the store could be
        // opened.
        AccountStore.maxRating = maxRating;
    }
    
    /**
     * Overwrites soundEnabled from record 4 only when the store exists with four records;
     * otherwise the current value, true after class initialization, stays.
     */
    public static void loadSoundSetting() {
        try {
            final RecordStore recordStore;
            if ((recordStore = CalraRel.openRecordStore("account", false, "ab")).getNumRecords() == 4) {
                AccountStore.soundEnabled = new String(recordStore.getRecord(4)).equals("true");
            }
            recordStore.closeRecordStore();
        } catch (Exception ex) {}
    }
    
    /**
     * Writes the account fields, creating the store if needed. A store with four records is
     * updated in place, and any other count gets four new records added.
     */
    public static void saveAccount() {
        try {
            final RecordStore recordStore;
            // Opened with create set to true, unlike the reading methods, so the first save can
            // create the store.
            if ((recordStore = CalraRel.openRecordStore("account", true, "ab")).getNumRecords() == 4) {
                final String accountId = AccountStore.accountId;
                final byte[] bytes = accountId.getBytes();
                recordStore.setRecord(1, bytes, 0, bytes.length);
                final byte[] bytes2;
                // A logged-out account stores an empty name, so loadAccount never sees a stale
                // name together with a "false" flag from this path.
                final byte[] bytes3 = bytes2 = (AccountStore.loggedIn ? AccountStore.accountName : "").getBytes();
                recordStore.setRecord(2, bytes3, 0, bytes2.length);
                byte[] array;
                byte[] array2;
                if (AccountStore.loggedIn) {
                    array = (array2 = "true".getBytes());
                } else {
                    array = (array2 = "false".getBytes());
                }
                final byte[] array3 = array;
                // Record 4, the sound flag, is not touched here; setSoundEnabled owns it once the
                // store exists.
                recordStore.setRecord(3, array3, 0, array2.length);
            }
            else {
                // In a newly created store these four additions become records 1 to 4 in this
                // order, matching the indexes that the readers use.
                final String accountId2 = AccountStore.accountId;
                final byte[] bytes4 = accountId2.getBytes();
                // If accountId is null, for example after staticSuperCleaningRoutine, getBytes
                // throws and the catch below discards the save.
                recordStore.addRecord(bytes4, 0, bytes4.length);
                final byte[] bytes5;
                final byte[] bytes6 = bytes5 = (AccountStore.loggedIn ? AccountStore.accountName : "").getBytes();
                recordStore.addRecord(bytes6, 0, bytes5.length);
                byte[] array4;
                byte[] array5;
                if (AccountStore.loggedIn) {
                    array4 = (array5 = "true".getBytes());
                } else {
                    array4 = (array5 = "false".getBytes());
                }
                final byte[] array6 = array4;
                recordStore.addRecord(array6, 0, array5.length);
                byte[] array7;
                byte[] array8;
                if (AccountStore.soundEnabled) {
                    array7 = (array8 = "true".getBytes());
                } else {
                    array7 = (array8 = "false".getBytes());
                }
                final byte[] array9 = array7;
                // The sound flag is written only when the records are first added, so a later
                // change reaches the store only through setSoundEnabled.
                recordStore.addRecord(array9, 0, array8.length);
            }
        } catch (Exception ex) {}
    }

    /**
     * Loads the image on the first call and caches it; an IOException is discarded, so callers can
     * get null, and the next call retries.
     */
    public static Image getRatingFillImage() {
        if (AccountStore.ratingFillImage == null) {
            try {
                AccountStore.ratingFillImage = CalraRel.createImage("/rating_fill.png", "ab");
            }
            catch (IOException ex) {}
        }
        return AccountStore.ratingFillImage;
    }
    
    public static Image getRatingBorderImage() {
        if (AccountStore.ratingBorderImage == null) {
            try {
                AccountStore.ratingBorderImage = CalraRel.createImage("/rating_border.png", "ab");
            }
            catch (IOException ex) {}
        }
        return AccountStore.ratingBorderImage;
    }
    
    /**
     * Same lazy caching as the rating images, except that a failed load also prints its stack
     * trace.
     */
    public static Image getFadeImage() {
        if (AccountStore.fadeImage == null) {
            try {
                AccountStore.fadeImage = CalraRel.createImage("/fade.png", "ab");
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return AccountStore.fadeImage;
    }
    
    /**
     * Sets storeAvailable by opening the "buzz" store without creating it and closing it again at
     * once.
     */
    public static void checkStoreExists() {
        try {
            final RecordStore recordStore;
            (recordStore = CalraRel.openRecordStore("buzz", false, "ab")).closeRecordStore();
            AccountStore.storeAvailable = true;
        }
        catch (RecordStoreFullException ex) {}
        catch (RecordStoreNotFoundException ex2) {
            AccountStore.storeAvailable = false;
        }
        catch (RecordStoreNotOpenException ex3) {}
        catch (RecordStoreException ex4) {}
    }
    
    static {
        // Runs after the field initializers above, in textual order, so these assignments set the
        // initial state of each field listed here.
        AccountStore.colorValues = new int[] { 0, 16711680, 32768, 8421376, 255, 8388736, 32896, 16744448, 16711808, 8421504 };
        AccountStore.colorNames = new String[] { "Black", "Red", "Green", "Cyan", "Blue", "Purple", "Magenta", "Orange", "Pink", "Dark" };
        // Nine codes, the same count as the emoticon cache slots.
        AccountStore.smileyCodes = new String[] { ":))", ":((", "X(", "=)", ":*", ":(", ":O", ":D", ":P" };
        AccountStore.accountName = "";
        AccountStore.accountId = "";
        AccountStore.loggedIn = false;
        new Hashtable();
        AccountStore.defaultLevel = 5;
        AccountStore.maxLevel = 5;
        AccountStore.pinkColors = new int[] { 14441397, 16755168, 16759526 };
        AccountStore.coolColors = new int[] { 39371, 1163485, 4312548 };
        AccountStore.greenColors = new int[] { 6723892, 10079283, 11392604 };
        AccountStore.blueColors = new int[] { 2265820, 10473471, 11721215 };
        AccountStore.softColors = new int[] { 12451840, 16728064, 16737844 };
        AccountStore.purpleColors = new int[] { 9186992, 14916095, 15314431 };
        AccountStore.orangeColors = new int[] { 13720075, 16737792, 16745779 };
        AccountStore.lavenderColors = new int[] { 7566315, 10131967, 11447807 };
        AccountStore.beigeColors = new int[] { 10656641, 12367259, 13223087 };
        AccountStore.yellowColors = new int[] { 15561984, 16760320, 16765542 };
        AccountStore.navyColors = new int[] { 395346, 527220, 2172035 };
        // Starting value that setSoundEnabled overwrites with its second argument.
        AccountStore.maxRating = 50;
        AccountStore.paused = false;
        AccountStore.storeAvailable = false;
    }

    /**
     * Reassigns the same values as class initialization and replaces the emoticon cache with an
     * empty array, so animations load again on demand. The three cached images are not reset and
     * keep any loaded value.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ab");
        AccountStore.emoticonCache = new SpriteAnimation[9];
        AccountStore.soundEnabled = true;
        AccountStore.colorValues = new int[] { 0, 16711680, 32768, 8421376, 255, 8388736, 32896, 16744448, 16711808, 8421504 };
        AccountStore.colorNames = new String[] { "Black", "Red", "Green", "Cyan", "Blue", "Purple", "Magenta", "Orange", "Pink", "Dark" };
        AccountStore.smileyCodes = new String[] { ":))", ":((", "X(", "=)", ":*", ":(", ":O", ":D", ":P" };
        AccountStore.accountName = "";
        AccountStore.accountId = "";
        AccountStore.loggedIn = false;
        new Hashtable();
        AccountStore.defaultLevel = 5;
        AccountStore.maxLevel = 5;
        AccountStore.pinkColors = new int[] { 14441397, 16755168, 16759526 };
        AccountStore.coolColors = new int[] { 39371, 1163485, 4312548 };
        AccountStore.greenColors = new int[] { 6723892, 10079283, 11392604 };
        AccountStore.blueColors = new int[] { 2265820, 10473471, 11721215 };
        AccountStore.softColors = new int[] { 12451840, 16728064, 16737844 };
        AccountStore.purpleColors = new int[] { 9186992, 14916095, 15314431 };
        AccountStore.orangeColors = new int[] { 13720075, 16737792, 16745779 };
        AccountStore.lavenderColors = new int[] { 7566315, 10131967, 11447807 };
        AccountStore.beigeColors = new int[] { 10656641, 12367259, 13223087 };
        AccountStore.yellowColors = new int[] { 15561984, 16760320, 16765542 };
        AccountStore.navyColors = new int[] { 395346, 527220, 2172035 };
        AccountStore.maxRating = 50;
        AccountStore.paused = false;
        AccountStore.storeAvailable = false;
    }

    /**
     * Clears state to null, zero or false. It leaves the color arrays, smiley codes and emoticon
     * cache in place, so staticClinitSuperClone is needed to bring back the starting values.
     */
    public static void staticSuperCleaningRoutine() {
        AccountStore.soundEnabled = false;
        AccountStore.accountName = null;
        AccountStore.accountId = null;
        AccountStore.loggedIn = false;
        AccountStore.ratingFillImage = null;
        AccountStore.ratingBorderImage = null;
        AccountStore.defaultLevel = 0;
        AccountStore.maxLevel = 0;
        AccountStore.maxRating = 0;
        AccountStore.fadeImage = null;
        AccountStore.paused = false;
        AccountStore.storeAvailable = false;
    }
}
