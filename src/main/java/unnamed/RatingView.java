/*
 * Text field used as a rating selector: the left and right keys move rating between 0 and 5 and
 * update the label text and the bar width, while toggle switches editing on and off.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RatingView extends TextField2 {


 public int rating;

 public RatingView () {
        super(1, 1);
        rating = 1;

        // Starts in editing mode with rating 1; the label text is first set by onKey.
        editing = true;
    }

 public final void paint (Graphics g) {
        super.paint(g);
        // Cleared after painting; onKey sets it again after each change.
        needsRepaint = false;
    }

 public final void onKey (int key, int code) {

        if (code == Canvas.LEFT) {
            if (rating > 0) {
                rating--;
                label.setText("Rating: " + rating);
                needsRepaint = true;
                updateBarWidth(rating, 1);
            }
        } else if (code == Canvas.RIGHT) {

            if (rating < 5) {
                rating++;
                label.setText("Rating: " + rating);
                needsRepaint = true;
                updateBarWidth(rating, 1);
            }

        }

    }

 public final void toggle () {
        editing = !editing;
    }

 public final int getPreferredHeight () {
        // Leaves room for the rating fill image, the label and a 5-pixel gap.
        return AccountStore.getRatingFillImage().getHeight() + label.getHeight() + 5;
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("o");
    }

    
    static {

        CalraRel.classLoaded("o");
            }
        }
