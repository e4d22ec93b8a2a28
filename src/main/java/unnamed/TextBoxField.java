/*
 * A text field whose editing is handed to a full-screen TextBox. Navigation-style keys keep normal
 * field behaviour, and any other key opens the box with the current text. OK copies the text back,
 * and either command returns the display to the main canvas and the parent screen.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

public final class TextBoxField extends TextField implements CommandListener {
private TextBox textBox;

static {
CalraRel.classLoaded("cb");
}

/**
 * enabled2 and columns are ignored. The super call always uses true and 20, and in-place editing
 * is switched off.
 */
public TextBoxField(String label, int width, boolean enabled2, int columns, BaseComponent parent) {
super(label, width, true, 20);
int enabled = 0;
((InputField) this).enabled = false;
this.parent = parent;
}

public final void onKey(int keyCode, int keyType) {
// Only these key combinations go to TextField's own handling, so they can move focus instead of
// opening the editor.
if (keyType == 2 && keyCode < 0 || keyType == 5 && keyCode < 0 || keyCode == -6 || keyCode == -7) {
super.onKey(keyCode, keyType);
return;
}
// Built lazily with a 20-character limit and dropped after each command, so every edit starts from
// a new box.
if (textBox == null) {
textBox = new TextBox(label, "", 20, 3);
textBox.addCommand(new Command("OK", Command.OK, 1));
textBox.addCommand(new Command("Back", Command.BACK, 2));
textBox.setCommandListener(this);
}

textBox.setString(this.getText());
FakeDisplay dis = FakeDisplay.getDisplay(Buzzme.instance);
dis.setCurrent(textBox);
}

public final void commandAction(Command command, Displayable d) {
// Handled here only when CalraRel.previewCommandAction returns false.
if (!CalraRel.previewCommandAction(this, command, d)) {
if (command.getCommandType() == Command.OK) {
this.setText(textBox.getString());
}

textBox = null;
FakeDisplay dis = FakeDisplay.getDisplay(Buzzme.instance);
dis.setCurrent(Buzzme.mainCanvas);
Buzzme.showScreen(parent);
}
}

public static void staticClinitSuperClone() {
CalraRel.classLoaded("cb");
}

public static void staticSuperCleaningRoutine() {
}
}
