/*
 * Rating control whose value moves between 0 and 5 with the left and right keys, updating its
 * label and bar and setting a change flag that paint clears.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RatingItem extends Indicator {
  public int rating = 1;

  static {
    CalraRel.classLoaded("hr");
  }

  public RatingItem() {
    super(1, 1);
    focused = true;
  }

  public final void paint(Graphics g) {
    super.paint(g);
    changed = false;
  }

  public final void handleKey(int keyCode, int gameAction) {
    // Game action 2 is LEFT and 5 is RIGHT. Presses at the limits are ignored, so RIGHT at 5
    // leaves both the rating and the changed flag unchanged.
    if (gameAction == 2) {
      if (rating > 0) {
        rating--;
        ratingLabel.setText("Rating: " + String.valueOf(rating));
        changed = true;
        updateBarWidth(rating, 1);
      }
    } else if (gameAction == 5 && rating < 5) {
      rating++;
      ratingLabel.setText("Rating: " + String.valueOf(rating));
      changed = true;
      updateBarWidth(rating, 1);
    }
  }

  public final void toggleFocus() {
    focused = !focused;
  }

  public final int getHeight() {
    return AppConfig.getRatingFillImage().getHeight() + ratingLabel.getHeight() + 5;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hr");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
