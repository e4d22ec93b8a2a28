/*
 * Base screen that stacks a gradient title bar at the top, a ChoiceField toolbar at the bottom and
 * a list filling the space between. The title and list are painted, and the list gets keys, only
 * while the toolbar is not in confirm mode. The toolbar is always painted last and always receives
 * keys.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class Form extends BaseComponent
{
    public ChoiceField toolbar;
    public ScrollList content;
    private int selectedIndex = 0;
    private int lastIndex = 0;
    private FramedItem titleBar;

    static
    {
        CalraRel.classLoaded("ay");
    }

    public Form(String title, boolean bMotion, boolean bMask)
    {
      // Supplies a fixed three-colour gradient for the title bar.
      this(title, bMotion, false, new int[]{0xed7500, 0xffbe00, 0xffd266});
        
    }

    
    public Form(String title, boolean bTransition)
    {
        this(title, true, false);
    }

    public Form(String title, boolean bMotion, boolean bMask, int []grad)
    {
        // width and height come from BaseComponent, whose constructor has already run at this
        // point.
        this.toolbar = new ChoiceField(this.width);
        this.titleBar = new FramedItem(title, null, this.width, 1, grad);
        this.titleBar.setPosition(0, 0);
        this.toolbar.setPosition(0, 0 + this.height - this.toolbar.getHeight());
        if(bMotion)
        {
            // The list gets whatever height the title and toolbar leave: with height 320, a
            // 30-pixel title and a 40-pixel toolbar, the list is 250 high and starts at y 30.
            this.content = new ValueList(this.width, (this.height - this.titleBar.getHeight()) - this.toolbar.getHeight());
        }
        else
        {
            this.content = new ScrollList(this.width, (this.height - this.titleBar.getHeight()) - this.toolbar.getHeight(), bMask);
        }

        this.content.setParent(this);
        this.toolbar.setParent(this);
        this.content.setPosition(0, 0 + this.titleBar.getHeight());
    }

    public final boolean updateAnimation()
    {
        if(this.content == null)
            return false;
        else
            return this.content.update();
    }
    
    public final void paint(Graphics graphics)
    {
        if(!toolbar.confirmMode)
        {
        	titleBar.paint(graphics);

        	if(this.content != null)
        		this.content.paint(graphics);
        }

        this.toolbar.paint(graphics);
    }

    public final void keyPressed(int keyCode, int action)
    {
        if(!toolbar.confirmMode && this.content != null)
        	this.content.onKey(keyCode, action);
        
        this.toolbar.onKey(keyCode, action);    
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ay");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
