/*
 * Stacks an optional title strip above a body, either a ValueList or a ScrollList built with the
 * editable flag, and splits the given height between them. Position, parent, updates, keys and
 * painting go to the body, and the title follows on setPosition. After each key, the body's
 * editing flag is copied up.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class LabeledField extends Widget {
  private FramedItem titleLabel;
  public ScrollList body;

  static {
    CalraRel.classLoaded("cm");
  }

  public LabeledField(String title, int width, int height, boolean valueList, boolean editable) {
    // Supplies a default three-entry colour array for the title.
    this(title, width, height, valueList, editable, new int[]{16753408, 16760320, 16765542});
  }
  public LabeledField(String title, int width, int height, boolean valueList, boolean editable, int[] colors) {
    this.width = width;
    this.height = height;
    int titleHeight = 0;
    if(title != null) {
      this.titleLabel = new FramedItem(title, null, this.width, 1, colors);
      titleHeight = this.titleLabel.getHeight();
    }

    // The body gets whatever height the title leaves; with no title it takes all of it.
    if(valueList) {
      this.body = new ValueList(this.width, this.height - titleHeight);
    } else {
      this.body = new ScrollList(this.width, this.height - titleHeight, editable);
    }

  }
  public final void setPosition(int x, int y) {
    int titleHeight = 0;
    if(this.titleLabel != null) {
      this.titleLabel.setPosition(x, y);
      titleHeight = this.titleLabel.getHeight();
    }

    this.body.setPosition(x, y + titleHeight);
  }
  /**
   * Only the body receives the parent; the title does not.
   */
  public final void setParent(BaseComponent parent) {
    this.body.setParent(parent);
  }
  public final boolean update() {
    return this.body == null?false:this.body.update();
  }
  public final void paint(Graphics graphics) {
    if(this.titleLabel != null) {
      this.titleLabel.paint(graphics);
    }

    if(this.body != null) {
      this.body.paint(graphics);
    }

  }

  public final void onKey(int keyCode, int gameAction) {
    this.body.onKey(keyCode, gameAction);
    this.editing = this.body.editing;
  }
  /**
   * Returns the title text, not the body's content, and null when there is no title.
   */
  public final String getText() {
    return this.titleLabel == null?null:this.titleLabel.getText();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cm");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
