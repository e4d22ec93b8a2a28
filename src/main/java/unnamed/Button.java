package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Button extends ControllableItem implements CommandListener3 {
	public boolean focused = false;
	public boolean consumed = false;
	private ChoiceGroup menu;
	private ChoiceGroup submenu;
	private String rightLabel;
	private String leftLabel;
	private String defaultRight;
	private String defaultLeft;
	private Hashtable submenus = new Hashtable();
	private Font font;
	private int rightWidth;
	public Painter2 content;
	public int color = 16777215;

	static {
		CalraRel.classLoaded("ip");
	}

	public Button(int width) {
		this.width = width;
		this.font = Font.getDefaultFont();
		this.height = this.font.getHeight() + 10;
		this.content = new HeaderPainter2();
	}

	public final void setRightLabel(String label) {
		this.rightLabel = label;
		this.defaultRight = label;
		this.rightWidth = this.font.stringWidth(label);
	}

	public final void setLeftLabel(String label) {
		this.leftLabel = label;
		this.defaultLeft = label;
	}

	// the left soft key becomes "Option" and opens the menu of these items
	public final void addItem(String name) {
		setLeftLabel("Option");
		if (this.menu == null) {
			this.menu = new ChoiceGroup(this.width - 5, true);
			this.menu.setListener(this);
			this.menu.configure(false, 5);
		}
		this.menu.addItem(name, null);
	}

	public final void addItem(String name, ChoiceGroup itemMenu) {
		addItem(name);
		if (itemMenu != null) {
			itemMenu.setListener(this);
			this.submenus.put(name, itemMenu);
		}
	}

	public final void clear() {
		this.menu = null;
		this.focused = false;
		this.submenu = null;
		this.leftLabel = this.defaultLeft = null;
		this.rightLabel = this.defaultRight = null;
	}

	public final boolean needsUpdate() {
		return this.submenu != null ? this.submenu.needsUpdate() : false;
	}

	public final void paint(Graphics graphics) {
		this.content.paint(graphics, this.x, this.y, this.width, this.height);
		graphics.setFont(this.font);
		graphics.setColor(this.color);
		int textY = this.y + (this.height - (this.font.getBaselinePosition() + 2)) / 2;
		if (this.leftLabel != null) {
			graphics.drawString(this.leftLabel, this.x + 2, textY, 0);
		}
		if (this.rightLabel != null) {
			graphics.drawString(this.rightLabel, this.x + this.width - 2 - this.rightWidth, textY, 0);
		}
		if (this.menu != null && this.focused) {
			this.menu.setPosition(this.x + 2, this.y);
			this.menu.paint(graphics);
		}
		if (this.submenu != null) {
			this.submenu.setPosition(this.x + 10, this.y - 4);
			this.submenu.paint(graphics);
		}
		this.dirty = false;
	}

	// -7 is the right soft key, -6 the left one
	public final void handleKey(int keyCode, int gameAction) {
		boolean changed = true;
		this.consumed = true;
		if (keyCode == -7 && this.rightLabel != null) {
			onCommand(this, this.rightLabel);
		} else if (keyCode == -6) {
			if (this.menu != null && !this.focused) {
				this.focused = true;
				this.rightLabel = "Cancel";
				this.rightWidth = this.font.stringWidth("Cancel");
				this.leftLabel = "Select";
			} else if (this.menu != null) {
				onCommand(this, this.leftLabel);
			} else if (this.leftLabel != null && this.listener != null) {
				this.listener.onCommand(this, this.leftLabel);
			}
		} else if (this.focused && (gameAction == 1 || gameAction == 6 || gameAction == 8)) {
			if (this.submenu != null) {
				this.submenu.handleKey(keyCode, gameAction);
			} else {
				this.menu.handleKey(keyCode, gameAction);
			}
		} else {
			changed = false;
			this.consumed = false;
		}
		if (changed) {
			this.dirty = true;
			refreshOwner();
		}
	}

	public final void onCommand(CanvasItem source, String command) {
		if (this.focused && "Select".equals(command) && source == this) {
			ChoiceGroup list = this.submenu != null ? this.submenu : this.menu;
			onCommand(list, list.getItem(list.selectedIndex));
		} else if (this.focused && "Cancel".equals(command) && source == this) {
			restore();
		} else if (source == this.menu) {
			this.submenu = (ChoiceGroup) this.submenus.get(command);
			if (this.submenu == null) {
				restore();
				this.listener.onCommand(this, command);
			}
		} else {
			restore();
			this.listener.onCommand(source, command);
		}
	}

	private void restore() {
		this.rightLabel = this.defaultRight;
		this.rightWidth = this.rightLabel == null ? 0 : this.font.stringWidth(this.rightLabel);
		this.leftLabel = this.defaultLeft;
		this.submenu = null;
		this.focused = false;
		refreshOwner();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ip");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
