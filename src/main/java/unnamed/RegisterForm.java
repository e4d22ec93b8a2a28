/*
 * Runs sign-up as one CommandListener3 across two screens: the constructor shows a disclaimer,
 * "Next" builds the registration form, and "Register" checks nickname and password, saves them in
 * Settings and starts an HTTP request carrying every field. "Back" or "Cancel" from either screen
 * opens MainMenu, and "Delete" cancels the selected item when it is a CancelableItem. The form
 * fields exist only after "Next", so "Register" and "Delete" depend on that step having run.
 */
package unnamed;

import com.dream.buzzme2.SplashMidlet;

import calrarel.CalraRel;

public final class RegisterForm implements CommandListener3 {

	private SelectBox membershipChoice;
	
	/**
	 * Set by "Next"; the Delete branch and the error dialogs read it.
	 */
	BaseForm screen;
	private TextField4 nicknameField;
	private TextField4 passwordField;
	private TextArea hobbyField;
	private TextArea aboutField;
	private TextField4 realNameField;
	private DateField birthDateField;
	private TextField4 heightField;
	private SelectBox sexChoice;
	private SelectBox locationChoice;
	private SelectBox jobChoice;
	private SelectBox marriageChoice;
	private SelectBox buildChoice;
	private SelectBox purposeChoice;
	private SelectBox hairChoice;
	private SelectBox skinChoice;
	
	static {
		CalraRel.classLoaded("ko");
	}
	
	public RegisterForm() {
		// The disclaimer lists the service terms, membership tiers and point costs; its command
		// bar reports to this object, so its Next and Back arrive in onCommand.
		BaseForm disclaimer = new BaseForm("DISCLAIMER", false, true, new int[] { 39371, 1163485, 5229793 });
		String labelContent = "\"Selamat Datang di HotChat - Cara seru buat cari teman baru!\" HotChat adalah aplikasi yang memungkinkan kamu untuk chatting, dating dan blogging. Blog di HotChat sifatnya unik karena bisa memasukan foto juga. HotChat menggunakan sistem keanggotaan dan poin. Keangotaan berfungsi sebagai masa aktif username kamu dan Poin dapat digunakan untuk melihat profile user lain, foto user lain dan invite offline user lain(@ 50 poin). Sedangkan untuk chatting, dating dan blogging dapat kamu gunakan sepuasnya selama masa aktif (gratis GPRS). Aplikasi ini akan mengirimkan SMS (Rp.350) satu kali untuk mengidentifikasi No. HP kamu. Ada 2 kategori keanggotaan yaitu Basic dan Premium. Untuk keanggotaan Basic akan dikenakan biaya Rp.5rb/bln (kapasitas blog dengan 5 foto). Sedangkan kanggotaan Premium akan dikenakan biaya Rp.8rb/bln (kapasitas blog dengan 20 foto). Untuk tambah poin, cukup dengan Rp.5rb kamu akan mendapatkan 500 poin. Layanan ini adalah layanan automatic renewal, account kamu akan diperpanjang secara otomatis setiap bulannya. Harga belum termasuk PPN. Dilarang menggunakan kata-kata dan mengupload image yang berbau porno dan SARA. HotChat tidak bertanggung jawab atas content yang anda masukan. Namun HotChat berhak untuk tidak menampilkannya.";
		LabelItem agreeText = new LabelItem(labelContent, null, disclaimer.list.getWidth() - 20, disclaimer.list.getWidth() - 20, null, null, 0);
		disclaimer.list.addItem(agreeText);
		disclaimer.commandBar.setRightLabel("Back");
		disclaimer.commandBar.setLeftLabel("Next");
		disclaimer.commandBar.setListener(this);
		SplashMidlet.showScreen(disclaimer);
	}
	
