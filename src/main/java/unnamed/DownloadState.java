/*
 * Mutable holder for a picture being fetched (raw bytes, name, format, width and height), along
 * with page counters, a list of item ids and references to related screens. clearPicture resets
 * only the picture fields and leaves pages, ids and screen references as they are.
 */
package unnamed;

import calrarel.CalraRel;

public final class DownloadState {
    public byte[] pictureData = null;
    public int pictureName;
    public int pictureFormat;
    public int pictureWidth;
    public int pictureHeight;
    public IntList itemIds = null;
    public int page;
    LabeledField blogScreen;
    LabeledField entryScreen;
    public LabeledField photoScreen;
    public LabeledField photoDetailScreen;
    LabeledField writeScreen;
    String ownerName;
    boolean hasPhoto;
    public LabeledField uploadScreen;
    public int commentPage;
    public int currentId;

    static {
        CalraRel.classLoaded("t");
    }

    /**
     * The screen argument is not stored; the only field set here is hasPhoto.
     */
    DownloadState(ChatScreen screen) {
        new ObjectList();
        this.hasPhoto = false;
    }

    /**
     * Bytes go back to null and the numbers to 0, so a null pictureData means no picture is held.
     */
    public final void clearPicture() {
        this.pictureData = null;
        this.pictureName = 0;
        this.pictureFormat = 0;
        this.pictureWidth = 0;
        this.pictureHeight = 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("t");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
