/*
 * A scroll list of TextItem4 entries: it reads back the text of the selected or any indexed item,
 * and turns action 8 into a command carrying the selected item's text for listener2, while other
 * actions go to the base list.
 */
package unnamed;

import calrarel.CalraRel;

public final class OptionGroup extends ScrollList3 {

    static {
        CalraRel.classLoaded("qe");
    }

    public OptionGroup(int width, int height) {
        super(width, height);
    }

    public final String getSelectedText() {
        return this.textAt(this.selectedIndex);
    }

    public final String textAt(int index) {
        // Out-of-range indexes, and items whose text cannot be read, give null instead of an
        // exception.
        if(index >= 0 && index < this.items.size) {
            try {
                return ((TextItem4)this.items.get(index)).getText();
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public final void handleKey(int keyCode, int action) {
        // An empty list ignores every key, so get is called only when an item exists.
        if(this.items.size != 0) {
            TextItem4 item = (TextItem4)this.items.get(this.selectedIndex);
            if(action == 8) {
                if(this.listener2 != null) {
                    this.listener2.onCommand(this, item.getText());
                }

            } else {
                super.handleKey(keyCode, action);
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qe");
    }

    public static void staticSuperCleaningRoutine() {}
}
