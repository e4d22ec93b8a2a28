/*
 * A menu entry that shows a Command's label and fires that command on the owning canvas once a
 * confirming key press is released. A press with j equal to 8 (and i not 53) activates the item;
 * the matching release deactivates it and fires the command. Other keys fall through to the
 * superclass. While nestedOpen is set, keys go to a nested menu path instead. applyStyle
 * guarantees a font and derives both row heights from it.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class SubMenuItem extends ImageItem
{

    private Command command;

    private int itemHeight;

    private int rowHeight;

    private boolean nestedOpen;

    static
    {
        CalraRel.classLoaded("ij");
    }

    public SubMenuItem(Command command1, StyleProvider styleprovider, FormItem formitem)
    {
        super(null, command1.getLabel(), null, formitem);
        // Placeholder heights of 5 until applyStyle replaces them with the font height.
        itemHeight = 5;
        rowHeight = 5;
        // Any type other than 0 lets the confirming key fire; type 0 leaves keys to the
        // superclass.
        type = 3;
        command = command1;
        provider = styleprovider;
    }

    protected final void layoutLines(int i, int j)
    {
        super.layoutLines(i, j);
    }

    public final void paintText(int i, int j, int k, int l, Graphics g)
    {
        super.paintText(i, j, k, l, g);
    }

    protected final boolean handleKeyPressed(int i, int j)
    {
        if (nestedOpen)
        {
            if (j != 2 || i == 52)
            {
                boolean flag = ((StyleProvider) null).handleKeyPressed(i, j);
                if (!flag)
                {
                    int k;
                    // keys 1..9 pick an entry of the nested menu
                    if (i >= 49 && i <= 57 && (k = i - 49) <= ((StyleProvider) null).getItemCount())
                    {
                        SubMenuItem submenuitem;
                        return (submenuitem = (SubMenuItem) ((StyleProvider) null).itemAt(k)).activate();
                    }
                    activate();
                }
            } else
            {
                activate();
            }
            return true;
        }
        // Activating on press and firing on release keeps one key stroke from firing twice.
        if (j == 8 && i != 53 && type != 0)
        {
            return activate();
        } else
        {
            return super.handleKeyPressed(i, j);
        }
    }

    protected final boolean handleKeyReleased(int i, int j)
    {
        // With no earlier press recorded and no nested menu open, the release belongs to the
        // superclass.
        if (!pressed && !nestedOpen)
        {
            return super.handleKeyReleased(i, j);
        }
        if (nestedOpen)
        {
            if (j != 2 || i == 52)
            {
                boolean flag;
                if (flag = ((StyleProvider) null).handleKeyReleased(i, j))
                {
                    return flag;
                }
                if (i >= 49 && i <= 57)
                {
                    int k;
                    SubMenuItem submenuitem;
                    if ((k = i - 49) <= ((StyleProvider) null).getItemCount() && (submenuitem = (SubMenuItem) ((StyleProvider) null).itemAt(k)).type != 0)
                    {
                        submenuitem.deactivate();
                        submenuitem.handleKeyReleased(0, 8);
                        return true;
                    } else
                    {
                        return false;
                    }
                }
                if (j == 1 || j == 6)
                {
                    return false;
                }
            }
            setNestedOpen(false);
            deactivate();
            return true;
        }
        if (j == 8 && i != 53 && type != 0)
        {
            deactivate();
            // The item is deactivated before the command fires, so its visual state resets even if
            // the command switches screens.
            ScrollableCanvas scrollablecanvas;
            (scrollablecanvas = ((StyleProvider) this).getCanvas()).fireCommand(command);
            return true;
        } else
        {
            return super.handleKeyReleased(i, j);
        }
    }

    private void setNestedOpen(boolean flag)
    {
        nestedOpen = flag;
        if (flag)
        {
            ((StyleProvider) null).reset();
            ((StyleProvider) null).show(getItems(), 0);
        }
    }

    public final void applyStyle(FormItem formitem)
    {
        super.applyStyle(formitem);
        // Falls back to the default font when the style supplies none, so the height below is
        // always defined.
        if (font == null)
        {
            font = Font.getDefaultFont();
        }
        // Both heights track the font; a 16-pixel font makes each row 16 high.
        itemHeight = font.getHeight();
        rowHeight = itemHeight;
    }

    public final void dispatchTick(long l, BoundsTracker boundstracker)
    {
        super.dispatchTick(l, boundstracker);
        // Ticks reach the nested menu only while it is open and this item has focus.
        if (nestedOpen && focused)
        {
            ((StyleProvider) null).dispatchTick(l, boundstracker);
        }
    }

    protected final void onShow()
    {
        super.onShow();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ij");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
