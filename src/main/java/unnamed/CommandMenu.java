/*
 * Draws a one-line command bar with two labels and turns key codes -6 and -7 into commands.
 * Entries added with showOptions form an options list that -6 opens; while it is open the labels
 * become Cancel and Select, and navigation keys go to the list or to a submenu registered with
 * addSubmenu. A chosen entry either opens its submenu or is passed to the handler. setTitle and
 * setRightLabel also record the defaults that resetSoftKeys restores after every Cancel or
 * forwarded command.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class CommandMenu extends ActionComponent implements CommandListener4 {
    public boolean optionsOpen = false;
    private boolean hasSubmenu = false;
    private SelectableList2 menuList;
    /**
     * Submenu opened from the options list; while set, it gets navigation keys, update calls and
     * Select, and it is painted above the list.
     */
    private SelectableList2 activeMenu;
    private String leftLabel = null;
    private String rightLabel = null;
    private String defaultLeftLabel = null;
    private String defaultRightLabel = null;
    private Hashtable submenus = new Hashtable();
    private Font font;
    private int leftLabelWidth;
    public Painter3 background;
    public int textColor = 0xffffff;
    public boolean keyHandled = false;
    public CommandMenu(int width) {
        this.width = width;
        this.font = Font.getDefaultFont();
        this.height = this.font.getHeight() + 10;
        this.background = new HeaderPainter3();
    }

    public final void setTitle(String string) {
        leftLabel = string;
        defaultLeftLabel = leftLabel;
        leftLabelWidth = font.stringWidth(leftLabel);
    }

    public final void setRightLabel(String string) {
        rightLabel = string;
        defaultRightLabel = rightLabel;
    }

    /**
     * Each call sets the -6 label and its default to "Option" and appends one entry. The list is
     * created on the first call: five rows tall, five pixels narrower than the bar, with this menu
     * as its handler so selections come back through onCommand.
     */
    public final void showOptions(String string, SpriteAnimation2 drawable) {
        setRightLabel("Option");
        if (menuList == null) {
            CommandMenu root = this;
            root.menuList = new SelectableList2(root.width - 5, true);
            root.menuList.setHandler(root);
            root.menuList.setVisibleRows(false, 5);
            root.hasSubmenu = true;
        }
        menuList.addItem(string, null);
    }

    /**
     * Drops the list and any submenu but keeps the labels, so a later -6 press sends the current
     * right label straight to the handler.
     */
    public final void clearMenu() {
        menuList = null;
        hasSubmenu = false;
        optionsOpen = false;
        activeMenu = null;
    }

    /**
     * onCommand casts the stored component to SelectableList2, so only SelectableList2 instances
     * can be opened as submenus.
     */
    public final void addSubmenu(String string, ActionComponent uIComponent) {
        uIComponent.setHandler(this);
        submenus.put(string, uIComponent);
    }

    public final boolean update() {
        if (activeMenu != null) {
            return activeMenu.update();
        }
        return false;
    }

    /**
     * rightLabel is drawn at the left edge and leftLabel right-aligned using its cached width.
     * Both are centred vertically on a line of baseline plus 2; for example, height 26 and
     * baseline 13 put the text (26 - 15) / 2 = 5 pixels below y.
     */
    public final void paint(Graphics graphics) {
        int n = x;
        int n2 = y;
        background.paint(graphics, x, y, width, height);
        if (rightLabel != null) {
            graphics.setFont(font);
            graphics.setColor(textColor);
            graphics.drawString(rightLabel, n + 2, n2 + (height - (font.getBaselinePosition() + 2)) / 2, 0);
        }
        if (leftLabel != null) {
            graphics.setFont(font);
            graphics.setColor(textColor);
            graphics.drawString(leftLabel, n + width - 2 - leftLabelWidth, n2 + (height - (font.getBaselinePosition() + 2)) / 2, 0);
            if (menuList != null) {
                if (hasSubmenu && optionsOpen) {
                    menuList.setPosition(n + 2, n2);
                    menuList.paint(graphics);
                }
            }
        }
        if (activeMenu != null) {
            activeMenu.setPosition(n + 10, n2 - 4);
            activeMenu.paint(graphics);
        }
        if (dirty) dirty = false;
    }

    /**
     * keyHandled stays true unless the key is neither -6 nor -7 and the options list is closed, so
     * the caller can tell whether the bar used the key.
     */
    public final void handleKey(int n, int n2) {
        keyHandled = true;
        // While options are open leftLabel is "Cancel", so onCommand resets the bar; otherwise the
        // title goes to the handler with this bar as the source.
        if (n == -7 && leftLabel != null) {
            onCommand(this, leftLabel);
            if (optionsOpen) {
                optionsOpen = false;
            }
            dirty = true;
        } else {
            if (n == -6) {
                if (hasSubmenu) {
                    if (!optionsOpen) {
                        optionsOpen = true;
                        leftLabel = "Cancel";
                        leftLabelWidth = font.stringWidth("Cancel");
                        rightLabel = "Select";
                    } else {
                        onCommand(this, rightLabel);
                    }
                } else {
                    if (rightLabel != null) {
                        handler.onCommand(this, rightLabel);
                    }
                }
                dirty = true;
            } else {
                if (optionsOpen) {
                    if (n2 == 1 || n2 == 6 || n2 == 8) {
                        if (activeMenu != null) {
                            activeMenu.handleKey(n, n2);
                        } else {
                            if (menuList != null) menuList.handleKey(n, n2);
                        }
                        dirty = true;
                    }
                } else {
                    keyHandled = false;
                }
            }
        }
        if (dirty) notifyChanged();
    }

    /**
     * Select becomes the selected item's text and is handled again with that list as the source.
     * An options-list item opens its registered submenu and the list stays open; an unregistered
     * item, or one from a submenu, resets the bar and goes to the handler. An item whose text is
     * Select or Cancel is handled as that command.
     */
    public final void onCommand(Component2 component, String string) {
        if ("Select".equals(string)) {
            if (activeMenu != null) {
                onCommand(activeMenu, activeMenu.getItem(activeMenu.selectedIndex));
            } else {
                onCommand(menuList, menuList.getItem(menuList.selectedIndex));
            }
        } else {
            if ("Cancel".equals(string)) {
                resetSoftKeys();
            } else {
                if (component.equals(menuList)) {
                    activeMenu = (SelectableList2) submenus.get(string);
                    if (activeMenu == null) {
                        resetSoftKeys();
                        handler.onCommand(this, string);
                    }
                } else {
                    resetSoftKeys();
                    handler.onCommand(component, string);
                }
            }
        }
    }

    private void resetSoftKeys() {
        leftLabel = defaultLeftLabel;
        leftLabelWidth = font.stringWidth(leftLabel);
        rightLabel = defaultRightLabel;
        activeMenu = null;
        optionsOpen = false;
        this.notifyChanged();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pa");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("pa");
    }
}
