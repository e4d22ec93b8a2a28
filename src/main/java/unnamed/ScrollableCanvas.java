/*
 * A full-screen MIDP Canvas that draws its own title, a scrolling content list, a command menu and
 * a soft-key bar, and turns soft keys and commands into actions. Layout is computed lazily: the
 * first showNotify or paint calls layoutForSize, which fixes the font, the bar height and the
 * arrow geometry, then layoutContent, which stores the content rectangle that paint and
 * drawContentArea read. addCommand and removeCommand split commands among the right soft key, a
 * left command and a priority-ordered menu; menuCommands and menuList are kept index-for-index in
 * step. paint, dispatchTick and the key press and release handlers share one lock, and the static
 * StyleSheet.screen records which canvas is currently shown.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

/**
 * Subclasses can read the laid-out content rectangle through contentX, contentY, contentWidth and
 * contentHeight, which layoutContent fills in.
 */
public abstract class ScrollableCanvas extends Canvas implements PublicKeys {
    /**
     * A WrappedText when set through setTitle; null means no title, and titleHeight is then 0.
     */
    private StyleProvider titleItem;
    /**
     * Added below the title when layoutContent computes the list's top and height.
     */
    private int titleGap;
    private int titleHeight;
    /**
     * When null, paint fills the content box with white before drawing.
     */
    private SelectableBase headerPane;
    /**
     * Its scale is the border thickness, taken off both sides of every width and height.
     */
    private Painter borderStyle;
    private FormItem style;
    /**
     * Bottom edge of the area given to content: the screen height in full-screen mode, otherwise
     * commandBarTop.
     */
    private int contentBottom;
    /**
     * Y of the soft-key bar, which layoutForSize sets to height minus lineHeight.
     */
    private int commandBarTop;
    private int width;
    private CommandRelay eventDispatcher;
    /**
     * Main list, created in the constructor as focused; it receives keys, ticks and commands while
     * the menu is closed.
     */
    protected StyleProvider contentList;
    /**
     * Style bits 1 and 2 together: the list is centred horizontally in drawContentArea.
     */
    private boolean hasContent;
    /**
     * Style bit 2 without bit 1: the list is pushed to the right edge of the content box.
     */
    private boolean bottomAligned;
    /**
     * Style bits 16 and 32 together: the list is centred vertically when it fits.
     */
    private boolean centerAligned;
    /**
     * Style bit 32 without bit 16: the list is placed at the bottom of the content box when it
     * fits.
     */
    private boolean endAligned;
    /**
     * Style bits 1024 and 4096: paint shrinks the box to the list's measured width or height.
     */
    private boolean fitWidth;
    private boolean fitHeight;
    /**
     * Set once layoutForSize completes; until then paint and showNotify retry the layout and
     * dispatchTick does nothing.
     */
    private boolean laidOut;
    private int height;
    /**
     * Soft-key bar height, equal to the label font height plus 2.
     */
    private int lineHeight;
    /**
     * The OK-type (4) command with the lowest priority value; it fires when a FIRE release is not
     * used by the list.
     */
    private Command backCommand;
    /**
     * The CANCEL-type (3) command with the lowest priority value; it fires on release of key code
     * -8.
     */
    private Command secondaryCommand;
    /**
     * Fired directly by the left soft key; set only while the menu holds a single command, so the
     * key does not need to open a menu.
     */
    private Command leftCommand;
    private String leftLabel;
    /**
     * BACK, CANCEL or EXIT command bound to the right soft key; a lower priority value displaces
     * it into the menu.
     */
    private Command rightCommand;
    private String rightLabel;
    /**
     * List of SubMenuItem rows whose indices match menuCommands one to one.
     */
    private StyleProvider menuList;
    // ObjectList2 - stores Command objects only
    ObjectList2 menuCommands;
    private boolean menuActive;
    private Font labelFont;
    private int textColor = 0;
    /**
     * 16777215 is 0xFFFFFF, white; a value of -1 makes paint skip filling the bar.
     */
    private int labelColor = 16777215;
    StyleProvider fallbackItem;
    /**
     * Set while the list or menu is taller than its space; paint then draws the scroll arrows.
     */
    private boolean overflowing;
    private boolean arrowUp;
    private boolean arrowDown;
    private int arrowX;
    private int arrowY;
    private int arrowSize;
    /**
     * False in full-screen mode; the soft-key bar is drawn only when this is true or the menu is
     * open.
     */
    private boolean titleVisible = true;
    protected int contentX;
    protected int contentY;
    protected int contentWidth;
    protected int contentHeight;
    private int leftPadding;
    private int rightPadding;
    private int topPadding;
    private int bottomPadding;
    private boolean inKeyHandler;
    /**
     * Serializes painting, ticks and key press and release handling; sizeChanged treats a null
     * lock as a call made during construction.
     */
    private final Object lock;
    ObjectList2 auxiliaryList;
    /**
     * Timestamp of the last key event or of becoming the shown screen.
     */
    protected long lastInputTime;
    private boolean relayoutPending;
    private CommandListener commandListener;

