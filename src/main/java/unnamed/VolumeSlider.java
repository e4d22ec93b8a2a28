/*
 * Slider for a level from 1 to 10, drawn as a thin track with a movable knob and labels 1, 5 and
 * 10. The track splits the inner width into ten equal steps. Key types 5 and 2 move the value up
 * and down within 1..10, and the selected and focused flags change the outline and colours.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class VolumeSlider extends Widget2 
{
  public int value = 1;
  /**
   * padding is the inner margin on each side, and step is the pixel width of one unit.
   */
  private int step, padding = 2;
  private int trackWidth;
  private Font font;

  static
  {
    CalraRel.classLoaded("ge");
  }

  public VolumeSlider(int width) 
  {
    this.width = width;
    // The inner width is divided into ten whole steps. Width 104 gives (104 - 4) / 10 = 10, and
    // trackWidth 100. Any remainder pixels are left unused.
    this.step = (this.width - 2 * this.padding) / 10;
    this.trackWidth = this.step * 10;
    // Face 32 (proportional), style 0 (plain), size 8 (small), used for the tick labels.
    this.font = Font.getFont(32, 0, 8);
    this.height = (this.font.getHeight() + 10 + 2 * this.padding);
  }

  public final void setValue(int value) 
  {
    // Scales a 0..100 level down to a step by integer division, so 75 becomes 7. The result is not
    // clamped to 1..10.
    this.value = (value / 10);
  }

  public final void paint(Graphics g) 
  {
    if (this.selected) 
    {
      g.setColor(9737364);
      // Stroke style 1 is dotted and draws the selection outline. Style 0, restored below, is
      // solid.
      g.setStrokeStyle(1);
      g.drawRect(this.x, this.y, this.width, this.height);
    }
    g.setStrokeStyle(0);

    g.setColor(4868682);
    if (this.selected) 
    {
      g.setColor(2768810);
    }
    g.drawRect(this.x + this.padding, this.y + 2 + this.padding, this.trackWidth, 4);

    g.setColor(8487297);
    if (this.selected) 
    {
      g.setColor(6259114);
    }
    g.drawLine(this.x + this.padding, this.y + 5 + this.padding, this.x + this.trackWidth + 1, this.y + 5 + this.padding);

    // The knob is 5 pixels wide, so subtracting 2 centres it on the tick for value. With x = 0,
    // step 10 and value 3 it starts at 0 + 30 - 2 + 2 = 30.
    int pos = this.x + this.step * this.value - 2 + this.padding;

    g.setColor(9605778);
    if (this.focused) 
    {
      g.setColor(16736000);
    }
    g.fillRect(pos, this.y + this.padding, 5, 8);

    g.setColor(0);
    if (this.focused) 
    {
      g.setColor(13893632);
    }
    g.drawRect(pos, this.y + this.padding, 5, 8);

    g.setFont(this.font);

    g.drawChar('1', this.x + this.padding + this.step, this.y + 10 + this.padding, 0);
    g.drawChar('5', this.x + this.step * 5 + this.padding - 2, this.y + 10 + this.padding, 0);
    g.drawString("10", this.x + this.trackWidth - this.font.stringWidth("10") + this.padding, this.y + 10 + this.padding, 0);
  }

  public final void handleKey(int key, int type) 
  {
    if (type == 5) 
    {
      // Increments stop at 10 and decrements at 1. changed is set even when the value stays put.
      this.value = (this.value == 10 ? this.value : this.value + 1);
    } 
    else if (type == 2) 
    {
      this.value = (this.value == 1 ? this.value : this.value - 1);
    }
    this.changed = true;
  }

  public final void resetFocus() 
  {
    // Toggles focus on each call, where the base class only clears it.
    this.focused = (!this.focused);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ge");
  }

  public static void staticSuperCleaningRoutine() {}
}
