/*
 * Drives sign-up in two screens. The constructor shows a disclaimer with Back and Next, and
 * onValueChanged, the listener for both screens, handles each command. Next builds and shows the
 * registration form. Register checks the nickname and password, shows a wait panel, stores the
 * credentials in AppConfig and starts an HTTP request that carries every field. Delete erases a
 * character in the selected text input, and Back or Cancel goes to the main menu. Only the Next
 * branch creates the form widgets, so Register and Delete depend on Next having run first.
 */
package unnamed;

import com.dream.buzzme2.BuzzmeSecondary;
import calrarel.CalraRel;

public final class RegisterScreen
implements ValueListener {
    /**
     * The registration form, which stays null until Next is handled.
     */
    FormField form;
    private TextField3 nickname;
    private TextField3 password;
    private TextField3 height;
    private TextField3 realName;
    private TextAreaInput hobby;
    private TextAreaInput aboutMe;
    private DateTimeField2 birthDate;
    private ExpandableSelector genderChoice;
    private ExpandableSelector locationChoice;
    private ExpandableSelector purposeChoice;
    private ExpandableSelector jobChoice;
    private ExpandableSelector bodyChoice;
    private ExpandableSelector marriageChoice;
    private ExpandableSelector hairChoice;
    private ExpandableSelector skinChoice;

    static {
        CalraRel.classLoaded("ft");
    }

    public RegisterScreen() {
        FormField disclaimer = new FormField("DISCLAIMER", false, true, new int[]{39371, 1163485, 5229793});
        // The label is the panel width less 20 pixels wide, the same margin that every form item
        // below uses.
        TextLabel2 textLabel = new TextLabel2("\"Thanks for register.\" BUZZ ME adalah aplikasi yang memungkinan anda untuk chating, dating dan blogging. Blog di BUZZ ME bisa memasukkan foto juga. Aplikasi ini akan mengirimkan sms (Rp. 350) satu kali, untuk mengidentifikasi msisdn anda. Untuk memperpanjang account selama 1 bulan (kecuali promo), pulsa anda akan terpotong 5000 diawal belum termasuk ppn & gprs. Anda bisa menambah point pada menu pertama untuk  melihat photo (50 point), profile (50 point), invite offline user(50 point). Sedangkan untuk chatting, dating dan blogging, anda dapat mempergunakan sepuasnya asal masa aktif anda masih aktif. Dilarang menggunakan kata-kata dan mengupload image yang berbau porno dan SARA. BUZZ ME tidak bertanggung jawab atas content yang anda masukkan. Namun BUZZ ME berhak untuk tidak menampilkannya.", null, disclaimer.field.getWidth() - 20, disclaimer.field.getWidth() - 20, null, null, 0);
        disclaimer.field.addItem(textLabel);
        disclaimer.body.setRightLabel("Back");
        disclaimer.body.setLeftLabel("Next");
        disclaimer.body.setListener(this);
        BuzzmeSecondary.showScreen(disclaimer);
    }

    @Override
    public final void onValueChanged(Widget2 component, String action) {
        // Back and Cancel skip every branch and reach the main menu at the end; every other
        // command returns before that point.
        if (!"Back".equals(action) && !"Cancel".equals(action)) {
            if ("Delete".equals(action)) {
                // Delete has an effect only when the selected item is a TextInput; any other item
                // ignores it.
                Widget2 value = (Widget2)this.form.field.getItem(this.form.field.selectedIndex);
                if (value instanceof TextInput) {
                    ((TextInput)value).backspace();
                }
                return;
            }
            if ("Next".equals(action)) {
                // Each Next builds a new form and new widgets, so anything typed into an earlier
                // form is dropped.
                this.form = new FormField("REGISTER", false, false, new int[]{39371, 1163485, 5229793});
                this.nickname = new TextField3("Nickname: ", this.form.field.getWidth() - 20, true, 12);
                this.form.field.addItem(this.nickname);
                this.password = new TextField3("Password: ", this.form.field.getWidth() - 20, true, 12);
                this.form.field.addItem(this.password);
                this.realName = new TextField3("Real name: ", this.form.field.getWidth() - 20, true, 100);
                this.form.field.addItem(this.realName);
                this.birthDate = new DateTimeField2("Tanggal Lahir:", this.form.field.getWidth() - 20, 0);
                this.form.field.addItem(this.birthDate);
                // Height takes at most 3 characters and is locked to numeric entry.
                this.height = new TextField3("Tinggi: ", this.form.field.getWidth() - 20, true, 3);
                this.height.lockNumericMode();
                this.form.field.addItem(this.height);
                this.genderChoice = new ExpandableSelector("Jenis Kelamin:", this.form.field.getWidth() - 20);
                this.genderChoice.addOption("Cowo");
                this.genderChoice.addOption("Cewe");
                this.form.field.addItem(this.genderChoice);
                this.locationChoice = new LocationChoice(this.form.field.getWidth() - 20);
                this.form.field.addItem(this.locationChoice);
                this.jobChoice = new JobChoice(this.form.field.getWidth() - 20);
                this.form.field.addItem(this.jobChoice);
                this.marriageChoice = new StatusChoice2(this.form.field.getWidth() - 20);
                this.form.field.addItem(this.marriageChoice);
                this.bodyChoice = new BodyChoice(this.form.field.getWidth() - 20);
                this.form.field.addItem(this.bodyChoice);
                this.purposeChoice = new PurposeChoice(this.form.field.getWidth() - 20);
                this.form.field.addItem(this.purposeChoice);
                this.hairChoice = new HairOptionList(this.form.field.getWidth() - 20);
                this.form.field.addItem(this.hairChoice);
                this.skinChoice = new SkinOptionGroup(this.form.field.getWidth() - 20);
                this.form.field.addItem(this.skinChoice);
                this.hobby = new TextAreaInput("Hobby:", this.form.field.getWidth() - 20, 3, 500);
                this.form.field.addItem(this.hobby);
                this.hobby.setText("");
                this.aboutMe = new TextAreaInput("About Me:", this.form.field.getWidth() - 20, 3, 500);
                this.form.field.addItem(this.aboutMe);
                // The right soft key sends Delete to the branch above, while Register and Back go
                // into the options list.
                this.form.body.setRightLabel("Delete");
                this.form.body.addOption("Register", null);
                this.form.body.addOption("Back", null);
                this.form.body.setListener(this);
                BuzzmeSecondary.showScreen(this.form);
                return;
            }
            if ("Register".equals(action)) {
                // The nickname and the text fields are trimmed, but the password is taken as
                // typed, so spaces count toward its length.
                String nick = this.nickname.getText().trim();
                String pass = this.password.getText();
                String hobbyText = this.hobby.getText().trim();
                String aboutText = this.aboutMe.getText().trim();
                String realName = this.realName.getText().trim();
                String heightText = this.height.getText();
                // An empty height is sent as "0"; any other text is sent unchanged.
                if (heightText.length() == 0) {
                    heightText = "0";
                }
                // Both the nickname and the password need at least 3 characters. For example, "ab"
                // fails, and the error dialog leads back to this.form with its input still in
                // place.
                if (!(nick.length() >= 3 && pass.length() >= 3)) {
                    BuzzmeSecondary.showScreen(new ConfirmDialog("Register Error", "Nickname dan Password minimal 3 karakter.", this.form, 0));
                    return;
                }
                // only letters, digits and underscore are allowed in a nickname
                boolean invalidName = false;
                for (int i = 0; i < nick.length(); ++i) {
                    char c = nick.charAt(i);
                    // Any character outside a-z, A-Z, 0-9 and '_' rejects the name; e.g. "joe.b"
                    // fails at the dot, while "joe_b" passes.
                    if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '_') {
                        invalidName = true;
                        break;
                    }
                }
                if (invalidName) {
                    BuzzmeSecondary.showScreen(new ConfirmDialog("Nickname Error", "Nickname hanya boleh mengandung huruf, angka dan garis bawah", this.form, 0));
                    return;
                }
                BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Register your account. Please wait.."));
                // The credentials are stored before the request starts, so they are set whatever
                // the request's outcome.
                AppConfig.nickname = nick;
                AppConfig.password = pass;
                HttpRequestThread2 httpClient = new HttpRequestThread2("http://chatserver.example:9090/plugins/register/chat");
                httpClient.addParam("username", nick);
                httpClient.addParam("password", pass);
                httpClient.addParam("hobby", hobbyText);
                httpClient.addParam("about", aboutText);
                httpClient.addParam("realname", realName);
                // The birth date goes as epoch milliseconds. Each selector goes as its selected
                // index, so the values depend on the order in which each choice class adds its
                // options.
                httpClient.addParam("bday", Long.toString(this.birthDate.getTimeMillis()));
                httpClient.addParam("sex", Integer.toString(this.genderChoice.getSelectedIndex()));
                httpClient.addParam("hair", Integer.toString(this.hairChoice.getSelectedIndex()));
                httpClient.addParam("skin", Integer.toString(this.skinChoice.getSelectedIndex()));
                httpClient.addParam("build", Integer.toString(this.bodyChoice.getSelectedIndex()));
                httpClient.addParam("purpose", Integer.toString(this.purposeChoice.getSelectedIndex()));
                httpClient.addParam("location", Integer.toString(this.locationChoice.getSelectedIndex()));
                httpClient.addParam("job", Integer.toString(this.jobChoice.getSelectedIndex()));
                httpClient.addParam("marriage", Integer.toString(this.marriageChoice.getSelectedIndex()));
                httpClient.addParam("height", heightText);
                httpClient.addParam("appid", Integer.toString(1));
                httpClient.addParam("groupapp", Integer.toString(3));
                // The request runs on its own thread, and this handler returns right after
                // starting it.
                httpClient.start();
            }
            // A command not handled above does nothing.
            return;
        }
        new MainMenuScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ft");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
