package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class OptionList2 extends EventWidget {
    private int bgColor = 16777215;
    private int borderColor = 3027081;
    private ItemList items = new ItemList();
    private ItemList icons = null;
    public int selectedIndex = 0;
    private int padding = 4;
    private boolean rounded = false;
    private boolean showAll = true;
    private int topIndex = 0;
    private int rowHeight;
    private int selectedTextColor = 16777215;
    private int textColor = 16744192;
    private int selectionColor = 16744192;
    private Font font;
    private int visibleRows = 5;

    static {
        CalraRel.classLoaded("ed");
    }

    public OptionList2(int width, boolean rounded) {
        this.width = width;
        this.rounded = rounded;
        this.font = Font.getDefaultFont();
        this.rowHeight = this.font.getBaselinePosition() + 8;
    }

    public final void setVisibleRows(boolean showAll, int rows) {
        this.showAll = false;
        this.visibleRows = rows;
    }

    public final void addItem(String text, AnimatedSprite icon) {
        this.items.add(text);
        if (icon != null) {
            if (this.icons == null) {
                this.icons = new ItemList();
            }
            this.icons.add(icon);
            if (this.rowHeight < 26) {
                this.rowHeight = 26;
            }
        }
        if (this.height < this.rowHeight * this.visibleRows || this.showAll) {
            this.height += this.rowHeight;
        }
    }

    public final int getHeight() {
        return this.rounded ? this.height + 7 : this.height + 3;
    }

    public final void paint(Graphics g) {
        int left = this.x;
        int top = this.rounded ? this.y - this.height + 4 : this.y + 2;
        g.setColor(this.bgColor);
        if (this.rounded) {
            g.fillRoundRect(left, top - 4, this.width, this.height + 7, 10, 10);
        } else {
            g.fillRect(left, top - 2, this.width, this.height + 3);
        }
        int rows = this.showAll || this.items.count <= this.visibleRows ? this.items.count : this.visibleRows;
        int index = this.topIndex;
        for (int row = 0; row < rows; row++, index++) {
            AnimatedSprite icon = null;
            int iconOffset = 0;
            if (this.icons != null) {
                icon = (AnimatedSprite) this.icons.get(index);
                iconOffset = icon.getWidth() + 4;
            }
            String text = (String) this.items.get(index);
            int rowY = top + row * this.rowHeight;
            int textY = rowY + (this.rowHeight - (this.font.getBaselinePosition() + 4)) / 2;
            g.setFont(this.font);
            if (this.selectedIndex - this.topIndex == row) {
                g.setColor(this.selectionColor);
                g.fillRect(left + 2, rowY, this.width - 3, this.rowHeight);
                g.setColor(this.selectedTextColor);
                g.drawString(text, iconOffset + left + this.padding, textY, 0);
            } else {
                g.setColor(this.textColor);
                g.drawString(text, iconOffset + left + 3, textY, 0);
            }
            if (icon != null) {
                icon.setPosition(left + this.padding, rowY + (this.rowHeight - (icon.getHeight() + 2)) / 2);
                icon.paint(g);
            }
        }
        g.setColor(this.borderColor);
        if (this.rounded) {
            g.drawRoundRect(left, top - 3, this.width, this.height + 5, 10, 10);
            g.drawRoundRect(left - 1, top - 4, this.width + 2, this.height + 7, 10, 10);
        } else {
            g.drawRect(left, top - 2, this.width, this.height + 3);
        }
    }

    public final void handleKey(int keyCode, int gameAction) {
        if (gameAction == 1) {
            if (--this.selectedIndex < 0) {
                this.selectedIndex = this.items.count - 1;
                if (!this.showAll && this.visibleRows <= this.selectedIndex) {
                    this.topIndex = this.selectedIndex - this.visibleRows + 1;
                }
            }
            if (this.selectedIndex < this.topIndex && !this.showAll) {
                this.topIndex = this.selectedIndex;
            }
        } else if (gameAction == 6) {
            if (++this.selectedIndex > this.items.count - 1) {
                this.selectedIndex = 0;
                this.topIndex = 0;
            } else if (this.selectedIndex >= this.visibleRows && !this.showAll) {
                this.topIndex = this.selectedIndex - this.visibleRows + 1;
            }
        } else if (gameAction == 8 && this.listener != null) {
            this.listener.onValueChanged(this, (String) this.items.get(this.selectedIndex));
        }
    }

    public final String get(int index) {
        return (String) this.items.get(index);
    }

    public final int getItemCount() {
        return this.items.count;
    }

    public final boolean advance() {
        boolean changed = false;
        if (this.icons != null) {
            for (int i = 0; i < this.icons.count; i++) {
                changed |= ((AnimatedSprite) this.icons.get(i)).advance();
            }
        }
        return changed;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ed");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
