/*
 * Holds the program's shared static state: colour palettes, emoticon texts, the logged-in account,
 * rating and fade images, and a lazily built cache of nine emoticon animations. Images and
 * animations are created on first request through CalraRel and kept in static fields, so later
 * calls reuse the same objects. The account and the notification preference are stored in a
 * four-record RecordStore named "account", which loadAccount, loadNotifications, saveAccount and
 * saveNotifications read and write by record ID. staticSuperCleaningRoutine sets much of this
 * state to null, and staticClinitSuperClone reassigns the initial values.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

/**
 * The class is final and every member is static, so all callers share one copy of this state.
 */
public final class AppData
{
    /**
     * Cache indexed 0 to 8, with one slot per case in getAnimation; a slot stays null until its
     * first successful load.
     */
    private static SpriteAnimation2[] animations;
    /**
     * Stored as record 4 of the account store; it starts as true and is overwritten by
     * loadNotifications and saveNotifications.
     */
    public static boolean notificationsOn;
    
    // Color palette and matching color names
    public static int[] colorPalette;
    /**
     * Parallel to colorPalette: colorNames[i] labels colorPalette[i], so both arrays must keep the
     * same length of ten.
     */
    public static String[] colorNames;

    // Emoticon texts
    public static String[] emoticonTexts;

    // Logged-in account (persisted via RecordStore)
    public static String ownerContact;
    /**
     * Record 1 of the account store; ownerContact is record 2 and is only read back when
     * rememberAccount is true.
     */
    public static String ownerName;

    public static String pendingText;
    /**
     * Record 3, stored as the text "true" or "false"; it also decides whether saveAccount writes
     * ownerContact or an empty string to record 2.
     */
    public static boolean rememberAccount;

    // Images for rating bars
    private static Image fillImage;
    /**
     * Both rating images are loaded lazily by getFillImage and getBorderImage and remain null if
     * loading fails.
     */
    private static Image borderImage;
    public static int maxRating;
    public static int ratingStep;

    // Extra color palettes
    public static int[] sunsetColors;
    public static int[] oceanColors;
    public static int[] forestColors;
    public static int[] skyColors;
    public static int[] emberColors;
    public static int[] meadowColors;
    public static int[] dawnColors;
    public static int[] peachColors;
    public static int[] deepSeaColors;
    public static int[] mintColors;
    public static int[] amberColors;
    public static int[] midnightColors;
    public static int[] plumColors;
    public static int[] menuColors;
    public static int[] highlightColors;
    /**
     * The static block points formColors, datingColors, blogColors, hotInfoColors and eventColors
     * at the same array objects as other palettes rather than copies, so changing an element
     * through one name also changes it through the other.
     */
    public static int[] formColors;
    public static int[] datingColors;
    public static int[] blogColors;
    public static int[] hotInfoColors;
    public static int[] eventColors;

    /**
     * Starts at 50 and is replaced by the second argument of saveNotifications; it is not
     * persisted.
     */
    public static int delay;
    private static Image fadeImage;
    public static boolean busy;
    
    static {
        // Runs once when the class loads; staticClinitSuperClone repeats the same assignments to
        // restore these defaults later.
        CalraRel.classLoaded("mj");
        // A fresh, empty cache, so each animation is built only when getAnimation first asks for
        // it.
        AppData.animations = new SpriteAnimation2[9];
        AppData.notificationsOn = true;
        AppData.colorPalette = new int[] { 0, 16711680, 32768, 8421376, 255, 8388736, 32896, 16744448, 16711808, 8421504 };
        AppData.colorNames = new String[] { "Black", "Red", "Green", "Cyan", "Blue", "Purple", "Magenta", "Orange", "Pink", "Dark" };
        AppData.emoticonTexts = new String[] { ":))", ":((", "X(", "=)", ":*", ":(", ":O", ":D", ":P" };
        AppData.ownerContact = "";
        AppData.ownerName = "";
        AppData.pendingText = "";
        AppData.rememberAccount = false;
        new Hashtable();
        AppData.maxRating = 5;
        AppData.ratingStep = 5;
        AppData.sunsetColors = new int[] { 14441397, 16755168, 16759526 };
        AppData.oceanColors = new int[] { 39371, 1163485, 4312548 };
        AppData.forestColors = new int[] { 6723892, 10079283, 11392604 };
        AppData.skyColors = new int[] { 2265820, 10473471, 11721215 };
        AppData.emberColors = new int[] { 12451840, 16728064, 16737844 };
        AppData.meadowColors = new int[] { 9186992, 14916095, 15314431 };
        final int[] array;
        array = new int[3];
        array[0] = 13720075;
        array[1] = 16737792;
        array[2] = 16745779;
        AppData.menuColors = array;
        AppData.dawnColors = new int[] { 7566315, 10131967, 11447807 };
        final int[] array2;
        array2 = new int[3];
        array2[0] = 10656641;
        array2[1] = 12367259;
        array2[2] = 13223087;
        AppData.highlightColors = array2;
        AppData.peachColors = new int[] { 15561984, 16760320, 16765542 };
        AppData.deepSeaColors = new int[] { 395346, 527220, 2172035 };
        AppData.mintColors = new int[] { 792935, 15198183, 16316664 };
        AppData.amberColors = new int[] { 15561984, 16760320, 16765542 };
        AppData.midnightColors = new int[] { 395346, 527220, 2172035 };
        AppData.plumColors = new int[] { 792936, 4806813, 7240113 };
        // These aliases copy the array reference at this point, so they must come after their
        // source arrays are built; reassigning oceanColors later would not change what formColors
        // points to.
        AppData.formColors = AppData.oceanColors;
        AppData.datingColors = AppData.sunsetColors;
        AppData.blogColors = AppData.meadowColors;
        AppData.hotInfoColors = AppData.emberColors;
        AppData.eventColors = AppData.dawnColors;
        AppData.delay = 50;
        AppData.busy = false;
    }