    static {
        // Reports the class load to CalraRel under a short tag.
        CalraRel.classLoaded("iq");
    }

    /**
     * The screen size is not yet known here, so no layout happens; setTitle only stores the title
     * because laidOut is still false.
     */
    public ScrollableCanvas(String title, FormItem style, boolean fullscreen) {
        contentList = new StyleProvider(true);
        contentList.owner = this;
        contentList.focused = true;
        this.style = style;
        eventDispatcher = new CommandRelay(this);
        // Calls the superclass directly, so this class's override does not run: titleVisible stays
        // true and no refresh is requested.
        super.setFullScreenMode(true);
        this.setTitle(title);
        // Assigned last, so a sizeChanged arriving during construction still sees null and is
        // ignored.
        this.lock = new Object();
    }

    /**
     * A zero width or height returns early with laidOut still false, so the next paint or
     * showNotify tries again.
     */
    private void layoutForSize(int width, int height) {
        if (height == 0 || width == 0) {
            return;
        }

        this.height = height;
        this.contentBottom = height;
        this.commandBarTop = height;
        this.width = width;
        // The shared tick thread is created once for all canvases, but is started only at the end,
        // after laidOut is true.
        boolean startTickThread = StyleSheet.tickThread == null;
        if (startTickThread) {
            StyleSheet.tickThread = new TickThread();
        }
        if (this.style != null) {
            this.applyStyle(this.style);
        }
        FormItem current;
        // The label colour comes from style key 16 when present, or stays white; text uses the
        // style's default value; the font is the style's own or the bold medium system font
        // (Font.getFont(0, 1, 0)).
        if ((current = this.style) != null) {
            Integer color = null;
            if (this.style != null) {
                color = this.style.findInteger(16);
            }
            if (color == null) {
                color = current.findInteger(16);
            }
            if (color != null) {
                this.labelColor = color;
            }
            this.textColor = current.getDefaultValue();
            if (current.font != null) {
                this.labelFont = current.font;
            } else {
                this.labelFont = Font.getFont(0, 1, 0);
            }
        } else {
            this.labelFont = Font.getFont(0, 1, 0);
        }
        // Example: font height 14 gives barHeight 16 and half 8, slack = max(0, 16 - 17) = 0, so
        // arrowY = height - 16; with width 240, arrowX = 120 - 8 = 112.
        int fontHeight = this.labelFont.getHeight();
        int barHeight = fontHeight + 2;
        int half = barHeight >> 1;
        this.arrowSize = barHeight;
        this.arrowX = this.width / 2 - barHeight / 2;
        int slack = Math.max(0, barHeight - ((half << 1) + 1));
        this.arrowY = this.height - barHeight + (slack >> 1);
        this.lineHeight = barHeight;
        this.refreshSoftKeyLabels();
        // On this path contentBottom and commandBarTop were both just set to height, so d is 0 and
        // both end at height - lineHeight; with height 320 and a 16-pixel bar that is 304.
        int d = this.commandBarTop - this.contentBottom;
        this.commandBarTop = this.height - this.lineHeight;
        this.contentBottom = this.commandBarTop - d;
        if (this.contentList != null) {
            this.contentList.owner = this;
        }

        int w = this.width - this.leftPadding + this.rightPadding;
        if (this.borderStyle != null) {
            w -= this.borderStyle.scale << 1;
        }

        if (this.titleItem != null) {
            this.titleHeight = this.titleItem.measureHeight(w, w);
        }
        // The content area runs from the top of the screen down to the top of the soft-key bar.
        this.layoutContent(0, 0, this.width, this.contentBottom);
        this.laidOut = true;
        if (startTickThread) {
            StyleSheet.tickThread.start();
        }
    }

    /**
     * Only the fit modes depend on measured item sizes, so only they mark the layout for
     * recomputation on the next paint.
     */
    protected final void requestRelayout() {
        if (this.fitWidth || this.fitHeight) {
            this.relayoutPending = true;
        }

    }

    /**
     * Non-positive sizes leave the previous rectangle in place. Example: w 240, h 304, every
     * padding 4, border 2, title 20, gap 0 gives cx 6, cw 228, cy 6, ch 292, then a list top of 26
     * and a list height of 272.
     */
    private void layoutContent(int x, int y, int w, int h) {
        if (w >= 1 && h >= 1) {
            // Width for measuring the title comes from the canvas width rather than from the w
            // argument.
            int usableWidth = this.width - this.leftPadding - this.rightPadding;
            if (this.borderStyle != null) {
                usableWidth -= this.borderStyle.scale << 1;
            }

            if (this.titleItem != null) {
                this.titleHeight = this.titleItem.measureHeight(usableWidth, usableWidth);
            }

            int cx = x + this.leftPadding;
            int cw = w - (this.leftPadding + this.rightPadding);
            int cy = y + this.topPadding;
            int ch = h - (this.topPadding + this.bottomPadding);
            if (this.borderStyle != null) {
                cw -= this.borderStyle.scale << 1;
                ch -= this.borderStyle.scale << 1;
                cx += this.borderStyle.scale;
                cy += this.borderStyle.scale;
            }

            int listTop = cy + (this.titleHeight + this.titleGap);
            int listHeight = ch - (this.titleHeight + this.titleGap);
            this.contentX = cx;
            this.contentY = listTop;
            this.contentWidth = cw;
            this.contentHeight = listHeight;
            if (this.contentList != null) {
                this.contentList.setHeight(listHeight);
            }

        }
    }

