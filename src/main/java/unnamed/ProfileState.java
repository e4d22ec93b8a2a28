package unnamed;

import calrarel.CalraRel;

public final class ProfileState {
  CompositeItem ageItem;
  CompositeItem weightItem;
  public CompositeItem bodyItem;
  public CompositeItem heightItem;
  CompositeItem statusItem;
  public CompositeItem nicknameItem;
  String statusText;
  public int ageValue;
  public int weightValue;
  boolean dirty;
  public IntList3 photoIds;
  public byte[] photoData;
  public int photoOffset;
  public int photoWidth;
  public int photoQuality;
  public int photoHeight;
  public int photoLength;

  static {
    CalraRel.classLoaded("hw");
  }

  ProfileState(ChatScreen2 screen) {
    photoIds = null;
    photoData = null;
    new ItemList();
    dirty = false;
  }

  public final void reset() {
    photoData = null;
    photoLength = 0;
    photoOffset = 0;
    photoWidth = 0;
    photoHeight = 0;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hw");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
