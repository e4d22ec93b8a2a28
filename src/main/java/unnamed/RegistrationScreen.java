/*
 * Runs the sign-up flow as the listener of its own forms. It first shows a disclaimer. Next builds
 * the REGISTER form. Register checks the nickname and password, stores them in AccountStore and
 * sends the profile through an HttpRequestThread. Back or Cancel leaves for MainScreen, and Delete
 * erases a character in the selected field. The form field and the input widgets are shared
 * between commands, so Register and Delete act on whatever form Next built last.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import calrarel.CalraRel;

public final class RegistrationScreen implements CommandListener2 {
static {
CalraRel.classLoaded("bs");
}

public RegistrationScreen() {
Form disclaim = new Form("DISCLAIMER", false, true, new int[]{39371, 1163485, 5229793});
// The width leaves 20 pixels of margin inside the form's content area.
TextLabel textLabel = new TextLabel("\"Thanks for register.\" BUZZ ME adalah aplikasi yang memungkinan anda untuk chating, dating dan blogging. " +
                                    "Blog di BUZZ ME bisa memasukkan foto juga. Aplikasi ini akan mengirimkan sms (Rp. 350) satu kali, " +
                                    "untuk mengidentifikasi msisdn anda. " +
                                    "Untuk memperpanjang account selama 1 bulan (kecuali promo), pulsa anda akan terpotong 5000 diawal belum termasuk ppn & gprs. " +
                                    "Anda bisa menambah point pada menu pertama untuk  melihat photo (50 point), profile (50 point), invite offline user" +
                                    "(50 point). Sedangkan untuk chatting, dating dan blogging, anda dapat mempergunakan sepuasnya asal masa aktif anda masih aktif. " +
                                    "Dilarang menggunakan kata-kata dan mengupload image yang berbau porno dan SARA. BUZZ ME tidak bertanggung jawab " +
                                    "atas content yang anda masukkan. Namun BUZZ ME berhak untuk tidak menampilkannya.",
    null, disclaim.content.getWidth() - 20, disclaim.content.getWidth() - 20, null, null, 0);
disclaim.content.addItem(textLabel);
disclaim.toolbar.setCaption("Back");
disclaim.toolbar.setValue("Next");
// Commands from both toolbars return to onCommand.
disclaim.toolbar.setListener(this);
Buzzme.showScreen(disclaim);
}

public final void onCommand( Widget source, String command) {
if ("Back".equals(command) || "Cancel".equals(command)) {
new MainScreen();
} else if ("Delete".equals(command)) {
ScrollList scroller;
// Only input fields react to Delete. Other selected widgets are ignored.
Widget widget = (Widget)form.content.getItem((scroller = form.content).selectedIndex );
if (widget instanceof InputField) ((InputField)widget).backspace();
} else if ("Next".equals(command)) {
// Each Next builds a new form and new widgets, so any earlier entries are discarded.
form = new Form("REGISTER", false, false, new int[]{39371, 1163485, 5229793});
nicknameField = new TextField("Nickname: ", form.content.getWidth() - 20, true, 12);
form.content.addItem(nicknameField);
passwordField = new TextField("Password: ", form.content.getWidth() - 20, true, 12);
form.content.addItem(passwordField);
realNameField = new TextField("Real name: ", form.content.getWidth() - 20, true, 100);
form.content.addItem(realNameField);
birthdayField = new DateTimeField("Tanggal Lahir:", form.content.getWidth() - 20, 0);
form.content.addItem(birthdayField);
heightField = new TextField("Tinggi: ", form.content.getWidth() - 20, true, 3);
heightField.setNumericMode();
form.content.addItem(heightField);
sexChoice = new DropdownItem("Jenis Kelamin:", form.content.getWidth() - 20);
sexChoice.addChoice("Cowo");
sexChoice.addChoice("Cewe");
form.content.addItem(sexChoice);
locationChoice = new LocationList(form.content.getWidth() - 20);
form.content.addItem(locationChoice);
jobChoice = new JobOptionList(form.content.getWidth() - 20);
form.content.addItem(jobChoice);
marriageChoice = new StatusChoice(form.content.getWidth() - 20);
form.content.addItem(marriageChoice);
buildChoice = new BodyTypeChoice(form.content.getWidth() - 20);
form.content.addItem(buildChoice);
purposeChoice = new PurposeMenu(form.content.getWidth() - 20);
form.content.addItem(purposeChoice);
hairChoice = new HairChoice(form.content.getWidth() - 20);
form.content.addItem(hairChoice);
skinChoice = new SkinChoiceList(form.content.getWidth() - 20);
form.content.addItem(skinChoice);
hobbyField = new MultiLineField("Hobby:", form.content.getWidth() - 20, 3, 500);
form.content.addItem(hobbyField);
// Only the hobby box gets an explicit empty start text.
hobbyField.setText("");
aboutField = new MultiLineField("About Me:", form.content.getWidth() - 20, 3, 500);
form.content.addItem(aboutField);
form.toolbar.setCaption("Back");
form.toolbar.setValue("Register");
form.toolbar.setListener(this);
Buzzme.showScreen(form);
} else if ("Register".equals(command)) {
// The nickname is trimmed but the password is not, so spaces count toward the password's
// 3-character minimum.
String nickname = nicknameField.getText().trim();
String password = passwordField.getText();
String hobby = hobbyField.getText().trim();
String about = aboutField.getText().trim();
String realName = realNameField.getText().trim();
String height = heightField.getText();
// An empty height is sent as "0" rather than an empty value.
if (height.length() == 0) height = "0";
if (nickname.length() < 3 || password.length() < 3) {
// The error dialog is given the form, so the user returns to their filled-in entries.
MessageDialog dialog = new MessageDialog("Register Error", "Nickname dan Password minimal 3 karakter.", form, 0);
Buzzme.showScreen(dialog);
} else {
// nickname may only contain letters, digits and underscores
boolean valid = true;
for (int i = 0; i < nickname.length(); i++) {
char c = nickname.charAt(i);
// Accepts only a-z, A-Z, 0-9 and '_'. "joe_1" passes, while "jo e" stops at the space.
if ((c < 97 || c > 122) && (c < 65 || c > 90) && (c < 48 || c > 57) & c != 95) {
valid = false;
break;
}
}
if (!valid) {
MessageDialog dialog = new MessageDialog("Nickname Error", "Nickname hanya boleh mengandung huruf, angka dan garis bawah", form, 0);
Buzzme.showScreen(dialog);
} else {
WaitDialog waitDialog = WaitDialog.show("Register your account. Please wait..");
Buzzme.showScreen(waitDialog);
// SmsSender builds its REG, EXP and POINT messages from these two fields.
AccountStore.accountId = nickname;
AccountStore.accountName = password;
HttpRequestThread thread = new HttpRequestThread("http://a.chatapp.example:9090/plugins/register/chatapp");
thread.addParam("username", nickname);
thread.addParam("password", password);
thread.addParam("hobby", hobby);
thread.addParam("about", about);
thread.addParam("realname", realName);
// The birthday travels as epoch milliseconds, and every dropdown as its selected index rather than
// its label.
thread.addParam("bday", Long.toString(birthdayField.getTimeMillis()));
thread.addParam("sex", Integer.toString(sexChoice.getSelectedIndex()));
thread.addParam("hair", Integer.toString(hairChoice.getSelectedIndex()));
thread.addParam("skin", Integer.toString(skinChoice.getSelectedIndex()));
thread.addParam("build", Integer.toString(buildChoice.getSelectedIndex()));
thread.addParam("purpose", Integer.toString(purposeChoice.getSelectedIndex()));
thread.addParam("location", Integer.toString(locationChoice.getSelectedIndex()));
thread.addParam("job", Integer.toString(jobChoice.getSelectedIndex()));
thread.addParam("marriage", Integer.toString(marriageChoice.getSelectedIndex()));
thread.addParam("height", height);
thread.addParam("appid", Integer.toString(1));
thread.addParam("groupapp", Integer.toString(3));
// The wait dialog is shown before the request thread starts, and the request then runs off the UI
// thread.
thread.start();
}
}
}

}
private TextField nicknameField;
private TextField passwordField;
private TextField heightField;
private TextField realNameField;
private MultiLineField hobbyField;
private MultiLineField aboutField;
private DateTimeField birthdayField;
private DropdownItem sexChoice;
private DropdownItem locationChoice;
private DropdownItem purposeChoice;
private DropdownItem jobChoice;
private DropdownItem buildChoice;
private DropdownItem marriageChoice;
private DropdownItem hairChoice;
private DropdownItem skinChoice;
/**
 * Package-visible and replaced on every Next.
 */
Form form;

public static void staticClinitSuperClone() {
CalraRel.classLoaded("bs");
}

public static void staticSuperCleaningRoutine() {
}
}
