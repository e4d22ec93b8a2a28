/*
 * Draws a one-row bar with a caption on the left and a value on the right, driven by the two soft
 * keys. Once options are added, the left key opens a confirm mode. In that mode the popup list is
 * shown and the bar reads "Select"/"Cancel". UP, DOWN and FIRE then go to the open submenu or to
 * the popup. A chosen popup option either opens the submenu registered under its name or goes to
 * the listener. After any choice or cancel, restoreValue puts back the saved value and caption.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ChoiceField extends InputWidget implements CommandListener2 {
	
  /**
   * True while the popup is open and the bar reads Select/Cancel; restoreValue and the right key
   * clear it.
   */
  public boolean confirmMode = false;
  private boolean hasPopup = false;
  private SelectableList popupMenu;
  private SelectableList activeSubmenu;
  private String valueText = null;
  private String captionText = null;
  /**
   * savedValue and defaultCaption hold what restoreValue puts back after confirm mode has replaced
   * the bar's texts.
   */
  private String savedValue = null;
  private String defaultCaption = null;
  /**
   * Submenus keyed by the option name that opens them; onCommand casts each entry it fetches to
   * SelectableList, so entries must be of that type.
   */
  private Hashtable submenus = new Hashtable();
  private Font font;
  private int valueWidth;
  public Renderer background;
  public int textColor = 16777215;
  public boolean handlingKey = false;

  static {
    CalraRel.classLoaded("co");
  }

  public ChoiceField(int width) {
    this.width = width;
    this.font = Font.getDefaultFont();
    this.height = this.font.getHeight() + 10;
    this.background = new TitleBarPainter();
  }
  public final void setValue(String value) {
    this.valueText = value;
    this.savedValue = this.valueText;
    // The width is cached so paint can right-align the value without measuring it again.
    this.valueWidth = this.font.stringWidth(this.valueText);
  }
  public final void setCaption(String caption) {
    this.captionText = caption;
    this.defaultCaption = this.captionText;
  }
  /**
   * The icon is not passed on, so each option is added as text only. The first call creates the
   * popup, 5 px narrower than the bar and configured with setVisibleRows(false, 5). Every call
   * sets the caption to "Option".
   */
  public final void addOption(String name, SpriteAnimation icon) {
    this.setCaption("Option");
    if(this.popupMenu == null) {
      ChoiceField self = this;
      self.popupMenu = new SelectableList(self.width - 5, true);
      self.popupMenu.setListener(self);
      self.popupMenu.setVisibleRows(false, 5);
      self.hasPopup = true;
    }

    this.popupMenu.addItem(name, null);
  }
  /**
   * Drops the popup and closes any open submenu; registered submenus stay, and the caption and
   * value keep their current texts.
   */
  public final void reset() {
    this.popupMenu = null;
    this.hasPopup = false;
    this.confirmMode = false;
    this.activeSubmenu = null;
  }
  public final void addSubmenu(String name, InputWidget submenu) {
    submenu.setListener(this);
    this.submenus.put(name, submenu);
  }
  public final boolean update() {
    return this.activeSubmenu != null?this.activeSubmenu.update():false;
  }
  public final void paint(Graphics graphics) {
    int left = this.x;
    int top = this.y;
    this.background.paint(graphics, left, top, this.width, this.height);
    if(this.captionText != null) {
      graphics.setFont(this.font);
      graphics.setColor(this.textColor);
      // The text y centres baseline-plus-2 in the bar; e.g. height 24 and baseline 14 give top +
      // (24 - 16) / 2 = top + 4.
      graphics.drawString(this.captionText, left + 2, top + (this.height - (this.font.getBaselinePosition() + 2)) / 2, 0);
    }

    if(this.valueText != null) {
      graphics.setFont(this.font);
      graphics.setColor(this.textColor);
      graphics.drawString(this.valueText, left + this.width - 2 - this.valueWidth, top + (this.height - (this.font.getBaselinePosition() + 2)) / 2, 0);
      // The popup is drawn only in confirm mode, and only while a value text exists, starting 2 px
      // in from the bar's left edge.
      if(this.popupMenu != null && this.hasPopup && this.confirmMode) {
        this.popupMenu.setPosition(left + 2, top);
        this.popupMenu.paint(graphics);
      }
    }

    // An open submenu paints last, so it overlaps the bar and the popup, offset 10 px right and 4
    // px up.
    if(this.activeSubmenu != null) {
      this.activeSubmenu.setPosition(left + 10, top - 4);
      this.activeSubmenu.paint(graphics);
    }

    if(this.needsRepaint) {
      this.needsRepaint = false;
    }

  }
  // -7 is the right soft key (value side), -6 the left one (caption side).
  public final void onKey(int keyCode, int gameAction) {
    // handlingKey is left false only when the key reaches the final else branch; an unused key in
    // confirm mode still leaves it true.
    this.handlingKey = true;
    if(keyCode == -7 && this.valueText != null) {
      // In confirm mode the value reads "Cancel", which restores the saved texts; otherwise the
      // value falls through onCommand's last branch to the listener.
      this.onCommand(this, this.valueText);
      if(this.confirmMode) {
        this.confirmMode = false;
      }

      this.needsRepaint = true;
    } else if(keyCode == -6) {
      if(this.hasPopup) {
        // The first press opens confirm mode; the second sends "Select", which picks the
        // highlighted item of the submenu or the popup.
        if(!this.confirmMode) {
          this.confirmMode = true;
          this.valueText = "Cancel";
          this.valueWidth = this.font.stringWidth("Cancel");
          this.captionText = "Select";
        } else {
          this.onCommand(this, this.captionText);
        }
      } else if(this.captionText != null) {
        // Without a popup the caption goes straight to the listener, bypassing onCommand and
        // restoreValue.
        this.listener.onCommand(this, this.captionText);
      }

      this.needsRepaint = true;
    } else if(this.confirmMode) {
      // Only UP (1), DOWN (6) and FIRE (8) reach the list.
      if(gameAction == 1 || gameAction == 6 || gameAction == 8) {
        if(this.activeSubmenu != null) {
          this.activeSubmenu.onKey(keyCode, gameAction);
        } else if(this.popupMenu != null) {
          this.popupMenu.onKey(keyCode, gameAction);
        }

        this.needsRepaint = true;
      }
    } else {
      this.handlingKey = false;
    }

    if(this.needsRepaint) {
      this.repaint();
    }

  }
  public final void onCommand(Widget source, String command) {
    // "Select" takes the highlighted item's name from the open submenu, or else from the popup. It
    // then re-enters onCommand with that list as the source, so the call lands in one of the
    // branches below.
    if("Select".equals(command)) {
      SelectableList list;
      if(this.activeSubmenu != null) {
        list = this.activeSubmenu;
        SelectableList submenu = this.activeSubmenu;
        this.onCommand(list, this.activeSubmenu.getItem(submenu.selected2));
      } else {
        list = this.popupMenu;
        SelectableList popup = this.popupMenu;
        this.onCommand(list, this.popupMenu.getItem(popup.selected2));
      }

    } else if("Cancel".equals(command)) {
      this.restoreValue();
    } else if(source.equals(this.popupMenu)) {
      this.activeSubmenu = (SelectableList)this.submenus.get(command);
      if(this.activeSubmenu == null) {
        this.restoreValue();
        this.listener.onCommand(this, command);
      }

    } else {
      // Anything else, such as a submenu's choice, restores the bar and is forwarded with its
      // original source.
      this.restoreValue();
      this.listener.onCommand(source, command);
    }
  }
  /**
   * setValue must have run before this, since savedValue is measured here.
   */
  private void restoreValue() {
    this.valueText = this.savedValue;
    this.valueWidth = this.font.stringWidth(this.valueText);
    this.captionText = this.defaultCaption;
    this.activeSubmenu = null;
    this.confirmMode = false;
    this.repaint();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("co");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