    /**
     * Returns the cached animation for index n and builds it on the first call. n must lie in 0 to
     * 8, the cache length, and every index in that range has a case. If loading or construction
     * throws, the stack trace is printed and null is returned, with the slot left null so the next
     * call retries. In every case the highest frame index in the sequence is one less than the
     * second constructor argument; for example, /sad.png passes 7 and its sequence uses indices 0
     * to 6.
     */
    public static SpriteAnimation2 getAnimation(final int n) {
        if (AppData.animations[n] == null) {
            try {
                switch (n) {
                    case 6: {
                        AppData.animations[n] = new SpriteAnimation2(CalraRel.createImage("/shock.png", "mj"), 3, 1, new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 1, 2, 1 });
                        break;
                    }
                    case 3: {
                        AppData.animations[n] = new SpriteAnimation2(CalraRel.createImage("/happy.png", "mj"), 3, 1, new int[] { 0, 0, 1, 1, 2, 2, 1, 1 });
                        break;
                    }
                    case 7: {
                        final Image image = CalraRel.createImage("/tickle.png", "mj");
                        AppData.animations[n] = new SpriteAnimation2(image, 3, 1,
                                new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 1, 1, 1, 1 });
                        break;
                    }
                    case 1: {
                        final Image image2 = CalraRel.createImage("/crying.png", "mj");
                        AppData.animations[n] = new SpriteAnimation2(image2, 3, 1, new int[] { 0, 0, 1, 1, 2, 2, 1, 1 });
                        break;
                    }
                    case 0: {
                        final Image image3 = CalraRel.createImage("/laughing.png", "mj");
                        AppData.animations[n] = new SpriteAnimation2(image3, 3, 1,
                                new int[] { 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 2, 2, 2, 2, 2, 2 });
                        break;
                    }
                    case 5: {
                        final Image image4 = CalraRel.createImage("/sad.png", "mj");
                        AppData.animations[n] = new SpriteAnimation2(image4, 7, 1,
                                new int[] { 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 4, 5, 6, 4, 5, 6, 4, 5, 6, 4, 5, 6, 6 });
                        break;
                    }
                    case 4: {
                        final Image image5 = CalraRel.createImage("/love.png", "mj");
                        AppData.animations[n] = new SpriteAnimation2(image5, 4, 1,
                                new int[] { 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2, 3, 3, 2, 2, 3, 3 });
                        break;
                    }
                    case 8: {
                        final Image image6 = CalraRel.createImage("/tongue.png", "mj");
                        AppData.animations[n] = new SpriteAnimation2(image6, 4, 1,
                                new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 2 });
                        break;
                    }
                    case 2: {
                        final Image image7 = CalraRel.createImage("/angry.png", "mj");
                        // The only eight-frame strip: its sequence steps through 1 to 7, holds 6
                        // for many entries, then ends on 3, 2, 1.
                        AppData.animations[n] = new SpriteAnimation2(image7, 8, 1,
                                new int[] { 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 4, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 3, 2, 1 });
                        break;
                    }
                }
            }
            catch (Exception ex) {
                // The catch takes any Exception, not only an image-loading failure, so an error in
                // the SpriteAnimation2 constructor also yields null.
                ex.printStackTrace();
                return null;
            }
        }
        return AppData.animations[n];
    }
    
    // ---- Persistence helpers ----

    /** Load saved account into static fields. */
    public static void loadAccount() {
        try {
            // The store is opened without creation, so a missing store throws into the empty catch
            // and the current field values are kept.
            final RecordStore openRecordStore = CalraRel.openRecordStore("account", false, "mj");
            final RecordStore recordStore = openRecordStore;
            // Only the exact four-record layout written by saveAccount is read: IDs 1 to 4 hold
            // name, contact, remember flag and notification flag.
            if (recordStore.getNumRecords() == 4) {
                AppData.ownerName = new String(recordStore.getRecord(1));
                // Any stored text other than "true" counts as false.
                AppData.rememberAccount = new String(recordStore.getRecord(3)).equals("true");
                if (AppData.rememberAccount) {
                    // If the account is not remembered, ownerContact keeps whatever value it
                    // already had.
                    AppData.ownerContact = new String(recordStore.getRecord(2));
                }
            }
            // Reached only when no earlier step threw.
            recordStore.closeRecordStore();
        }
        catch (Exception ex) {
            // No saved account - fine
        }
    }

    /** Save notification preference and set the delay. */
    public static void saveNotifications(final boolean b, final int n) {
        // The field is updated before the store is touched, so it changes even when the store is
        // absent or the write fails.
        AppData.notificationsOn = b;
        try {
            // Without creation, a store that saveAccount never wrote raises an exception here and
            // nothing is persisted.
            final RecordStore openRecordStore = CalraRel.openRecordStore("account", false, "mj");
            final RecordStore recordStore = openRecordStore;
            if (recordStore.getNumRecords() == 4) {
                final String s = AppData.notificationsOn ? "true" : "false";
                final byte[] bytes = s.getBytes();
                // Only record 4 is rewritten; records 1 to 3 stay as saveAccount left them.
                recordStore.setRecord(4, bytes, 0, bytes.length);
            }
            recordStore.closeRecordStore();
        }
        catch (Exception ex) {}
        // This sits outside the try, so delay is set even when the store cannot be opened.
        AppData.delay = n;
    }

    /** Load notification preference. */
    public static void loadNotifications() {
        try {
            final RecordStore openRecordStore = CalraRel.openRecordStore("account", false, "mj");
            final RecordStore recordStore = openRecordStore;
            if (recordStore.getNumRecords() == 4) {
                // As in loadAccount, only the exact text "true" turns notifications on.
                AppData.notificationsOn = new String(recordStore.getRecord(4)).equals("true");
            }
            recordStore.closeRecordStore();
        }
        catch (Exception ex) {
            // No saved records
        }
    }

    /** Save current ownerName, ownerContact (only when remembered) and rememberAccount to RMS. */
    public static void saveAccount() {
        try {
            // Creation is allowed here, so the first save builds the store.
            final RecordStore openRecordStore = CalraRel.openRecordStore("account", true, "mj");
            final RecordStore recordStore = openRecordStore;
            // With the existing layout, records 1 to 3 are overwritten in place while record 4,
            // the notification flag, is left to saveNotifications.
            if (recordStore.getNumRecords() == 4) {
                final byte[] bytes = AppData.ownerName.getBytes();
                recordStore.setRecord(1, bytes, 0, bytes.length);
                // When the account is not remembered, an empty string is stored, so loadAccount
                // never restores a contact.
                final byte[] bytes2 = (AppData.rememberAccount ? AppData.ownerContact : "").getBytes();
                recordStore.setRecord(2, bytes2, 0, bytes2.length);
                final String s = AppData.rememberAccount ? "true" : "false";
                final byte[] bytes3 = s.getBytes();
                recordStore.setRecord(3, bytes3, 0, bytes3.length);
            }
            else {
                // Any other record count appends four records in order. On a newly created store,
                // RMS gives them IDs 1, 2, 3 and 4, which matches the layout the loaders expect.
                // The fourth record holds the current notificationsOn.
                byte[] bytes4 = AppData.ownerName.getBytes();
                recordStore.addRecord(bytes4, 0, bytes4.length);
                bytes4 = (AppData.rememberAccount ? AppData.ownerContact : "").getBytes();
                recordStore.addRecord(bytes4, 0, bytes4.length);
                String s2 = AppData.rememberAccount ? "true" : "false";
                bytes4 = s2.getBytes();
                recordStore.addRecord(bytes4, 0, bytes4.length);
                s2 = (AppData.notificationsOn ? "true" : "false");
                bytes4 = s2.getBytes();
                recordStore.addRecord(bytes4, 0, bytes4.length);
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Lazily loads and caches the rating fill image; after an IOException it returns null and
     * tries again on the next call.
     */
    public static Image getFillImage() {
        if (AppData.fillImage == null) {
            try {
                AppData.fillImage = CalraRel.createImage("/rating_fill.png", "mj");
            }
            catch (IOException ex) {}
        }
        return AppData.fillImage;
    }
    
    /**
     * Same lazy pattern as getFillImage, for the rating border image.
     */
    public static Image getBorderImage() {
        if (AppData.borderImage == null) {
            try {
                AppData.borderImage = CalraRel.createImage("/rating_border.png", "mj");
            }
            catch (IOException ex) {}
        }
        return AppData.borderImage;
    }

    /**
     * Works like the rating getters but prints the stack trace when loading fails.
     */
    public static Image getFadeImage() {
        if (AppData.fadeImage == null) {
            try {
                AppData.fadeImage = CalraRel.createImage("/fade.png", "mj");
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return AppData.fadeImage;
    }

    /**
     * Reassigns every value from the static initializer, including a new empty animation cache, so
     * cached animations are dropped and rebuilt on demand. The rating and fade images are not
     * touched and stay cached.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mj");
        AppData.animations = new SpriteAnimation2[9];
        AppData.notificationsOn = true;
        AppData.colorPalette = new int[] { 0, 16711680, 32768, 8421376, 255, 8388736, 32896, 16744448, 16711808, 8421504 };
        AppData.colorNames = new String[] { "Black", "Red", "Green", "Cyan", "Blue", "Purple", "Magenta", "Orange", "Pink", "Dark" };
        AppData.emoticonTexts = new String[] { ":))", ":((", "X(", "=)", ":*", ":(", ":O", ":D", ":P" };
        AppData.ownerContact = "";
        AppData.ownerName = "";
        AppData.pendingText = "";
        AppData.rememberAccount = false;
        new Hashtable();
        AppData.maxRating = 5;
        AppData.ratingStep = 5;
        AppData.sunsetColors = new int[] { 14441397, 16755168, 16759526 };
        AppData.oceanColors = new int[] { 39371, 1163485, 4312548 };
        AppData.forestColors = new int[] { 6723892, 10079283, 11392604 };
        AppData.skyColors = new int[] { 2265820, 10473471, 11721215 };
        AppData.emberColors = new int[] { 12451840, 16728064, 16737844 };
        AppData.meadowColors = new int[] { 9186992, 14916095, 15314431 };
        final int[] array;
        array = new int[3];
        array[0] = 13720075;
        array[1] = 16737792;
        array[2] = 16745779;
        AppData.menuColors = array;
        AppData.dawnColors = new int[] { 7566315, 10131967, 11447807 };
        final int[] array2;
        array2 = new int[3];
        array2[0] = 10656641;
        array2[1] = 12367259;
        array2[2] = 13223087;
        AppData.highlightColors = array2;
        AppData.peachColors = new int[] { 15561984, 16760320, 16765542 };
        AppData.deepSeaColors = new int[] { 395346, 527220, 2172035 };
        AppData.mintColors = new int[] { 792935, 15198183, 16316664 };
        AppData.amberColors = new int[] { 15561984, 16760320, 16765542 };
        AppData.midnightColors = new int[] { 395346, 527220, 2172035 };
        AppData.plumColors = new int[] { 792936, 4806813, 7240113 };
        AppData.formColors = AppData.oceanColors;
        AppData.datingColors = AppData.sunsetColors;
        AppData.blogColors = AppData.meadowColors;
        AppData.hotInfoColors = AppData.emberColors;
        AppData.eventColors = AppData.dawnColors;
        AppData.delay = 50;
        AppData.busy = false;
    }
    
    /**
     * Drops references so the account strings, the three images and four palettes can be released;
     * animations, colorPalette, colorNames, emoticonTexts and the other palettes are kept.
     * Afterwards ownerName, ownerContact, pendingText, mintColors, amberColors, midnightColors and
     * plumColors are null until staticClinitSuperClone reassigns them. The images reload on their
     * next getter call.
     */
    public static void staticSuperCleaningRoutine() {
        AppData.notificationsOn = false;
        AppData.ownerContact = null;
        AppData.ownerName = null;
        AppData.pendingText = null;
        AppData.rememberAccount = false;
        AppData.fillImage = null;
        AppData.borderImage = null;
        // maxRating and ratingStep drop to 0 here, whereas the initializer sets both to 5.
        AppData.maxRating = 0;
        AppData.ratingStep = 0;
        AppData.mintColors = null;
        AppData.amberColors = null;
        AppData.midnightColors = null;
        AppData.plumColors = null;
        AppData.delay = 0;
        AppData.fadeImage = null;
        AppData.busy = false;
    }
}
