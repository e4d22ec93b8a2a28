/*
 * Holds a list of unique string items together with a text value, a changed flag and a size value
 * set to 30.
 */
package unnamed;

import calrarel.CalraRel;

public final class MessageQueue2 {
  ItemList items;
  String text;
  boolean changed;
  int maxSize;

  static {
    CalraRel.classLoaded("ho");
  }

  MessageQueue2(MessageRouter2 router) {
    items = new ItemList();
    text = "";
    changed = false;
    maxSize = 30;
  }

  public final void addItem(String item, boolean bSetMaxSize) {
    // Duplicates are skipped by the contains check, and bSetMaxSize has no effect on this.
    if (!items.contains(item))  items.add(item);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ho");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
