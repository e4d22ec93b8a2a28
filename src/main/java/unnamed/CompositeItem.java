/*
 * Widget made of an optional ChoiceItem title bar stacked above a list body, which is either a
 * SelectList or a ListPanel. The body gets whatever height the header leaves. Positioning stacks
 * the body under the header, painting draws both, and owner, animation and key handling all go to
 * the body.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class CompositeItem extends Widget2 
{
  private ChoiceItem header;
  public ListPanel body;

  static
  {
    CalraRel.classLoaded("go");
  }

  public CompositeItem(String title, int width, int height, boolean selectList, boolean loop) 
  {
    // Supplies a default three-colour set for the header.
    this(title, width, height, selectList, loop, new int[] {16753408, 16760320, 16765542});
  }

  public CompositeItem(String title, int width, int height, boolean selectList, boolean loop, int[] colors) 
  {
    this.width = width;
    this.height = height;
    int headerHeight = 0;
    if (title != null) 
    {
      // With a null title there is no header, and the body takes the full height.
      this.header = new ChoiceItem(title, null, this.width, 1, colors);
      headerHeight = this.header.getHeight();
    }

    if (selectList) 
    {
      // body is typed as ListPanel, so the SelectList assigned here must be assignable to it.
      this.body = new SelectList(this.width, this.height - headerHeight);
    } 
    else 
    {
      this.body = new ListPanel(this.width, this.height - headerHeight, loop);
    }
  }

  public final void setPosition(int x, int y) 
  {
    int headerHeight = 0;

    if (this.header != null) 
    {
      this.header.setPosition(x, y);
      headerHeight = this.header.getHeight();
    }
    // Offsets the body by the header's measured height so the two never overlap.
    this.body.setPosition(x, y + headerHeight);
  }

  public final void setOwner(Screen owner) 
  {
    // Only the body gets the owner Screen; the header never receives one.
    this.body.setOwner(owner);
  }

  public final boolean advance() 
  {
    if (this.body == null) 
    {
      return false;
    }
    return this.body.advance();
  }

  public final String getTitle() 
  {
    if (this.header == null) 
    {
      return null;
    }
    return this.header.getText();
  }

  public final void paint(Graphics g) 
  {
    if (this.header != null) 
    {
      this.header.paint(g);
    }
    if (this.body != null) 
    {
      this.body.paint(g);
    }
  }

  public final void handleKey(int key, int type) 
  {
    this.body.handleKey(key, type);
    // Copies the body's focus flag after each key so containers checking this widget see the
    // body's focus state.
    this.focused = this.body.focused;
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("go");
  }

  public static void staticSuperCleaningRoutine() {}
}
