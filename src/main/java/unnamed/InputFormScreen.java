/*
 * A text field that opens a platform TextBox holding its current text instead of taking typed
 * keys. OK copies the edited text back. OK and Back both return to the main canvas and re-show the
 * owning component.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

import com.dream.buzzme2.SplashMidlet;

public final class InputFormScreen extends TextField4 implements CommandListener {
   private TextBox inputForm;

   public InputFormScreen(String title, int width, boolean editable, int maxLength, Component owner) {
      super(title, width, true, 20);

      // Starts inactive, and remembers the owner to return to after editing.
      this.active = false;
      this.owner = owner;
   }

   public final void handleKey(int keyCode, int gameAction) {
      // navigation and soft keys keep their usual handling, any other key opens the text editor
      if(gameAction == 2 && keyCode < 0 || gameAction == 5 && keyCode < 0 || gameAction == 1 && keyCode < 0 || gameAction == 6 && keyCode < 0 || keyCode == -6 || keyCode == -7) {
         super.handleKey(keyCode, gameAction);
      } else {
         // The TextBox is built on first use with a 20-character limit and is dropped after each
         // command, so every edit gets a fresh one.
         if(this.inputForm == null) {
            this.inputForm = new TextBox(this.title, "", 20, 3);
            this.inputForm.addCommand(new Command("OK", 4, 1));
            this.inputForm.addCommand(new Command("Back", 2, 2));
            this.inputForm.setCommandListener(this);
         }

         this.inputForm.setString(this.getText());
         DisplayManager.show(FakeDisplay.getDisplay(SplashMidlet.instance), this.inputForm);
      }
   }

   public final void commandAction(Command command, Displayable displayable) {
      // CalraRel may consume the command first, in which case nothing here runs.
      if(!CalraRel.previewCommandAction(this, command, displayable)) {
         // Command type 4 is OK; any other command discards the edit.
         if(command.getCommandType() == 4) {
            this.setText(this.inputForm.getString());
         }

         this.inputForm = null;
         DisplayManager.show(FakeDisplay.getDisplay(SplashMidlet.instance), SplashMidlet.mainCanvas);
         SplashMidlet.showScreen(this.owner);
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("kx");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("kx");
   }
}
