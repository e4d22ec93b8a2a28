/*
 * An info line holding a rating from 0 to 5 that starts at 1, and starts focused. Action 2 lowers
 * and action 5 raises the rating within that range; each change rewrites the label as "Rating: n",
 * marks the item dirty and calls notifyChanged, and paint clears the dirty flag again. unfocus
 * toggles the focus flag.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RatingItem3 extends InfoLine {
    public int rating = 1;

    static {
        CalraRel.classLoaded("qc");
    }

    public RatingItem3() {
        super(1, 1);
        this.focused = true;
    }

    public final void paint(Graphics g) {
        super.paint(g);
        this.dirty = false;
    }

    public final void handleKey(int keyCode, int action) {
        if(action == 2) {
            if(this.rating > 0) {
                --this.rating;
                this.label.setText(new StringBuffer().append("Rating: ").append(this.rating).toString());
                this.dirty = true;
                this.notifyChanged(this.rating, 1);
            }
        } else if(action == 5 && this.rating < 5) {
            ++this.rating;
            this.label.setText(new StringBuffer().append("Rating: ").append(this.rating).toString());
            this.dirty = true;
            this.notifyChanged(this.rating, 1);
        }

    }

    public final void unfocus() {
        this.focused = !this.focused;
    }

    public final int height() {
        return AppData.getFillImage().getHeight() + this.label.getHeight() + 5;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qc");
    }

    public static void staticSuperCleaningRoutine() {}
}