    /**
     * Does nothing when this canvas is already the registered screen and DisplayManager reports it
     * as showing, so repeat notifications cause no repeat layout.
     */
    public void showNotify() {
        if (StyleSheet.screen != this || !DisplayManager.isShowing(this)) {
            try {
                if (!this.laidOut) {
                    int w = this.getWidth();
                    int h = this.getHeight();
                    this.layoutForSize(w, h);
                }

                StyleProvider[] children = new StyleProvider[0];
                StyleProvider item;
                for (int i = 0; i < children.length; ++i) {
                    (item = children[i]).owner = this;
                    item.onShow();
                }

                // The content list and the title get onShow even when the layout attempt just
                // above did not complete.
                if (this.contentList != null) {
                    this.contentList.onShow();
                }

                if (this.titleItem != null) {
                    this.titleItem.onShow();
                }

                // While the menu is open, menuList is re-laid out in place of the content list;
                // only items whose needsLayout is false are laid out again, at the width inside
                // the paddings.
                if (this.laidOut) {
                    int i = this.width - (this.leftPadding + this.rightPadding);
                    if (this.menuActive) {
                        if (!this.menuList.needsLayout) {
                            this.menuList.layoutAt(i, i);
                        }
                    } else if (this.contentList != null && !this.contentList.needsLayout) {
                        this.contentList.layoutAt(i, i);
                    }

                    if (this.titleItem != null && !this.titleItem.needsLayout) {
                        this.titleItem.layoutAt(i, i);
                    }

                    this.layoutContent(0, 0, this.width, this.contentBottom);
                }
            } catch (Exception e) {
            }

            StyleSheet.screen = this;
            this.lastInputTime = System.currentTimeMillis();
        }
    }

    /**
     * StyleSheet.screen is cleared only if it still points here, so a screen already shown by
     * another canvas stays registered.
     */
    public void hideNotify() {
        if (StyleSheet.screen == this) {
            StyleSheet.screen = null;
        }

        StyleProvider[] children = new StyleProvider[0];
        for (int i = 0; i < children.length; ++i) {
            children[i].onHide();
        }

        if (this.contentList != null) {
            this.contentList.onHide();
        }

        if (this.titleItem != null) {
            this.titleItem.onHide();
        }

    }

    /**
     * Left and right padding both come from the style's weight, top from yPos and bottom from
     * span. Example: size 0x30 sets centerAligned; 0x20 alone sets endAligned instead.
     */
    public void applyStyle(FormItem style) {
        this.style = style;
        this.headerPane = style.handler;
        this.borderStyle = style.callback;
        this.topPadding = style.yPos;
        this.bottomPadding = style.span;
        this.leftPadding = style.weight;
        this.rightPadding = style.weight;
        if (this.contentList != null) {
            this.contentList.applyStyle(style, true);
        }

        this.centerAligned = (style.size & 48) == 48;
        this.endAligned = !this.centerAligned && (style.size & 32) == 32;
        this.hasContent = (style.size & 3) == 3;
        this.bottomAligned = !this.hasContent && (style.size & 2) == 2;
        this.fitWidth = (style.size & 1024) == 1024;
        this.fitHeight = (style.size & 4096) == 4096;
        // The title is measured again only when its needsLayout flag is true, and the flag is
        // cleared first.
        if (this.titleItem != null && this.titleItem.needsLayout) {
            this.titleItem.needsLayout = false;
            int usableWidth = this.width - (this.leftPadding + this.rightPadding);
            this.titleHeight = this.titleItem.measureHeight(usableWidth, usableWidth);
        }

    }

