/*
 * Form screen that hands text entry to a native TextBox. Navigation keys and the codes -6 and -7
 * go to the form, and any other key opens the TextBox holding the current text. When the user
 * leaves the TextBox, OK copies the edited text back. Either command then returns the display to
 * the main canvas and shows the listener screen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import com.dream.buzzme2.BuzzmeLegacy;
import calrarel.FakeDisplay;
import calrarel.CalraRel;

public final class TextInputScreen2 extends FormScreen implements CommandListener {
    private TextBox textBox;

    static {
        CalraRel.classLoaded("on");
    }

    public TextInputScreen2(final String title, final int width, final boolean option, final int maxLength, final Screen2 listener) {
        super(title, width, true, 20);
        ((BaseScreen)this).inlineEdit = false;
        this.listener = listener;
    }

    @Override
    public final void handleKey(final int keyCode, final int gameAction) {
        // Negative key codes for the four game directions, and the codes -6 and -7, stay with the
        // form.
        if ((gameAction == 1 && keyCode < 0) || (gameAction == 6 && keyCode < 0) || (gameAction == 2 && keyCode < 0) || (gameAction == 5 && keyCode < 0) || keyCode == -6 || keyCode == -7) {
            super.handleKey(keyCode, gameAction);
            return;
        }
        if (this.textBox == null) {
            (this.textBox = new TextBox(this.title, "", 20, 3)).addCommand(new Command("OK", 4, 1));
            this.textBox.addCommand(new Command("Back", 2, 2));
            this.textBox.setCommandListener(this);
        }
        this.textBox.setString(this.getText());
        FakeDisplay.getDisplay(BuzzmeLegacy.instance).setCurrent(this.textBox);
    }

    @Override
    public final void commandAction(final Command command, final Displayable displayable) {
        if (!CalraRel.previewCommandAction(this, command, displayable)) {
            if (command.getCommandType() == 4) {
                this.setText(this.textBox.getString());
            }
            // Dropping the TextBox means the next key press builds a fresh one.
            this.textBox = null;
            FakeDisplay.getDisplay(BuzzmeLegacy.instance).setCurrent(BuzzmeLegacy.mainCanvas);
            com.dream.buzzme2.BuzzmeLegacy.showScreen(this.listener);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("on");
    }

    public static void staticSuperCleaningRoutine() {}

}
