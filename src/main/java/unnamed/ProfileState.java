/*
 * Mutable holder for one profile view: its page items, the user name, the current page and photo
 * id, item ids, and the raw photo bytes with their format, size and length.
 */
package unnamed;

import calrarel.CalraRel;

public final class ProfileState {
  CompositeItem photoListPage;
  CompositeItem photoDetailPage;
  public CompositeItem blogPage;
  public CompositeItem blogDetailPage;
  CompositeItem commentPage;
  public CompositeItem uploadPage;
  String userName;
  public int page;
  public int photoId;
  boolean hasPhoto;
  public IntList3 itemIds;
  public byte[] photoData;
  public int photoFormat;
  public int photoWidth;
  public int commentIndex;
  public int photoHeight;
  public int photoLength;

  static {
    CalraRel.classLoaded("hw");
  }

  ProfileState(ChatScreen2 screen) {
    itemIds = null;
    photoData = null;
    new ItemList();
    hasPhoto = false;
  }

  public final void reset() {
    // Clears only the photo buffer and its metadata; pages, ids and the current page index keep
    // their values.
    photoData = null;
    photoLength = 0;
    photoFormat = 0;
    photoWidth = 0;
    photoHeight = 0;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hw");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
