/*
 * Text field that edits through a native TextBox. Most keys open a TextBox holding up to 20
 * characters with constraint 3 (phone number), filled from the current text. OK copies the edited
 * string back, and both OK and Back return to the main canvas and show the owner screen. Keys the
 * condition excludes go to the inherited handling.
 */
package unnamed;

import com.dream.buzzme2.BuzzmeSecondary;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

public final class TextInputScreen extends TextField3 implements CommandListener 
{
  private TextBox textBox;

  static
  {
    CalraRel.classLoaded("gd");
  }

  public TextInputScreen(String title, int columns, boolean numeric, int type, Screen nextScreen) 
  {
    super(title, columns, true, 20);
    // The numeric and type arguments are not read, and nextScreen becomes the owner shown after
    // editing.
    this.enabled = false;
    this.owner = nextScreen;
  }

  public final void handleKey(int key, int type) 
  {
    // Types 2 and 5 with negative key codes, and key codes -6 and -7, skip the TextBox and go to
    // the inherited handling. Every other key opens the editor.
    if (((type != 2) || (key >= 0)) && ((type != 5) || (key >= 0)) && (key != -6) && ( key != -7)) 
    {
      // The TextBox is built once per editing session and rebuilt after commandAction clears it.
      if (this.textBox == null) 
      {
        this.textBox = new TextBox(this.title, "", 20, 3);
        // Command type 4 is OK and type 2 is BACK, matching the check in commandAction.
        this.textBox.addCommand(new Command("OK", 4, 1));
        this.textBox.addCommand(new Command("Back", 2, 2));
        this.textBox.setCommandListener(this);
      }
      // Loads the field's current text on each activation, so the box shows the latest value.
      this.textBox.setString(getText());
      FakeDisplay.getDisplay(BuzzmeSecondary.instance).setCurrent(this.textBox);
      return;
    }
    super.handleKey(key, type);
  }

  public final void commandAction(Command command, Displayable displayable) 
  {
    // Runs the handling below only when previewCommandAction returns false.
    if (!CalraRel.previewCommandAction(this, command, displayable)) 
    {
      if (command.getCommandType() == 4) 
      {
        // Only OK commits the edit; Back drops it.
        setText(this.textBox.getString());
      }
      // Drops the box so the next activation creates a fresh one.
      this.textBox = null;
      FakeDisplay.getDisplay(BuzzmeSecondary.instance).setCurrent(BuzzmeSecondary.mainCanvas);
      BuzzmeSecondary.showScreen(this.owner);
    }
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("gd");
  }

  public static void staticSuperCleaningRoutine() {}
}
