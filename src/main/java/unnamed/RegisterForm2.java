/*
 * Drives account registration across two screens. The constructor shows a disclaimer whose Next
 * command builds the registration form, and onCommand handles the commands from both screens. Back
 * or Cancel show a new main menu and Delete clears the selected field. Register validates the
 * nickname and password, then posts every field on a background request while a loading dialog is
 * shown. The fields are held as members so the Register branch can read what the Next branch
 * created.
 */
package unnamed;

import com.dream.buzzme2.BuzzmeLegacy;

import calrarel.CalraRel;

public final class RegisterForm2 implements CommandListener4 {

    /**
     * Null until Next runs; the Delete and Register branches read it, so they rely on the form
     * having been built.
     */
    BaseForm2 form;

    private FormScreen nicknameField;
    private FormScreen passwordField;
    private FormScreen realNameField;
    private FormScreen heightField;

    private DateField2 birthdayField;
    private DropdownField genderList;
    private DropdownField locationList;
    private DropdownField jobList;
    private DropdownField marriageList;
    private DropdownField buildList;
    private DropdownField hairList;
    private DropdownField skinList;
    private DropdownField purposeList;
    private MultiLineField2 hobbyField;
    private MultiLineField2 aboutField;

    public RegisterForm2() {

        BaseForm2 disclaimer = new BaseForm2("DISCLAIMER", false, true, AppData.oceanColors);

        // The text width is the list width minus 20, the same margin used for every form item
        // below.
        TextItem3 textItem = new TextItem3("\"Thanks for register.\" i-room adalah aplikasi yang memungkinan anda untuk chating, dating dan blogging. Blog di i-room bisa memasukkan foto juga. i-room menggunakan sistem Keanggotaan dan Poin. Keanggotaan berfungsi sebagai masa aktif username anda. Poin dapat digunakan untuk melihat profile user lain (dikenakan 50 poin), foto user lain (dikenakan 50 poin), dan invite offline user (dikenakan 50 poin), Sedangkan untuk chatting, dating dan blogging, anda dapat mempergunakan sepuasnya asal masa aktif anda masih aktif. Kenggotaan i-room seharga Rp. 5000/bulan. Untuk tambah poin, cukup dengan Rp. 5.000, anda akan mendapatkan 500 poin. Harga belum termasuk PPN. Dilarang menggunakan kata-kata dan mengupload image yang berbau porno dan SARA. i-room tidak bertanggung jawab atas content yang anda masukkan. Namun i-room berhak untuk tidak menampilkannya.", null, disclaimer.itemList.getWidth() - 20, disclaimer.itemList.getWidth() - 20, null, null, 0);

        disclaimer.itemList.addItem(textItem);
        disclaimer.commandBar.setTitle("Back");
        disclaimer.commandBar.setRightLabel("Next");
        // Registering this object as the handler routes the Back and Next presses into onCommand.
        disclaimer.commandBar.setHandler(this);
        BuzzmeLegacy.showScreen(disclaimer);
    }