    /**
     * Ignored until laid out; holding the lock keeps ticks from running while a paint or key press
     * is being handled. While the menu is open it receives the ticks instead of the content list,
     * and errors are dropped.
     */
    public void dispatchTick(long timestamp, BoundsTracker tracker) {
        if (this.laidOut) {
            synchronized (this.lock) {
                try {
                    if (this.menuActive) {
                        this.menuList.dispatchTick(timestamp, tracker);
                    } else if (this.contentList != null) {
                        this.contentList.dispatchTick(timestamp, tracker);
                    }

                    if (this.titleItem != null) {
                        this.titleItem.dispatchTick(timestamp, tracker);
                    }

                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Layout is done here on the first paint, or redone when requestRelayout marked it pending,
     * before anything is drawn.
     */
    public void paint(Graphics g) {
        if (!this.laidOut) {
            int w = this.getWidth();
            int h = this.getHeight();
            this.layoutForSize(w, h);
        } else if (this.relayoutPending) {
            this.layoutContent(0, 0, this.width, this.contentBottom);
            this.relayoutPending = false;
        }

        synchronized (this.lock) {
            int border = 0;
            if (this.borderStyle != null) {
                border = this.borderStyle.scale;
            }

            // Example: width 240, paddings 4, border 2 give safeWidth 228, safeLeft 6 and
            // safeRight 232.
            int safeWidth = this.width - this.leftPadding - this.rightPadding - (border << 1);
            int safeLeft = this.leftPadding + border;
            int safeRight = safeLeft + safeWidth - border;
            int safeHeight = this.height - this.topPadding - this.bottomPadding - (border << 1);
            int safeTop = this.topPadding + border;
            // The box shrinks to the list's measured width and is then placed right, centred or
            // left. Example: left 6, right 232, fitted 100 with centring gives shift (226 - 100)
            // >> 1 = 63, so left 69 and right 169.
            if (this.fitWidth) {
                int fitted = this.contentWidth;
                if (this.contentList != null) {
                    fitted = this.contentList.measureWidth(safeWidth, safeWidth);
                    // A title wider than the fitted width is measured again at that narrower
                    // width.
                    if (this.titleItem != null && this.titleItem.itemWidth > fitted) {
                        this.titleHeight = this.titleItem.measureHeight(fitted, fitted);
                    }
                }

                safeWidth = fitted;
                if (this.bottomAligned) {
                    safeLeft = safeRight - safeWidth;
                } else if (this.hasContent) {
                    int shift = safeRight - safeLeft - safeWidth >> 1;
                    safeLeft += shift;
                    safeRight -= shift;
                } else {
                    safeRight = safeLeft + safeWidth;
                }
            }

            // Box height is the smaller of contentHeight and the list's measured height, plus the
            // title. For centring, the shift applies to the whole difference: contentBottom 304,
            // paddings 4 and 4, height 100 gives (304 - 108) >> 1 = 98.
            if (this.fitHeight) {
                int fitted = this.contentHeight;
                int measured;
                if (this.contentList != null && (measured = this.contentList.measureHeight(safeWidth, safeWidth)) < fitted) {
                    fitted = measured;
                }

                safeHeight = fitted + this.titleHeight;
                if (this.endAligned) {
                    safeTop = this.contentBottom - (this.bottomPadding + safeHeight + 1);
                } else if (this.centerAligned) {
                    safeTop = this.contentBottom - (this.bottomPadding + this.topPadding + safeHeight) >> 1;
                }
            }

            int clipTop = g.getClipY();
            int contentH = safeHeight - (border << 1);
            int contentY = safeTop + border;
            // With no bottom padding the background fill is one bar height taller.
            if (this.bottomPadding == 0) {
                contentH += this.lineHeight;
            }

            if (this.headerPane == null) {
                g.setColor(16777215);
                g.fillRect(safeLeft, contentY, safeWidth, contentH);
            }

            int titleBottom = safeTop;
            if (this.titleItem != null && this.titleVisible) {
                // The title is skipped when the clip starts below its bottom edge, so repaints of
                // lower regions do not redraw it.
                if (clipTop < safeTop + this.titleHeight) {
                    this.titleItem.paintContent(safeLeft, safeTop, safeLeft, safeRight, g);
                }

                titleBottom += this.titleHeight;
            }

            this.drawContentArea(g);
            // The border is drawn after the list, so it stays on top of the content.
            if (this.borderStyle != null) {
                this.borderStyle.draw(safeLeft - border, safeTop - border, safeWidth + (border << 1),
                        safeHeight + (border << 1), g);
            }

            int screenWidth = this.width;
            int barTop = this.contentBottom;
            // The menu is anchored just above the bar; if it would reach above the title's bottom
            // it is pinned there instead. Example: bar at 304, title bottom 26, menu 300 tall
            // gives menuY 3 < 26, so menuY becomes 26 and its height 278, with arrows shown.
            if (this.menuActive) {
                int top = titleBottom;
                int menuHeight = this.menuList.measureHeight(this.width, this.width);
                int menuY;
                if ((menuY = this.commandBarTop - (menuHeight + 1)) < top) {
                    this.overflowing = true;
                    this.arrowUp = this.menuList.cyclic != 0;
                    this.arrowDown = this.menuList.selectedIndex != this.menuList.getItemCount() - 1
                            && this.menuList.cyclic + menuHeight > this.commandBarTop - top;
                    menuY = top;
                } else {
                    this.overflowing = false;
                }

                this.menuList.setHeight(this.commandBarTop - menuY);
                // Clipping keeps menu rows from painting over the title or the bar; the
                // full-screen clip is restored afterwards.
                g.setClip(0, top, this.width, this.commandBarTop - top);
                this.menuList.paintContent(0, menuY, 0, 0 + this.width, g);
                // The menu's draw origin is stored in its scroll fields after painting.
                this.menuList.scrollY = menuY;
                this.menuList.scrollX = 0;
                g.setClip(0, 0, this.width, this.height);
            }

            // Anchor 20 is TOP|LEFT and 24 is TOP|RIGHT, so the labels sit at the two ends of the
            // bar.
            if (this.titleVisible || this.menuActive) {
                if (this.labelColor != -1) {
                    g.setColor(this.labelColor);
                    g.fillRect(0, barTop, screenWidth, this.lineHeight);
                }

                g.setColor(this.textColor);
                g.setFont(this.labelFont);
                if (this.leftLabel != null) {
                    g.drawString(this.leftLabel, 2, this.commandBarTop + 2, 20);
                }

                if (this.rightLabel != null) {
                    g.drawString(this.rightLabel, screenWidth, this.commandBarTop + 2, 24);
                }
            }

            // Example with arrowSize 16: the up triangle spans y to y + 7 and the down triangle
            // spans y + 9 to y + 16, leaving a gap between them.
            if (this.overflowing) {
                g.setColor(0);
                int x = this.arrowX;
                int y = this.arrowY;
                int sz = this.arrowSize;
                int half = sz / 2;
                if (this.arrowUp) {
                    g.fillTriangle(x, y + half - 1, x + sz, y + half - 1,
                            x + half, y);
                }

                if (this.arrowDown) {
                    g.fillTriangle(x, y + half + 1, x + sz, y + half + 1,
                            x + half, y + sz);
                }
            }

        }
    }

    /**
     * The caller's clip is saved, narrowed to the content rectangle for drawing, and restored at
     * the end, so later drawing in paint is not clipped.
     */
    private void drawContentArea(Graphics g) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        int cy = this.contentY;
        int cx = this.contentX;
        int ch = this.contentHeight;
        int cw = this.contentWidth;
        int b = this.contentList.measureHeight(cw, cw);
        g.clipRect(cx, cy, cw, ch);
        // Nothing is drawn when the content rectangle lies outside the clip; overflowing is reset
        // on each drawn pass.
        if (g.getClipHeight() > 0) {
            this.overflowing = false;
            // An overflowing list is drawn from the top with no vertical alignment; the down arrow
            // also needs the selected height plus the measured height to exceed scrollHeight.
            if (b > this.contentList.scrollHeight) {
                this.overflowing = true;
                this.arrowUp = this.contentList.cyclic != 0;
                this.arrowDown = this.contentList.selectedIndex != this.contentList.getItemCount() - 1
                        || this.contentList.focusedItem != null
                        && this.contentList.focusedItem.itemHeight > this.contentList.scrollHeight;
                this.arrowDown = this.arrowDown
                        && this.contentList.getSelectedHeight() + b > this.contentList.scrollHeight;
            } else if (this.centerAligned) {
                cy += ch - b >> 1;
            } else if (this.endAligned) {
                cy += ch - b;
            }

            int itemWidth = this.contentList.itemWidth;
            // Example: cw 228 and itemWidth 100 move cx right 64 and reduce cw to 100 when
            // centred; right alignment moves cx by 128 instead.
            if (this.hasContent) {
                cx += cw - itemWidth >> 1;
                cw -= cw - itemWidth;
            } else if (this.bottomAligned) {
                int shift = cw - itemWidth;
                cx += shift;
                cw -= shift;
            }

            // The draw origin is stored in the list's scroll fields before painting.
            this.contentList.scrollX = cx;
            this.contentList.scrollY = cy;
            this.contentList.paintContent(cx, cy, cx, cx + cw, g);
        }

        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    /**
     * Returns text only for a WrappedText title, which is the only kind setTitle creates.
     */
    public String getTitle() {
        if (this.titleItem == null) {
            return null;
        } else {
            return !(this.titleItem instanceof WrappedText) ? null
                    : ((WrappedText) this.titleItem).getText();
        }
    }

    /**
     * Before layout, or while not shown, only the title item is replaced; otherwise it is
     * measured, the content area is laid out again and a repaint is requested.
     */
    public void setTitle(String text) {
        if (text != null) {
            this.titleItem = new WrappedText(null, text, StyleSheet.defaultStyle);
            this.titleItem.owner = this;
        } else {
            this.titleItem = null;
            this.titleHeight = 0;
        }

        if (this.laidOut && DisplayManager.isShowing(this)) {
            if (this.titleItem != null) {
                int usableWidth = this.width - this.leftPadding - this.rightPadding;
                if (this.borderStyle != null) {
                    usableWidth -= this.borderStyle.scale << 1;
                }

                this.titleHeight = this.titleItem.measureHeight(usableWidth, usableWidth);
            }

            this.layoutContent(0, 0, this.width, this.contentBottom);
            DisplayManager.refresh(this);
        }

    }

    /**
     * Key events are handed to CalraRel's global handlers together with this canvas.
     */
    public void keyPressed(int keyCode) {
        CalraRel.globalKeyPressed(this, keyCode);
    }

    public void keyRepeated(int keyCode) {
        CalraRel.globalKeyRepeated(this, keyCode);
    }

    public void keyReleased(int keyCode) {
        CalraRel.globalKeyReleased(this, keyCode);
    }

    /**
     * Used by dispatchCommand only after the target item declines the command.
     */
    public void setCommandListener(CommandListener l) {
        this.commandListener = l;
    }

    /**
     * The left label exists only while the menu has items: "Select" while it is open, the left
     * command's label when set, otherwise "Options". The right label is "Cancel" while the menu is
     * open, otherwise the right command's label.
     */
    private void refreshSoftKeyLabels() {
        String s1 = null;
        String s2 = null;
        if (this.menuList != null && this.menuList.getItemCount() > 0) {
            if (this.menuActive) {
                s1 = "Select";
            } else if (this.leftCommand != null) {
                s1 = this.leftCommand.getLabel();
            } else {
                s1 = "Options";
            }

            if (this.menuActive) {
                s2 = "Cancel";
            }
        }

        if (this.rightCommand != null && !this.menuActive) {
            s2 = this.rightCommand.getLabel();
        }

        this.leftLabel = s1;
        this.rightLabel = s2;
    }

    /**
     * Opening always resets the selection to the first row; setting the same state again only
     * refreshes the labels.
     */
    private void setMenuActive(boolean newState) {
        if (!newState && this.menuActive) {
            this.menuList.onHide();
        } else if (newState && !this.menuActive) {
            this.menuList.selectIndex(0);
            this.menuList.onShow();
        }

        this.menuActive = newState;
        this.refreshSoftKeyLabels();
    }

    /**
     * The OK and CANCEL slots keep the command with the lowest priority value, a lower value
     * meaning more important in MIDP.
     */
    public void addCommand(Command cmd) {
        FormItem defaultStyle = StyleSheet.defaultStyle;
        int commandType;
        if ((commandType = cmd.getCommandType()) == 4
                && (this.backCommand == null || this.backCommand.getPriority() > cmd.getPriority())) {
            this.backCommand = cmd;
        } else if (commandType == 3
                && (this.secondaryCommand == null || this.secondaryCommand.getPriority() > cmd.getPriority())) {
            this.secondaryCommand = cmd;
        }

        // Menu structures are created on the first command; bit 1024 is added to the menu's text
        // alignment.
        if (this.menuCommands == null) {
            this.menuCommands = new ObjectList2(6, 50);
            this.menuList = new StyleProvider(true, StyleSheet.defaultStyle);
            this.menuList.owner = this;
            if (this.menuList.style != null) {
                this.menuList.applyStyle(this.menuList.style);
            }

            this.menuList.textAlignment |= 1024;
        }

        // Commands already on a soft key or in the menu are ignored, so adding the same one twice
        // changes nothing.
        if (cmd != this.leftCommand && cmd != this.rightCommand
                && !this.menuCommands.contains(cmd)) {
            SubMenuItem item;
            // BACK, CANCEL and EXIT compete for the right soft key. A winner pushes the old right
            // command onto the end of the menu, not by priority; a losing command falls through to
            // the normal menu insertion below.
            if (commandType == 2 || commandType == 3 || commandType == 7) {
                if (this.rightCommand == null || cmd.getPriority() < this.rightCommand.getPriority()) {
                    // the previous right soft key command moves into the menu
                    if (this.rightCommand != null) {
                        (item = new SubMenuItem(this.rightCommand, this.menuList, defaultStyle)).owner = this;
                        this.menuList.addItem(item);
                        if (this.menuList.getItemCount() == 1) {
                            this.leftCommand = this.rightCommand;
                        } else {
                            this.leftCommand = null;
                        }

                        this.menuCommands.add(this.rightCommand);
                    }

                    this.rightCommand = cmd;
                    this.refreshSoftKeyLabels();
                    DisplayManager.refresh(this);
                    return;
                }
            }

            (item = new SubMenuItem(cmd, this.menuList, defaultStyle)).owner = this;
            // With two or more menu entries the left key must open the menu, so leftCommand is
            // cleared.
            if (this.menuCommands.size != 0) {
                this.leftCommand = null;
                int priority = cmd.getPriority();
                // keep the menu ordered by priority
                Command[] commandArray = (Command[]) this.menuCommands
                        .toArray(new Command[this.menuCommands.size]);
                boolean inserted = false;
                for (int i = 0; i < commandArray.length; i++) {
                    Command existing = commandArray[i];
                    if (cmd == existing) {
                        return;
                    }
                    // Example: menu priorities [1, 5, 9] and a new 3 stop at i = 1; 9 is appended,
                    // 5 moves to index 2, and 3 goes to index 1, giving [1, 3, 5, 9]. Equal
                    // priorities are placed after existing ones.
                    if (existing.getPriority() > priority) {
                        // shift the following commands down by one place
                        SubMenuItem moved;
                        for (int j = commandArray.length; j > i; j--) {
                            (moved = new SubMenuItem(commandArray[j - 1], this.menuList, defaultStyle)).owner = this;
                            if (j == commandArray.length) {
                                this.menuCommands.add(commandArray[j - 1]);
                                this.menuList.addItem(moved);
                            } else {
                                this.menuCommands.set(j, commandArray[j - 1]);
                                this.menuList.setItem(j, moved);
                            }
                        }
                        this.menuCommands.set(i, cmd);
                        this.menuList.setItem(i, item);
                        inserted = true;
                        break;
                    }
                }
                if (!inserted) {
                    this.menuCommands.add(cmd);
                    this.menuList.addItem(item);
                }
            } else {
                // A single menu entry becomes leftCommand, so the left soft key fires it without
                // opening the menu.
                this.menuCommands.add(cmd);
                this.menuList.addItem(item);
                this.leftCommand = cmd;
            }

            this.refreshSoftKeyLabels();
            DisplayManager.refresh(this);
        }
    }

    /**
     * Removing the right command promotes the first BACK or CANCEL command from the menu, scanning
     * the backing array up to its first null; EXIT is not promoted.
     */
    public void removeCommand(Command cmd) {
        if (this.backCommand == cmd) {
            this.backCommand = null;
        }

        if (this.rightCommand == cmd) {
            this.rightCommand = null;
            if (this.menuCommands != null) {
                // promote the first BACK/CANCEL command from the menu to the right soft key
                Object[] elements = this.menuCommands.items;
                for (int i = 0; i < elements.length; i++) {
                    Object obj = elements[i];
                    if (obj == null) {
                        break;
                    }
                    Command command = (Command) obj;
                    int ct;
                    if ((ct = command.getCommandType()) == 2 || ct == 3) {
                        this.menuCommands.removeAt(i);
                        this.menuList.removeItem(i);
                        this.rightCommand = command;
                        break;
                    }
                }
            }

            this.refreshSoftKeyLabels();
            DisplayManager.refresh(this);
        } else if (this.menuCommands != null) {
            int index;
            if ((index = this.menuCommands.indexOf(cmd)) == -1) {
                return;
            }

            this.menuCommands.removeAt(index);
            if (this.leftCommand == cmd) {
                this.leftCommand = null;
                this.menuList.removeItem(index);
            } else {
                this.menuList.removeItem(index);
            }

            this.refreshSoftKeyLabels();
            DisplayManager.refresh(this);
        }

    }

    /**
     * The menu is closed before the command runs; errors from the dispatcher are dropped.
     */
    protected final void fireCommand(Command cmd) {
        this.setMenuActive(false);
        if (this.eventDispatcher != null) {
            try {
                this.eventDispatcher.commandAction(cmd, this);
                return;
            } catch (Exception e) {
                return;
            }
        }

    }

    /**
     * The content list is the target when present, otherwise fallbackItem. If the target handles
     * the command, true is returned; otherwise the command listener receives it, and false means
     * nobody took it.
     */
    protected final boolean dispatchCommand(Command cmd) {
        try {
            StyleProvider target;
            if ((target = this.contentList) == null) {
                StyleProvider best = null;
                if (this.contentList != null) {
                    if (this.contentList.hasItems) {
                        StyleProvider[] items = this.contentList.getItems();
                        for (int i = 0; i < items.length; ++i) {
                            if (i >= this.contentList.firstVisibleIndex && items[i].type != 0) {
                                best = items[i];
                                break;
                            }
                        }
                    }
                    if (best == null) {
                        best = this.contentList.focusedItem;
                    }
                } else {
                    best = this.fallbackItem;
                }

                target = best;
            }

            if (target != null && target.handleCommand(cmd)) {
                return true;
            }
            if (this.commandListener == null) {
                return false;
            }
            this.commandListener.commandAction(cmd, this);
            return true;
        } finally {
            // Runs even when a handler throws, so a fit-mode layout is still redone after every
            // command.
            this.requestRelayout();
        }

    }

    /**
     * Full screen hides the title and bar and lets content reach the bottom edge; a later
     * layoutForSize, as from sizeChanged, sets contentBottom back to commandBarTop.
     */
    public void setFullScreenMode(boolean fullScreen) {
        this.titleVisible = !fullScreen;
        if (fullScreen) {
            this.contentBottom = this.height;
        } else {
            this.contentBottom = this.commandBarTop;
        }

        DisplayManager.refresh(this);
    }

    /**
     * Only a real change of size acts: the list is invalidated, the title's needsLayout is
     * cleared, and layoutForSize recomputes everything, including the bar position.
     */
    public void sizeChanged(int width, int height) {
        if (this.lock != null) {
            boolean changed;
            if (width != this.width || height != this.height) {
                this.height = height;
                this.contentBottom = height - this.lineHeight;
                this.commandBarTop = this.contentBottom;
                this.width = width;
                changed = true;
            } else {
                changed = false;
            }

            if (changed) {
                if (this.contentList != null) {
                    this.contentList.invalidate();
                }

                if (this.titleItem != null) {
                    this.titleItem.needsLayout = false;
                }

                this.layoutForSize(width, height);
            }

        }
    }

    /**
     * True only while this canvas is the registered screen and DisplayManager.instance is reported
     * as showing.
     */
    public boolean isShown() {
        return StyleSheet.screen == this && DisplayManager.instance != null
                && DisplayManager.isShowing((Displayable) DisplayManager.instance);
    }

    /**
     * Repeats the class-load report made by the static initializer.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("iq");
    }

    /**
     * While the menu is closed the content list gets the key first; the soft keys are handled only
     * if it declines. getGameAction can throw for unmapped keys, leaving the action at -1.
     */
    public void __keyPressed(int keyCode) {
        this.lastInputTime = System.currentTimeMillis();
        synchronized (this.lock) {
            int gameAction = -1;
            try {
                try {
                    gameAction = this.getGameAction(keyCode);
                } catch (Exception e) {
                }

                boolean handled = false;
                if (!this.menuActive) {
                    handled = this.contentList == null ? false : this.contentList.handleKeyPressed(keyCode, gameAction);
                }

                if (handled) {
                    DisplayManager.refresh(this);
                    return;
                }

                // -6 and -7 are the left and right soft keys
                if (keyCode == -6) {
                    if (this.leftCommand != null) {
                        this.fireCommand(this.leftCommand);
                        return;
                    }

                    // With no left command and a non-empty menu, the left key opens the menu; when
                    // the menu is already open it falls through as FIRE (8) to select the current
                    // row.
                    if (!this.menuActive && this.menuList != null
                            && this.menuList.getItemCount() != 0) {
                        this.setMenuActive(true);
                        DisplayManager.refresh(this);
                        return;
                    }

                    gameAction = 8;
                } else if (keyCode == -7 && !this.menuActive && this.rightCommand != null) {
                    this.fireCommand(this.rightCommand);
                    DisplayManager.refresh(this);
                    return;
                }

                // With the menu closed, every key the list declined and no soft key used stops
                // here.
                if (!this.menuActive) {
                    return;
                }

                if (keyCode == -7) {
                    // the menu closes unless it handles the LEFT action without moving the selection
                    int previousIndex = this.menuList.selectedIndex;
                    // Key code 0 with game action 2 (LEFT) goes to the menu. For example, if the
                    // menu consumes it without changing selectedIndex it stays open; otherwise it
                    // closes.
                    if (!this.menuList.handleKeyPressed(0, 2) || previousIndex != this.menuList.selectedIndex) {
                        this.setMenuActive(false);
                    }
                } else {
                    this.menuList.handleKeyPressed(keyCode, gameAction);
                }

                DisplayManager.refresh(this);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.inKeyHandler = false;
            }

        }
    }

    /**
     * Runs without the lock; repeats go to the open menu, else to the content list, with a repaint
     * only when the receiver reports a change.
     */
    public void __keyRepeated(int keyCode) {
        this.lastInputTime = System.currentTimeMillis();
        int gameAction = 0;

        try {
            gameAction = this.getGameAction(keyCode);
        } catch (Exception e) {
        }

        boolean refreshNeeded;
        if (this.menuActive && this.menuList != null) {
            refreshNeeded = this.menuList.onKeyRepeated(keyCode, gameAction);
            if (refreshNeeded) {
                DisplayManager.refresh(this);
            }

        } else {
            refreshNeeded = this.contentList == null ? false : this.contentList.onKeyRepeated(keyCode, gameAction);
            if (refreshNeeded) {
                DisplayManager.refresh(this);
            }
        }
    }

    /**
     * While the menu is open every release goes to it, with the left soft key treated as FIRE, and
     * the list never sees it.
     */
    public void __keyReleased(int keyCode) {
        synchronized (this.lock) {
            this.lastInputTime = System.currentTimeMillis();
            int gameAction = 0;

            try {
                gameAction = this.getGameAction(keyCode);
            } catch (Exception e) {
            }

            if (this.menuActive && this.menuList != null) {
                if (keyCode == -6) {
                    gameAction = 8;
                }

                if (this.menuList.handleKeyReleased(keyCode, gameAction)) {
                    DisplayManager.refresh(this);
                }

                return;
            }

            boolean refreshNeeded = this.contentList == null ? false
                    : this.contentList.handleKeyReleased(keyCode, gameAction);
            // A FIRE release not used by the list fires the OK command, except from key 53 (the 5
            // key); key code -8 fires the CANCEL command.
            if (!refreshNeeded && gameAction == 8 && keyCode != 53 && this.backCommand != null
                    && !this.menuActive) {
                this.fireCommand(this.backCommand);
                refreshNeeded = true;
            }

            if (!refreshNeeded && keyCode == -8 && this.secondaryCommand != null) {
                this.fireCommand(this.secondaryCommand);
                refreshNeeded = true;
            }

            if (refreshNeeded) {
                DisplayManager.refresh(this);
            }

        }
    }

    /**
     * Has an empty body.
     */
    public static void staticSuperCleaningRoutine() {
    }
}
