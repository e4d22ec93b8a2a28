/*
 * List row with an icon on the left and, to its right, a bold TextLabel2 above an Indicator built
 * from value and maxValue. When the row is selected, a RoundedBox passed in by the caller is drawn
 * behind it as a highlight. The row height is fixed at construction, and paint places the parts
 * relative to the row's current x and y.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class LabeledImageItem extends LabeledItem 
{
  private TextLabel2 label;
  private Image icon;
  private Indicator subtitle;
  private RoundedBox scrollbar;

  static
  {
    CalraRel.classLoaded("gn");
  }

  public LabeledImageItem(String label, Image icon, int value, int maxValue, int width, RoundedBox scrollbar) 
  {
    this.width = width;
    this.icon = icon;
    this.scrollbar = scrollbar;
    // The label width leaves the icon width plus a 10-pixel gap, the same gap paint places between
    // icon and label.
    this.label = new TextLabel2(label, null, width - this.icon.getWidth() - 10, width - this.icon.getWidth() - 10, Font.getFont(32, 1, 0), null, 0);

    this.subtitle = new Indicator(value, maxValue);

    // Height is label + indicator + 5-pixel gap + 10 pixels of margin. With a 20-pixel label and a
    // 10-pixel indicator that is 45, raised below to the icon height + 10 if that is larger.
    this.height = (this.label.getHeight() + this.subtitle.getHeight() + 5 + 10);
    if (this.height < this.icon.getHeight() + 10)
      this.height = (this.icon.getHeight() + 10);
     
  }

  public final String getText() 
  {
    return this.label.text;
  }

  public final void paint(Graphics g) 
  {
    if (this.selected) 
    {
      // Label text turns white (0xFFFFFF) on the highlighted row.
      this.label.color = 16777215;

      // The RoundedBox comes from the caller and may be shared, so its height and position are set
      // again on every paint before drawing.
      this.scrollbar.setHeight(this.height);
      this.scrollbar.setPosition(this.x - 5, this.y);
      this.scrollbar.paint(g);
    }
    else
    {
      this.label.color = 6828;
    }
    // Centres the icon vertically in the row.
    g.drawImage(this.icon, this.x, this.y + (this.height - this.icon.getHeight()) / 2, 0);
    // Positions are recomputed on each paint, so a row moved with setPosition needs no other
    // update.
    this.label.setPosition(this.x + this.icon.getWidth() + 10, this.y + 5);
    this.subtitle.setPosition(this.x + this.icon.getWidth() + 5, this.y + this.label.getHeight() + 10);
    this.label.paint(g);
    this.subtitle.paint(g);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("gn");
  }

  public static void staticSuperCleaningRoutine() {}
}