    public final void onCommand(Component2 source, String command) {

        // Both commands drop any entered data by showing a fresh main menu.
        if ("Back".equals(command) || "Cancel".equals(command)) {

            BuzzmeLegacy.showScreen(new MainMenu2());

        } else if ("Delete".equals(command)) {

            ScrollList3 list = form.itemList;
            // Only BaseScreen items are cleared; dropdowns and other items ignore Delete.
            Component2 item = (Component2) list.getItem(list.selectedIndex);

            if (item instanceof BaseScreen) {
                ((BaseScreen) item).clear();
            }

        } else if ("Next".equals(command)) {

            // Each Next press builds a new form with new fields, so values typed earlier are not
            // carried over.
            form = new BaseForm2("REGISTER", false, false, new int[]{0x000099CB, 0x0011C0DD, 0x004FCCE1});

            // Items appear on screen in the order they are added; the Register branch reads them
            // by field, not by position.
            nicknameField = new FormScreen("Nickname: ", form.itemList.getWidth() - 20, true, 12);
            form.itemList.addItem(nicknameField);

            passwordField = new FormScreen("Password: ", form.itemList.getWidth() - 20, true, 12);
            form.itemList.addItem(passwordField);

            realNameField = new FormScreen("Real name: ", form.itemList.getWidth() - 20, true, 100);
            form.itemList.addItem(realNameField);

            birthdayField = new DateField2("Tanggal Lahir:", form.itemList.getWidth() - 20, 0);
            form.itemList.addItem(birthdayField);

            heightField = new FormScreen("Tinggi: ", form.itemList.getWidth() - 20, true, 3);
            // The height text is later sent unparsed and untrimmed.
            heightField.setNumeric();
            form.itemList.addItem(heightField);

            genderList = new DropdownField("Jenis Kelamin:", form.itemList.getWidth() - 20);
            genderList.addOption("Cowo");
            genderList.addOption("Cewe");
            form.itemList.addItem(genderList);

            // The location, job, status, build, purpose, hair and skin lists are subclasses with
            // preset options; only their selected indices are sent.
            locationList = new LocationList2(form.itemList.getWidth() - 20);
            form.itemList.addItem(locationList);

            jobList = new JobChoice2(form.itemList.getWidth() - 20);

            form.itemList.addItem(jobList);

            marriageList = new StatusList(form.itemList.getWidth() - 20);
            form.itemList.addItem(marriageList);

            buildList = new BodyList(form.itemList.getWidth() - 20);
            form.itemList.addItem(buildList);

            purposeList = new PurposeList(form.itemList.getWidth() - 20);

            form.itemList.addItem(purposeList);

            hairList = new HairChoice3(form.itemList.getWidth() - 20);

            form.itemList.addItem(hairList);

            skinList = new SkinChoice2(form.itemList.getWidth() - 20);

            form.itemList.addItem(skinList);

            hobbyField = new MultiLineField2("Hobby:", form.itemList.getWidth() - 20, 3, 500);

            form.itemList.addItem(hobbyField);
            hobbyField.setText("");

            aboutField = new MultiLineField2("About Me:", form.itemList.getWidth() - 20, 3, 500);

            form.itemList.addItem(aboutField);

            form.commandBar.setTitle("Back");
            // The right-hand command becomes Register, matching the submitting branch below.
            form.commandBar.setRightLabel("Register");
            form.commandBar.setHandler(this);
            BuzzmeLegacy.showScreen(form);

        } else if ("Register".equals(command)) {
            String number="";
            // The nickname is trimmed before the checks, but the password is checked and sent
            // exactly as typed, spaces included.
            String username = nicknameField.getText().trim();
            String password = passwordField.getText();
            String hobby = hobbyField.getText().trim();
            String about = aboutField.getText().trim();
            String realname = realNameField.getText().trim();
            String height = heightField.getText();

            // Both must have at least 3 characters; e.g. "ab" fails even with a long password.
            if (username.length() < 3 || password.length() < 3) {
                Dialog dbi = new Dialog("Register Error", "Nickname dan Password minimal 3 karakter.", form, 0);
                BuzzmeLegacy.showScreen(dbi);
            } else {

                // Nicknames may only contain letters, digits and underscores
                boolean invalidNick = false;
                // Accepts only ASCII letters, digits and underscore and stops at the first other
                // character: "ab_1" passes, while "ab-1" fails at '-' and an accented letter fails
                // too.
                for (int i = 0; i < username.length(); i++) {
                    char c = username.charAt(i);
                    if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && (c != '_')) {
                        invalidNick = true;
                        break;
                    }
                }

                if (invalidNick) {
                    Dialog dbi = new Dialog("Nickname Error", "Nickname hanya boleh mengandung huruf, angka dan garis bawah", form, 0);
                    BuzzmeLegacy.showScreen(dbi);
                } else {
                    HttpRequest request = new HttpRequest("http://register.example:9090/plugins/register/ichat", form);
                    request.addParam("username", username);
                    request.addParam("password", password);
                    request.addParam("hobby", hobby);
                    request.addParam("about", about);
                    request.addParam("realname", realname);
                    // The birthday is sent as the decimal value of getTimeMillis, and each list as
                    // the decimal index of its selected option.
                    request.addParam("bday", Long.toString(birthdayField.getTimeMillis()));
                    request.addParam("sex", Integer.toString(genderList.getSelectedIndex()));
                    request.addParam("hair", Integer.toString(hairList.getSelectedIndex()));
                    request.addParam("skin", Integer.toString(skinList.getSelectedIndex()));
                    request.addParam("build", Integer.toString(buildList.getSelectedIndex()));
                    request.addParam("purpose", Integer.toString(purposeList.getSelectedIndex()));
                    request.addParam("location", Integer.toString(locationList.getSelectedIndex()));
                    request.addParam("job", Integer.toString(jobList.getSelectedIndex()));
                    request.addParam("marriage", Integer.toString(marriageList.getSelectedIndex()));
                    request.addParam("height", height);
                    // These five parameters are constants: appid 1, groupapp 2, usertype 1, an
                    // empty number and act reg.
                    request.addParam("appid", Integer.toString(1));
                    request.addParam("groupapp", Integer.toString(2));
                    request.addParam("usertype", "1");
                    request.addParam("number", number);
                    request.addParam("act", "reg");

                    // The loading dialog is shown before the request starts, so it is on screen
                    // while the request runs.
                    BuzzmeLegacy.showScreen(LoadingDialog.show("Registering. Please wait... "));

                    // The credentials are stored in AppData before start(), so they are already
                    // set when the request thread runs.
                    AppData.ownerName = username;
                    AppData.ownerContact = password;

                    request.start();
                }
            }
        }
    }

    public static void staticSuperCleaningRoutine() {
    }

    /**
     * Repeats the static initializer's CalraRel.classLoaded call with the same tag.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("od");
    }

    static {
        CalraRel.classLoaded("od");
    }
}
