/*
 * List entry that draws a text label over a box, styled by type: 0 shows the box only while
 * selected, 1 uses a slider-thumb box with outlined text, and 2 adds a 5-pixel margin above and
 * below.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ChoiceItem extends LabeledItem {
  private int type;
  private int offset;
  private TextLabel2 label;
  private ColorItem box;

  static {
    CalraRel.classLoaded("hq");
  }

  /**
   * ints must hold at least three values, because all three color the box.
   */
  public ChoiceItem(String text, Image icon, int width, int type, int[] ints) {
    this.width = width;
    this.type = type;
    OutlinedText sprite = null;
    if (type == 1) {
      sprite = new OutlinedText(0xFFFFFF, ints[1], ints[0]);
      box = new SliderThumb(this.width, this.height, 4, 4);
    } else {
      box = new RoundedBox(this.width, this.height, 4, 4);
      if (type == 2) {
        offset = 5;
      }
    }

    label = new TextLabel2(text, icon, this.width - 8, this.width - 8, Font.getFont(32, 1, 0), sprite, 0);
    // Height pads the label by 10 and adds the margin twice; for example, a 20-pixel label with
    // type 2 gives 40, with the 30-pixel box drawn 5 pixels down.
    this.height = label.getHeight() + 10 + 2 * offset;
    box.setHeight(label.getHeight() + 10);
    box.setColor(ints[0], ints[1], ints[2]);
    if (type == 0) {
      label.color = 0;
    } else {
      label.color = 0xFFFFFF;
    }
  }

  public final void setPosition(int left, int top) {
    super.setPosition(left, top);
    box.setPosition(left, top + offset);
    label.setPosition(left + 4, top + offset + 3);
  }

  public final void paint(Graphics g) {
    if (selected) {
      // Selection switches the monospace bold font from medium to large size.
      label.setFont(Font.getFont(32, 1, 0x10));
      if (type != 0) {
        int color = AppConfig.headerColors[1];

        g.setColor(color);
        g.drawRoundRect(x - 5, y, width + 9, height, 20, 20);
        g.drawRoundRect(x - 4, y + 1, width + 7, height - 2, 20, 20);
      }
    } else {
      label.setFont(Font.getFont(32, 1, 0));
    }
    if (type != 0 || selected) {
      box.paint(g);
    }
    label.paint(g);
  }

  public final String getText() {
    return label.text;
  }

  public final int getHeight() {
    // An unselected type 0 item draws no box, so its height is the bare label height.
    return type != 0 || selected ? height : label.getHeight();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hq");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
