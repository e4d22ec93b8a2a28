package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

import calrarel.CalraRel;

public final class TextInputItem extends WrappedText implements CommandListener
{
    private int maxLength;
    private int inputType;
    private boolean cursorVisible;
    private long lastBlinkTime;
    protected String title;
    private String rawText;
    private boolean passwordMode;
    private boolean numericOnly;
    private TextBox textBox;
    private boolean blinkEnabled;
    private boolean readOnly;
    
    public TextInputItem(final String label, final String text, final int maxLength, final int type, final FormItem item) {
        super(null, null, 3, item);
        this.blinkEnabled = true;
        this.inputType = type;
        this.maxLength = maxLength;
        this.title = "Input";
        if ((type & 0x10000) == 0x10000) {
            this.passwordMode = true;
        }
        if ((type & 0x2) == 0x2 && (type & 0x5) != 0x5) {
            this.numericOnly = true;
        }
        this.inputType = type;
        this.readOnly = (type & 0x20000) == 0x20000;
        if (this.textBox != null) {
            this.textBox.setConstraints(type);
        }
        this.setText2(text);
    }
    
    public final void setText2(String input) {
        if (this.textBox != null) {
            this.textBox.setString(input);
        }
        if (this.passwordMode) {
            this.rawText = input;
            if (input != null) {
                final int length = input.length();
                final StringBuffer buffer = new StringBuffer(length);
                for (int i = 0; i < length; ++i) {
                    buffer.append('*');
                }
                input = buffer.toString();
            }
        }
        this.setText(input);
    }
    
    public final void paintText(final int left, final int top, final int right, final int bottom, final Graphics g) {
        super.paintText(left, top, right, bottom, g);
        if (!this.readOnly && this.focused) {
            if (this.cursorVisible && this.focused) {
                g.setColor(this.color);
                int cursorX;
                if (this.centered) {
                    cursorX = right + (bottom - right >> 1) + (this.contentWidth >> 1) + 2;
                }
                else if (this.rightAligned) {
                    cursorX = bottom;
                }
                else {
                    cursorX = left + (this.contentWidth + 2);
                }
                g.drawLine(cursorX, top, cursorX, top + this.getFont().getHeight());
            }
            return;
        }
    }
    
    protected final void layoutLines(final int maxWidth, final int maxHeight) {
        super.layoutLines(maxWidth, maxHeight);
        if (super.font == null) {
            super.font = Font.getDefaultFont();
        }
        if (super.contentWidth < 0) {
            super.contentWidth = 0;
        }
        if (this.contentHeight < 0) {
            this.contentHeight = 0;
        }
        else if (this.contentHeight < this.getFont().getHeight()) {
            this.contentHeight = this.getFont().getHeight();
        }
    }
    
    public final void applyStyle(final FormItem item) {
        super.applyStyle(item);
        if (super.font == null) {
            super.font = Font.getDefaultFont();
        }
    }
    
    public final void dispatchTick(final long time, final BoundsTracker boundsTracker) {
        super.dispatchTick(time, boundsTracker);
    }
    
    public final boolean blinkCursor() {
        if (!this.focused) {
            return false;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        if (this.blinkEnabled && !this.readOnly) {
            if (currentTimeMillis - this.lastBlinkTime > 500L) {
                this.lastBlinkTime = currentTimeMillis;
                this.cursorVisible = !this.cursorVisible;
                return true;
            }
            return false;
        }
        else {
            return false;
        }
    }
    
    protected final boolean handleKeyPressed(final int keyCode, final int gameAction) {
        if ((gameAction == 1 && keyCode != 50) || (gameAction == 6 && keyCode != 56) || (gameAction == 2 && keyCode != 52) || (gameAction == 5 && keyCode != 54) || keyCode == -6 || keyCode == -7) {
            return false;
        }
        final String currentText = this.passwordMode ? this.rawText : super.text;
        if (this.numericOnly) {
            final int textLen = (super.text == null) ? 0 : super.text.length();
            if (keyCode >= 48 && keyCode <= 57) {
                if (textLen >= this.maxLength) {
                    return true;
                }
                this.setText2(new StringBuffer().append((currentText == null) ? "" : currentText).append(keyCode - 48).toString());
                return true;
            }
            else {
                if (textLen > 0 && (keyCode == -8 || gameAction == 2)) {
                    this.setText2(currentText.substring(0, textLen - 1));
                    return true;
                }
                return false;
            }
        }
        else if (keyCode < 48 || keyCode > 57) {
            if (keyCode != -8 && gameAction != 8) {
                return false;
            }
        }
        if (this.textBox == null) {
            final String string = this.passwordMode ? this.rawText : super.text;
            (this.textBox = new TextBox(this.title, string, this.maxLength, this.inputType)).addCommand(StyleSheet.okCommand);
            if (!this.readOnly) {
                this.textBox.addCommand(StyleSheet.cancelCommand);
            }
            this.textBox.setCommandListener(this);
        }
        if (StyleSheet.screen != null) {
            super.owner = StyleSheet.screen;
        }
        else if (super.owner == null) {
            super.owner = this.getCanvas();
        }
        DisplayManager.show(StyleSheet.display, this.textBox);
        return true;
    }
    
    public final void commandAction(final Command command, final Displayable displayable) {
        if (!CalraRel.previewCommandAction(this, command, displayable)) {
            if (command == StyleSheet.cancelCommand) {
                this.textBox.setString(this.passwordMode ? this.rawText : super.text);
            }
            else if (!this.readOnly) {
                this.setText2(this.textBox.getString());
                if (super.text != null) {
                    super.text.length();
                }
            }
            DisplayManager.show(StyleSheet.display, super.owner);
        }
    }
    
    protected final FormItem wrapStyle(final FormItem item, final int n) {
        final FormItem wrapStyle = super.wrapStyle(item, n);
        return wrapStyle;
    }
    
    protected final void onShow() {
        super.onShow();
    }
    
    static {
        CalraRel.classLoaded("dv");
        // Built but never kept
        new Command("Clear", 3, 8);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dv");
        new Command("Clear", 3, 8);
    }
 
    public static void staticSuperCleaningRoutine() {
    }

}
