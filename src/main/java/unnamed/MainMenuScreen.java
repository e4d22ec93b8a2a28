/*
 * Start screen that lists Login, Register unless disabled, Tambah Point, Perpanjang, Invite and
 * Help, each with an icon, and acts as the value listener for itself and for the sub-forms it
 * builds. Softkey labels and menu entries both arrive in onValueChanged as plain strings, and it
 * branches on that text. Purchase entries start a PurchaseFlow, Help and Setting build forms shown
 * in place of this screen, and Invite builds a number form whose OK sends an invitation SMS. The
 * Setting and Invite forms keep their widgets in fields so that later Save, OK and Delete labels
 * can read them.
 */
package unnamed;

import java.io.IOException;

import com.dream.buzzme2.BuzzmeSecondary;

import calrarel.CalraRel;

public final class MainMenuScreen extends FormField implements ValueListener {

	private TextField3 inviteField;
	private VolumeSlider choiceGroup;
	private ExpandableSelector soundSetting;

	static {
		CalraRel.classLoaded("et");
	}

	MainMenuScreen() {
		super("BuzMe", true);
		try {
			// All additions share one try block, so if one icon fails to load, the entries after
			// it are skipped.
			this.field.addItem(new ChoiceItem("Login", CalraRel.createImage("/login.png", "et"), this.field.getWidth() - 20, 2, AppConfig.loginCode));
			if (!AppConfig.registerDisabled) {
				this.field.addItem(new ChoiceItem("Register", CalraRel.createImage("/register.png", "et"), this.field.getWidth() - 20, 2, AppConfig.registerCode));
			}
			this.field.addItem(new ChoiceItem("Tambah Point", CalraRel.createImage("/tambahpoint.png", "et"), this.field.getWidth() - 20, 2, AppConfig.pointsCode));
			this.field.addItem(new ChoiceItem("Perpanjang", CalraRel.createImage("/upgrade.png", "et"), this.field.getWidth() - 20, 2, AppConfig.upgradeCode));
			this.field.addItem(new ChoiceItem("Invite", CalraRel.createImage("/invitefriend.png", "et"), this.field.getWidth() - 20, 2, AppConfig.inviteCode));
			this.field.addItem(new ChoiceItem("Help", CalraRel.createImage("/help.png", "et"), this.field.getWidth() - 20, 2, AppConfig.helpCode));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		body.setRightLabel("Exit");
		body.setLeftLabel("Select");
		body.setListener(this);
		field.listener = this;
		BuzzmeSecondary.showScreen(this);
	}

	/**
	 * Handles a command or menu entry, identified by its label.
	 */
	public final void onValueChanged(Widget2 source, String value) {
		if("Exit".equals(value)) {
			BuzzmeSecondary.instance.notifyDestroyed();
		} else if("Select".equals(value)) {
			// Re-dispatches the highlighted entry's text, so selecting Login runs the same branch
			// as receiving Login directly.
			onValueChanged(field, ((SelectList)field).getTextAt(field.selectedIndex));
		} else if("Login".equals(value)) {
			new PurchaseFlow("LOGIN", 0, AppConfig.loginCode);
		} else if("Register".equals(value)) {
			BuzzmeSecondary.messageHandler = new RegisterScreen();
		} else if("Tambah Point".equals(value)) {
			new PurchaseFlow("TAMBAH POINT", 5, AppConfig.pointsCode);
		} else if("Perpanjang".equals(value)) {
			new PurchaseFlow("PERPANJANG", 1, AppConfig.upgradeCode);
		} else if("Setting".equals(value)) {
			FormField form = new FormField("SETTING", false, false, AppConfig.settingCode);
			soundSetting = new ExpandableSelector("Sound Setting:", form.field.getWidth() - 20);
			soundSetting.addOption("Sound On");
			soundSetting.addOption("Sound Off");
			form.field.addItem(soundSetting);
			choiceGroup = new VolumeSlider(form.field.getWidth() - 20);
			// The slider works in tenths of the stored volume: a stored 75 shows as 7, and Save
			// multiplies back to 70, so any remainder is dropped.
			choiceGroup.setValue(AppConfig.volume / 10);
			form.field.addItem(choiceGroup);
			form.body.setListener(this);
			form.body.setRightLabel("Save");
			BuzzmeSecondary.showScreen(form);
		} else if("Help".equals(value)) {
			FormField form = new FormField("HELP", false, true, AppConfig.helpCode);
			TextLabel2 info = new TextLabel2("Untuk mulai mengakses BuzzMe pilih Login. Untuk menambah point kamu pilih Tambah Point. Point digunakan untuk melihat profile user lain (50 poin), melihat foto (50 poin per foto), invite offline user (50 point). Untuk mengundang teman kamu yang belum memiliki aplikasi BuzzMe pilih Invite.", null, form.field.getWidth() - 20, form.field.getWidth() - 20, null, null, 0);
			form.field.addItem(info);
			form.body.setListener(this);
			form.body.setRightLabel("Back");
			BuzzmeSecondary.showScreen(form);
		} else if("Back".equals(value)) {
			BuzzmeSecondary.showScreen(this);
		} else if("Save".equals(value)) {
			// Index 0 is the Sound On option. Depends on the Setting branch having created
			// soundSetting and choiceGroup first.
			AppConfig.saveSound(soundSetting.getSelectedIndex()==0, choiceGroup.value*10);
			BuzzmeSecondary.showScreen(this);
		} else if("Invite".equals(value)) {
			FormField form = new FormField("Invite", false, false);
			inviteField = new TextInputScreen("Nomor:", form.field.getWidth() - 20, true, 20, form);
			form.field.addItem(inviteField);
			form.body.setRightLabel("Delete");
			form.body.addOption("OK", null);
			form.body.addOption("Back", null);
			form.body.setListener(this);
			BuzzmeSecondary.showScreen(form);
		} else if("OK".equals(value)) {
			// Reads the field created by the Invite branch; the same number is used as the SMS
			// destination and inside the confirmation text.
			String dest = inviteField.getText();

			new SmsSender2(
					"Yuks seru-seruan chatting. Caranya ketik BUZZME kirim ke 1234 (Rp5000/bln).Tarif SMS berlaku spt biasa.",
					dest, dest + " telah kamu ajak untuk menggunakan Buzzme", this);
		} else if("Delete".equals(value)) {
			// The Delete softkey of the Invite form edits the number being typed.
			inviteField.backspace();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("et");
	}

	public static void staticSuperCleaningRoutine() {}
}
