/*
 * List panel of labelled items that reports the selected item's text to its listener on FIRE and
 * passes every other key to ListPanel.
 */
package unnamed;

import calrarel.CalraRel;

public final class SelectList extends ListPanel {
  static {
    CalraRel.classLoaded("ht");
  }

  public SelectList(int pageWidth, int pageHeight) {
    super(pageWidth, pageHeight);
  }

  public final String getSelectedText() {
    return getTextAt(selectedIndex);
  }

  public final String getTextAt(int index) {
    // An out-of-range index, or any failure reading the item (such as an item that is not a
    // LabeledItem), returns null.
    if (index >= 0 && index < this.items.count) {
      try {
        return ((LabeledItem) this.items.get(index)).getText();
      } catch (Exception e) {
      }
    }
    return null;
  }

  public final void handleKey(int keyCode, int gameAction) {
    ItemList items2 = this.items;
    // An empty list ignores all keys, because the selected item is read before the action is
    // checked.
    if (items2.count == 0) {
      return;
    }
    LabeledItem item = (LabeledItem) this.items.get(selectedIndex);
    if (gameAction == 8) {
      if (listener != null) {
        listener.onValueChanged(this, item.getText());
      }
    } else {
      super.handleKey(keyCode, gameAction);
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ht");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
