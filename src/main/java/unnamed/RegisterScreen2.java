/*
 * Runs a credentials form in one of several modes. Mode 0 is login: it adds a phone field and a
 * remember choice, and its Login command validates input, stores the account in AppData and starts
 * the connection through XmppClient2. Other modes show OK, which stores nickname and password and
 * then either sends an SMS in mode 3 or sends them in an HTTP request whose action parameter
 * depends on the mode. The phone field and remember choice exist only in mode 0, which is also the
 * only mode that sets the Login label.
 */
package unnamed;

import com.dream.buzzme2.BuzzmeLegacy;

import calrarel.CalraRel;

public final class RegisterScreen2 extends BaseForm2 implements CommandListener4 {
    private FormScreen nicknameField;
    private FormScreen phoneField;
    private FormScreen passwordField;
    private DropdownField rememberChoice;
    /**
     * Mode chosen at construction; onCommand reads it to pick the OK action.
     */
    private int mode;

    public RegisterScreen2(String title, int mode, int[] colors) {
        super(title, false, false, colors);
        // Both text fields get 64 >> 1, that is 32, as their last argument.
        this.nicknameField = new FormScreen("Nickname:", this.itemList.getWidth() - 20, true, 64 >> 1);
        this.nicknameField.setText(AppData.ownerName);
        this.itemList.addItem(this.nicknameField);
        this.passwordField = new FormScreen("Password:", this.itemList.getWidth() - 20, true, 64 >> 1);
        this.passwordField.masked = true;
        this.passwordField.setText(AppData.ownerContact);
        this.itemList.addItem(this.passwordField);

        this.commandBar.setTitle("Back");
        this.commandBar.setHandler(this);


        if ((mode == 0)) {
            this.phoneField = new FormScreen("Nomor HP:", this.itemList.getWidth() - 20, true, 20);
            this.phoneField.setNumeric();
            this.phoneField.setText(AppData.pendingText);


            this.itemList.addItem(this.phoneField);

            this.rememberChoice = new DropdownField("Remember:", this.itemList.getWidth() - 20);
            this.rememberChoice.addOption("Remember");
            this.rememberChoice.addOption("Don't remember");
            // Index 0 is Remember, so a saved true flag preselects it.
            int selected = AppData.rememberAccount ? 0 : 1;
            this.rememberChoice.setSelectedIndex(selected);
            this.itemList.addItem(this.rememberChoice);

        }
        this.mode = mode;
        if ((mode == 0)) {
            this.commandBar.setRightLabel("Login");

        } else {

            this.commandBar.setRightLabel("OK");
        }

        BuzzmeLegacy.showScreen(this);

    }

    public final void onCommand(Component2 component, String s) {
        if ("Back".equals(s)) {

            // Back always opens a new main menu rather than a stored screen.
            BuzzmeLegacy.showScreen(new MainMenu2());
            return;
        }
        if ("Login".equals(s)) {


            String nickname = this.nicknameField.getText().trim();
            String password = this.passwordField.getText();
            String phone = this.phoneField.getText();
            // The nickname is trimmed before the empty check; password and phone are checked as
            // entered.
            if (nickname.length() == 0 || password.length() == 0 || phone.length() == 0) {
                BuzzmeLegacy.showScreen(new Dialog("Login Error", "Please fill Nickname, Password, and Nomor HP.", this));
            } else {


                int invalid = 0;
                // Any character outside a-z, A-Z, 0-9 and underscore sets the flag and stops the
                // scan; digits are accepted too.
                for (int i = 0; i < nickname.length(); ++i) {
                    char c;
                    if (((c = nickname.charAt(i)) >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_') continue;
                    invalid = 1;
                    break;
                }
                if (invalid != 0) {
                    BuzzmeLegacy.showScreen(new Dialog("Login Error", "Nickname must not contains any character beside a-z or A-Z or _", this));
                } else {
                    // The loading dialog is shown before AppData is updated and saved, and only
                    // then does the connection start.
                    BuzzmeLegacy.showScreen(LoadingDialog.show("Ask server status"));
                    // The nickname is stored lowercased, so "Ana_1" is saved as "ana_1".
                    AppData.ownerName = nickname.toLowerCase();
                    AppData.ownerContact = password;
                    AppData.pendingText = phone;
                    AppData.rememberAccount = this.rememberChoice.getSelectedIndex() == 0;
                    AppData.saveAccount();
                    XmppClient2.getInstance().connect();

                }
            }
        } else {

            if ("OK".equals(s)) {
                // OK applies no trim or character check and works in modes that have no phone
                // field.
                AppData.ownerName = this.nicknameField.getText().toLowerCase();
                AppData.ownerContact = this.passwordField.getText();
                if (this.mode == 3) {


                    BuzzmeLegacy.showScreen(LoadingDialog.show("Please wait. Processing..."));
                    new SmsSender3(9);
                } else {


                    BuzzmeLegacy.showScreen(LoadingDialog.show("Please wait. Processing..."));
                    HttpRequest httpRequest = new HttpRequest("http://a.chat-server.example:9090/plugins/register/action", this);
                    httpRequest.addParam("u", AppData.ownerName);
                    httpRequest.addParam("p", AppData.ownerContact);
                    // Mode 1 sends a=a, mode 2 a=p and mode 4 a=x; any other mode sends only u and
                    // p.
                    switch (this.mode) {
                        case 1: {
                            httpRequest.addParam("a", "a");
                            break;
                        }
                        case 2: {
                            httpRequest.addParam("a", "p");
                            break;
                        }
                        case 4: {
                            httpRequest.addParam("a", "x");

                        }
                    }
                    // start is called only after all parameters are added.
                    httpRequest.start();


                }
            } else {
                if ("Delete".equals(s)) {

                    int selectedIndex = this.itemList.selectedIndex;
                    // Delete clears the selected item only when it is a BaseScreen; otherwise
                    // nothing happens.
                    if (this.itemList.getItem(selectedIndex) instanceof BaseScreen) {

                        ((BaseScreen) this.itemList.getItem(selectedIndex)).clear();
                        return;
                    }

                }
            }
        }
    }

    static {
        CalraRel.classLoaded("nn");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nn");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
