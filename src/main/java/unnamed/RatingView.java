package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RatingView extends TextField2 {


 public int rating;

 public RatingView () {
        super(1, 1);
        rating = 1;

        expanded = true;
    }

 public final void paint (Graphics g) {
        super.paint(g);
        dirty = false;
    }

 public final void handleKey (int key, int code) {

        if (code == Canvas.LEFT) {
            if (rating > 0) {
                rating--;
                label.setText("Rating: " + rating);
                dirty = true;
                setValue(rating, 1);
            }
        } else if (code == Canvas.RIGHT) {

            if (rating < 5) {
                rating++;
                label.setText("Rating: " + rating);
                dirty = true;
                setValue(rating, 1);
            }

        }

    }

 public final void toggle () {
        expanded = !expanded;
    }

 public final int getPreferredHeight () {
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
