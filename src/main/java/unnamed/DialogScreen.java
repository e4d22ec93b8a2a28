/*
 * Draws a modal box over a faded backdrop, holding a title label, a list and a button bar. The
 * constructor shrinks the inherited width and height by 30 and places each part inside the
 * resulting box. Paint and key handling both rely on these positions. The list is an OptionGroup
 * or a plain ScrollList3, depending on a constructor flag.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class DialogScreen extends Screen2 {

    private TextItem3 titleLabel;
    private int marginX;
    private int marginY;
    private int listTop;
    private int buttonTop;
    public CommandMenu buttonBar;
    public ScrollList3 list;
    /**
     * The backdrop image is drawn only on the first paint. Later paints redraw the box over
     * whatever is already on screen.
     */
    private boolean drawBackground = true;

    static {
        CalraRel.classLoaded("mr");
    }

    public DialogScreen(String title, boolean isOptionGroup, boolean scrollable) {
        int fullHeight = height;
        // The inherited size now becomes the box size. On a 240x320 screen the box is 210x290,
        // inset 15 pixels from each edge.
        width -= 30;
        height -= 30;
        marginX = 15;
        marginY = (fullHeight - height) / 2;
        Font.getDefaultFont();
        titleLabel = new TextItem3(title, null, width - 10, width - 10, null, null, 1);
        titleLabel.color = 0xFFFFFF;
        titleLabel.setPosition(marginX + 10, marginY + 5);
        buttonBar = new CommandMenu(width);
        buttonBar.background = new Spacer();
        buttonBar.textColor = 0x666666;
        buttonBar.setListener(this);
        buttonBar.setPosition(marginX, (marginY + height) - buttonBar.getHeight());
        // The list starts 10 pixels below the top of the box, plus the title height. It ends where
        // the button bar begins, which gives the list a height of the box height minus the title,
        // the bar and 10.
        listTop = marginY + 10 + titleLabel.getHeight();
        buttonTop = (marginY + height) - buttonBar.getHeight();
        if (isOptionGroup) {
            list = new OptionGroup(width - 2, (height - titleLabel.getHeight()) - buttonBar.getHeight() - 10);
        } else {
            list = new ScrollList3(width - 2, ((height - titleLabel.getHeight()) - buttonBar.getHeight()) - 10, scrollable);
        }
        list.setListener(this);
        list.setPosition(marginX + 1, listTop);
    }

    public final String getTitle() {
        return titleLabel.text;
    }

    public final void paint(Graphics g) {
        if (drawBackground) {
            g.drawImage(AppData.getFadeImage(), 0, 0, 0);
            drawBackground = false;
        }
        g.setColor(AppData.midnightColors[0]);
        // The dark rounded frame is one pixel larger on each side. It is followed by a title band,
        // a highlight, the button band and a white list area, with each later fill drawn over the
        // one before.
        g.fillRoundRect(marginX - 1, marginY - 1, width + 2, height + 3, 20, 20);
        g.setColor(AppData.midnightColors[1]);
        g.fillRoundRect(marginX + 1, marginY + 1, width - 2, titleLabel.getHeight() + 20, 16, 16);
        g.setColor(AppData.midnightColors[2]);
        g.fillRoundRect(marginX + 5, marginY + 3, width - 10, 10, 8, 8);
        g.setColor(AppData.mintColors[1]);
        g.fillRoundRect(marginX + 1, buttonTop - 10, width - 2, buttonBar.getHeight() + 10, 16, 16);
        g.setColor(AppData.mintColors[2]);
        g.fillRoundRect(marginX + 3, buttonTop + 3, width - 6, 10, 8, 8);
        g.setColor(0xFFFFFF);
        g.fillRect(marginX + 1, listTop, width - 2, buttonTop - listTop);
        list.paint(g);
        titleLabel.paint(g);
        g.setColor(AppData.midnightColors[0]);
        g.drawLine(marginX + 1, listTop, (marginX + width) - 1, listTop);
        g.drawLine(marginX + 1, buttonTop, (marginX + width) - 1, buttonTop);
        buttonBar.paint(g);
    }

    public final boolean tick() {
        if (list == null) {
            return false;
        }
        return list.update();
    }

    public final void onKey(int key, int type) {
        // While the button bar's options are open, keys go only to the bar, so the list does not
        // scroll underneath them.
        if (!buttonBar.optionsOpen && list != null) {
            list.handleKey(key, type);
        }
        buttonBar.handleKey(key, type);
    }

    public final void onPointer(int x, int y) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mr");
    }

    public static void staticSuperCleaningRoutine() {}
}