	public final void onCommand(CanvasItem item, String command) {
		// Back and Cancel build a new MainMenu from either screen.
		if ("Back".equals(command) || "Cancel".equals(command)) {
			new MainMenu();
			return;
		} else if ("Delete".equals(command)) {
			ScrollList2 list = this.screen.list;
			// Only a selected CancelableItem is cancelled; any other item is left as it is.
			if (!((item = (CanvasItem) list.getItem(list.selected3)) instanceof CancelableItem)) {
				return;
			}
			((CancelableItem)item).cancel();
		} else if ("Next".equals(command)) {
			// Each Next builds a new form, so earlier input is discarded and the fields below
			// refer to the new items.
			this.screen = new BaseForm("REGISTER", false, false, new int[] { 39371, 1163485, 5229793 });
			this.screen.list.addItem(this.nicknameField = new TextField4("Nickname: ", this.screen.list.getWidth() - 20, true, 12));
			this.screen.list.addItem(this.passwordField = new TextField4("Password: ", this.screen.list.getWidth() - 20, true, 12));
			this.membershipChoice = new SelectBox("Membership", this.screen.list.getWidth() - 20);
			this.membershipChoice.addItem("Basic");
			this.membershipChoice.addItem("Premium");
			this.screen.list.addItem(this.membershipChoice);
			this.screen.list.addItem(this.realNameField = new TextField4("Real name: ", this.screen.list.getWidth() - 20, true, 100));
			this.screen.list.addItem(this.birthDateField = new DateField("Tanggal Lahir:", this.screen.list.getWidth() - 20, 0));
			this.heightField = new TextField4("Tinggi: ", this.screen.list.getWidth() - 20, true, 3);
			// Height accepts digits only; an empty entry is later sent as "0".
			this.heightField.setNumeric();
			this.screen.list.addItem(this.heightField);
			this.sexChoice = new SelectBox("Jenis Kelamin:", this.screen.list.getWidth() - 20);
			this.sexChoice.addItem("Cowo");
			this.sexChoice.addItem("Cewe");
			this.screen.list.addItem(this.sexChoice);
			this.screen.list.addItem(this.locationChoice = new LocationChoice2(this.screen.list.getWidth() - 20));
			this.screen.list.addItem(this.jobChoice = new OccupationField(this.screen.list.getWidth() - 20));
			this.screen.list.addItem(this.marriageChoice = new StatusChoice3(this.screen.list.getWidth() - 20));
			this.screen.list.addItem(this.buildChoice = new BodyChoice2(this.screen.list.getWidth() - 20));
			this.screen.list.addItem(this.purposeChoice = new PurposeChoice2(this.screen.list.getWidth() - 20));
			this.screen.list.addItem(this.hairChoice = new HairChoice2(this.screen.list.getWidth() - 20));
			this.screen.list.addItem(this.skinChoice = new SkinChoice(this.screen.list.getWidth() - 20));
			this.screen.list.addItem(this.hobbyField = new TextArea("Hobby:", this.screen.list.getWidth() - 20, 3, 500));
			this.hobbyField.setText("");
			this.screen.list.addItem(this.aboutField = new TextArea("About Me:", this.screen.list.getWidth() - 20, 3, 500));
			this.screen.commandBar.setRightLabel("Back");
			this.screen.commandBar.setLeftLabel("Register");
			this.screen.commandBar.setListener(this);
			SplashMidlet.showScreen(this.screen);
			return;
		} else if ("Register".equals(command)) {
			// Nickname, hobby, about and real name are trimmed; password and height are sent as
			// typed.
			String nickname = this.nicknameField.getText().trim();
			String password = this.passwordField.getText();
			String hobby = this.hobbyField.getText().trim();
			String about = this.aboutField.getText().trim();
			String realName = this.realNameField.getText().trim();
			String height = this.heightField.getText();
			if (height.length() == 0) height = "0";
			
			// Both need at least three characters; e.g. nickname "ab" shows an error dialog built
			// with this.screen and nothing is sent.
			if (nickname.length() < 3 || password.length() < 3) {
				SplashMidlet.showScreen(new DialogBox("Register Error", "Nickname dan Password minimal 3 karakter.", this.screen, 0));
			} else {
				boolean invalid = false;
				// Only ASCII letters, digits and underscore pass; e.g. "joe_99" passes, while
				// "joe.99" stops at the dot.
				for (int i = 0; i < nickname.length(); i++) {
					char c = nickname.charAt(i);
					if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') & c != '_') {
						invalid = true;
						break;
					}
				}
				if (invalid) {
					SplashMidlet.showScreen(new DialogBox("Nickname Error", "Nickname hanya boleh mengandung huruf, angka dan garis bawah", this.screen, 0));
				} else {
					// The wait dialog goes up before the request is built and started; nothing in
					// this method removes it.
					SplashMidlet.showScreen(WaitDialog2.show("Register your account. Please wait.."));
					// Credentials are stored in Settings before the server has answered.
					Settings.nickname = nickname;
					Settings.password = password;
					HttpRequestThread3 request = new HttpRequestThread3("http://chat.example:9090/plugins/register/hotchat");
					request.addParam("username", nickname);
					
					request.addParam("password", password);
					request.addParam("hobby", hobby);
					request.addParam("about", about);
					request.addParam("realname", realName);
					// The birth date goes as the DateField's long time value in decimal.
					request.addParam("bday", Long.toString(this.birthDateField.getTime()));
					// Choices are sent as zero-based indexes, so each SelectBox's option order
					// fixes the values the server receives.
					request.addParam("sex", Integer.toString(this.sexChoice.getSelectedIndex()));
					request.addParam("hair", Integer.toString(this.hairChoice.getSelectedIndex()));
					request.addParam("skin", Integer.toString(this.skinChoice.getSelectedIndex()));
					request.addParam("build", Integer.toString(this.buildChoice.getSelectedIndex()));
					request.addParam("purpose", Integer.toString(this.purposeChoice.getSelectedIndex()));
					request.addParam("location", Integer.toString(this.locationChoice.getSelectedIndex()));
					request.addParam("job", Integer.toString(this.jobChoice.getSelectedIndex()));
					request.addParam("marriage", Integer.toString(this.marriageChoice.getSelectedIndex()));
					request.addParam("height", height);
					request.addParam("appid", Integer.toString(1));
					request.addParam("groupapp", Integer.toString(1));
					// The membership index is shifted by one: Basic sends usertype 1, Premium
					// sends 2.
					request.addParam("usertype", Integer.toString(this.membershipChoice.getSelectedIndex() + 1));
					request.start();
				}
			}
			return;
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ko");
	}
	
	public static void staticSuperCleaningRoutine() {}
}
