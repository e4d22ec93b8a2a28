/*
 * Draws a bar with a left and a right soft key label and routes those keys through an options menu
 * and named submenus. Key code -6 first opens the options menu and switches the labels to Select
 * and Cancel. A second press chooses the highlighted item, which either opens the submenu
 * registered under that name or is passed to the listener. Key code -7 reports the right label;
 * while selecting that label is Cancel, which restores the default labels. The bar is also the
 * listener of its own menus, so every choice flows through onValueChanged.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class SoftKeyBar extends EventWidget implements ValueListener {
    /**
     * True while the options menu is open; only in this state do up, down and fire keys reach a
     * menu.
     */
    public boolean selecting = false;
    private boolean optionsShown = false;
    private OptionList2 optionsMenu;
    private OptionList2 activeMenu;
    private String rightLabel = null;
    private String leftLabel = null;
    /**
     * Labels set by setRightLabel and setLeftLabel. restoreDefaults brings them back after Select
     * and Cancel have replaced them.
     */
    private String defaultRightLabel = null;
    private String defaultLeftLabel = null;
    private Hashtable subMenus = new Hashtable();
    private Font font;
    private int rightLabelWidth;
    public ShapePainter background;
    public int textColor = 16777215;
    public boolean eventHandled = false;

    static {
        CalraRel.classLoaded("gq");
    }

    /**
     * The argument sets the bar's width. The height is one font line plus 10 pixels.
     */
    public SoftKeyBar(int h) {
        width = h;
        font = Font.getDefaultFont();
        height = font.getHeight() + 10;
        background = new HeaderPainter();
    }

    public final void setRightLabel(String label) {
        rightLabel = label;
        defaultRightLabel = rightLabel;
        rightLabelWidth = font.stringWidth(rightLabel);
    }

    public final void setLeftLabel(String label) {
        leftLabel = label;
        defaultLeftLabel = leftLabel;
    }

    public final void addOption(String label, AnimatedSprite animations) {
        // Adding any option turns the left label into Option. The menu is built on the first call
        // with this bar as its listener, so its choices come back through onValueChanged.
        setLeftLabel("Option");
        if(optionsMenu == null) {
            SoftKeyBar bar = this;
            optionsMenu = new OptionList2(bar.width - 5, true);
            bar.optionsMenu.setListener(bar);
            bar.optionsMenu.setVisibleRows(false, 5);
            bar.optionsShown = true;
        }

        optionsMenu.addItem(label, null);
    }

    public final void clearOptions() {
        // Drops the menu and selection state but leaves the labels as they are.
        optionsMenu = null;
        optionsShown = false;
        selecting = false;
        activeMenu = null;
    }

    public final void addSubMenu(String name, EventWidget menu) {
        menu.setListener(this);
        subMenus.put(name, menu);
    }

    public final boolean advance() {
        // Only an open submenu is animated; the options menu is not.
        return activeMenu != null?activeMenu.advance():false;
    }

    public final void paint(Graphics g) {
        int curX = x;
        int curY = y;
        background.paint(g, x, y, width, height);
        if(leftLabel != null) {
            g.setFont(font);
            g.setColor(textColor);
            g.drawString(leftLabel, curX + 2, curY + (height - (font.getBaselinePosition() + 2)) / 2, 0);
        }

        if(rightLabel != null) {
            g.setFont(font);
            g.setColor(textColor);
            g.drawString(rightLabel, curX + width - 2 - rightLabelWidth, curY + (height - (font.getBaselinePosition() + 2)) / 2, 0);
            // The options menu is drawn at the bar's own top, after the labels. It appears only
            // while selecting and only when a right label exists.
            if(optionsMenu != null && optionsShown && selecting) {
                optionsMenu.setPosition(curX + 2, curY);
                optionsMenu.paint(g);
            }
        }

        if(activeMenu != null) {
            activeMenu.setPosition(curX + 10, curY - 4);
            activeMenu.paint(g);
        }

        if(changed) {
            changed = false;
        }

    }

    public final void handleKey(int keyCode, int gameAction) {
        // Marks the key as consumed unless it falls through to the last branch.
        eventHandled = true;
        if(keyCode == -7 && rightLabel != null) {
            // Goes through this bar's own onValueChanged. While selecting, the label Cancel
            // restores the defaults; otherwise the label reaches the listener with the bar as
            // source.
            onValueChanged(this, rightLabel);
            if(selecting) {
                selecting = false;
            }

            changed = true;
        } else if(keyCode == -6) {
            // With options, the first press opens the menu and the second reports Select. Without
            // options, the left label goes straight to the listener.
            if(optionsShown) {
                if(!selecting) {
                    selecting = true;
                    rightLabel = "Cancel";
                    rightLabelWidth = font.stringWidth("Cancel");
                    leftLabel = "Select";
                } else {
                    onValueChanged(this, leftLabel);
                }
            } else if(leftLabel != null) {
                listener.onValueChanged(this, leftLabel);
            }

            changed = true;
        } else if(selecting) {
            // Game actions 1, 6 and 8 go to the open submenu if there is one, otherwise to the
            // options menu.
            if(gameAction == 1 || gameAction == 6 || gameAction == 8) {
                if(activeMenu != null) {
                    activeMenu.handleKey(keyCode, gameAction);
                } else if(optionsMenu != null) {
                    optionsMenu.handleKey(keyCode, gameAction);
                }

                changed = true;
            }
        } else {
            eventHandled = false;
        }

        if(changed) {
            notifyOwner();
        }

    }

    public final void onValueChanged(Widget2 source, String value) {
        // Select re-enters with the highlighted item of the open submenu, or of the options menu
        // when none is open, as the value and that menu as the source. An item whose text is
        // Select or Cancel is therefore handled as the command.
        if("Select".equals(value)) {
            if(activeMenu != null) {
                onValueChanged(activeMenu, activeMenu.get(activeMenu.selectedIndex));
            } else {
                onValueChanged(optionsMenu, optionsMenu.get(optionsMenu.selectedIndex));
            }

        } else if("Cancel".equals(value)) {
            restoreDefaults();
        } else if(source.equals(optionsMenu)) {
            // An option with a registered submenu opens that submenu and stays in selecting mode;
            // submenus must be OptionList2 for this cast. An option with no submenu restores the
            // labels and goes to the listener.
            activeMenu = (OptionList2)subMenus.get(value);
            if(activeMenu == null) {
                restoreDefaults();
                listener.onValueChanged(this, value);
            }
        } else {
            // Any other source, such as a submenu, restores the labels and forwards its choice
            // unchanged.
            restoreDefaults();
            listener.onValueChanged(source, value);
        }

    }

    /**
     * Closes any submenu, leaves selecting mode and calls notifyOwner so the reverted labels are
     * reported.
     */
    private void restoreDefaults() {
        rightLabel = defaultRightLabel;
        rightLabelWidth = font.stringWidth(rightLabel);
        leftLabel = defaultLeftLabel;
        activeMenu = null;
        selecting = false;
        notifyOwner();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
