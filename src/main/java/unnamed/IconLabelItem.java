/*
 * Lays out a row with an icon on the left and, to its right, a bold monospace label above a
 * TextField2. When the row is selected, the given RoundedBox2 is drawn first, behind the rest, and
 * the label colour switches.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class IconLabelItem extends TextItem2 {
  private TextLabel label;
  private Image icon;
  private TextField2 inputField;
  private RoundedBox2 action;

  static {
    CalraRel.classLoaded("cl");
  }

  public IconLabelItem(String text, Image icon, int fieldWidth, int fieldHeight, int width, RoundedBox2 action) {
    this.width = width;
    this.icon = icon;
    this.action = action;
    // The label gets the row width minus the icon and a 10 px gap, passed for both size arguments.
    this.label = new TextLabel(text, null, this.width - this.icon.getWidth() - 10, this.width - this.icon.getWidth() - 10, Font.getFont(32, 1, 0), null, 0);
    this.inputField = new TextField2(fieldWidth, fieldHeight);
    // E.g. label 20, field 30 and a 60 px icon give 20 + 30 + 15 = 65, below 60 + 10, so the
    // height becomes 70.
    this.height = this.label.getHeight() + this.inputField.getHeight() + 5 + 10;
    if(this.height < this.icon.getHeight() + 10) {
      this.height = this.icon.getHeight() + 10;
    }

  }
  /**
   * Returns the label text; the field's content is not read.
   */
  public final String getText() {
    TextLabel textLabel = this.label;
    return textLabel.text;
  }
  public final void paint(Graphics graphics) {
    if(this.selected) {
      TextLabel textLabel = this.label;
      int color = 16777215;
      TextLabel sameLabel = textLabel;
	  textLabel.color = color;
      this.action.setHeight(this.height);
      // The box is stretched to the row height and starts 5 px left of it.
      this.action.setPosition(this.x - 5, this.y);
      this.action.paint(graphics);
    } else {
      TextLabel textLabel = this.label;
      int color = 6828;
      TextLabel sameLabel = textLabel;
	  textLabel.color = color;
    }

    // The icon is centred vertically. The label and field are repositioned on every paint, so
    // moving the row needs no extra step.
    graphics.drawImage(this.icon, this.x, this.y + ((this.height - this.icon.getHeight()) / 2), 0);
    this.label.setPosition(this.icon.getWidth() + this.x + 10, this.y + 5);
    this.inputField.setPosition(this.icon.getWidth() + this.x + 5, this.y + this.label.getHeight() + 10);
    this.label.paint(graphics);
    this.inputField.paint(graphics);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cl");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
