/*
 * A scroll list of TextItem2 entries: it reads back the text of the selected or any indexed item,
 * and on action 8 sends the selected item's text to the scrollBar field's onCommand, while other
 * actions go to the base list.
 */
package unnamed;

import calrarel.CalraRel;

public final class ValueList extends ScrollList {

    static {
        CalraRel.classLoaded("q");
    }

    public ValueList(int width, int height) {
        super(width, height);
    }

    public final String getSelectedValue() {
        return this.textAt(this.selectedIndex);
    }

    public final String textAt(int index) {
        // Indexes outside 0 to size - 1, and items whose text cannot be read, give null.
        if(index >= 0 && index < this.items.size) {
            try {
                return ((TextItem2)this.items.get(index)).getText();
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public final void onKey(int keyCode, int action) {
        // An empty list ignores every key, so get is called only when an item exists.
        if(this.items.size != 0) {
            TextItem2 item = (TextItem2)this.items.get(this.selectedIndex);
            if(action == 8) {
                if(this.scrollBar != null) {
                    this.scrollBar.onCommand(this, item.getText());
                }

            } else {
                super.onKey(keyCode, action);
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("q");
    }

    public static void staticSuperCleaningRoutine() {}
}
