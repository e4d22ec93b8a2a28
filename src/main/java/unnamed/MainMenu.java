/*
 * Builds the main menu screen of icon rows, shows it as soon as it is constructed, and serves as
 * command listener for itself and for the settings, help and invite forms it opens. onCommand
 * dispatches on the command label: "Select" re-enters onCommand with the selected row's text, so
 * row captions must match the branch strings. The fields keep the controls of the last settings or
 * invite form built, and "Save", "OK" and "Delete" read them. Account actions open LoginForm or
 * RegisterForm, and invites are sent by an HttpRequestThread3.
 */
package unnamed;

import java.io.IOException;

import com.dream.buzzme2.SplashMidlet;

import calrarel.CalraRel;

public final class MainMenu extends BaseForm implements CommandListener3 {
	/**
	 * These fields are set only when the "Invite" or "Setting" branch builds its form; until then
	 * they are null.
	 */
	private TextField4 phoneField;
	private RatingSlider2 soundChoice;
	private SelectBox soundSetting;
	private TextField4 nicknameField;
	private BaseForm inviteForm;

	static {
		CalraRel.classLoaded("jl");
	}

	/**
	 * Construction shows the screen at once, so new MainMenu() passed to a dialog returns to a
	 * freshly built menu.
	 */
	MainMenu() {
		super("Hot Chat", true);

		// An IOException from any createImage call stops adding the rows that follow it; earlier
		// rows stay.
		try {
			// Creating list items
			this.list.addItem(new ChoiceRow("Login", CalraRel
					.createImage("/login.png", "jl"), this.list.getWidth() - 20, 2,
					Settings.loginTheme));
			this.list.addItem(new ChoiceRow("Register", CalraRel
					.createImage("/register.png", "jl"), this.list.getWidth() - 20,
					2, Settings.registerTheme));
			this.list.addItem(new ChoiceRow("Aktifasi", CalraRel
					.createImage("/aktifasi.png", "jl"), this.list.getWidth() - 20,
					2, Settings.activateTheme));

			this.list.addItem(new ChoiceRow("Tambah Point", CalraRel
					.createImage("/tambahpoint.png", "jl"), this.list.getWidth() - 20,
					2, Settings.addPointTheme));
			this.list.addItem(new ChoiceRow("Upgrade", CalraRel
					.createImage("/upgrade.png", "jl"), this.list.getWidth() - 20, 2,
					Settings.upgradeTheme));
			this.list.addItem(new ChoiceRow("Invite", CalraRel
					.createImage("/invitefriend.png", "jl"), this.list.getWidth() - 20,
					2, Settings.inviteTheme));
			this.list.addItem(new ChoiceRow("Unsubscribe", CalraRel
					.createImage("/unsubscribe.png", "jl"), this.list.getWidth() - 20,
					2, Settings.unsubscribeTheme));
			this.list.addItem(new ChoiceRow("Help", CalraRel
					.createImage("/help.png", "jl"), this.list.getWidth() - 20,
					2, Settings.helpTheme));
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Creating commands
		this.commandBar.setRightLabel("Exit");
		this.commandBar.setLeftLabel("Select");
		// This object receives the menu's softkey labels through onCommand.
		this.commandBar.setListener(this);

		// Managing actions
		this.list.overlay = this;

		// Showing the main menu
		SplashMidlet.showScreen(this);
	}

	/**
	 * Manages user actions.
	 * 
	 * @param item
	 *            The item that generated the action
	 * @param cmd
	 *            The label of the command
	 */
	public void onCommand(final CanvasItem item, final String cmd) {
		if ("Exit".equals(cmd)) {
			// Exit ends the MIDlet.
			SplashMidlet.instance.notifyDestroyed();
		} else if ("Select".equals(cmd)) {
			// Passes the text of row selected3 back in as a command, e.g. the second row sends
			// "Register".
			OptionField list = (OptionField) this.list;
			onCommand(list, list.getTextAt(list.selected3));
		} else if ("Login".equals(cmd)) {
			// Each account action opens a LoginForm that differs only in title, theme and the
			// number 0 to 4.
			new LoginForm("LOGIN", 0, Settings.loginTheme);
		} else if ("Register".equals(cmd)) {
			// The RegisterForm is kept in SplashMidlet.resourceLoader, whose screen
			// HttpRequestThread3 shows again after a registration error.
			SplashMidlet.resourceLoader = new RegisterForm();
		} else if ("Aktifasi".equals(cmd)) {
			new LoginForm("AKTIFASI", 1, Settings.activateTheme);
		} else if ("Tambah Point".equals(cmd)) {
			new LoginForm("TAMBAH POINT", 2, Settings.addPointTheme);
		} else if ("Upgrade".equals(cmd)) {
			new LoginForm("UPGRADE", 3, Settings.upgradeTheme);
		} else if ("Unsubscribe".equals(cmd)) {
			new LoginForm("UNSUBSCRIBE", 4, Settings.unsubscribeTheme);
		} else if ("Setting".equals(cmd)) {
			BaseForm setting = new BaseForm("SETTING", false, false,
					Settings.settingTheme);
			this.soundSetting = new SelectBox("Sound Setting:", setting.list
					.getWidth() - 20);
			this.soundSetting.addItem("Sound On");
			this.soundSetting.addItem("Sound Off");
			setting.list.addItem(this.soundSetting);

			this.soundChoice = new RatingSlider2(setting.list.getWidth() - 20);
			this.soundChoice.setValue(Settings.volumeLevel);
			setting.list.addItem(this.soundChoice);

			setting.commandBar.setListener(this);
			setting.commandBar.setRightLabel("Save");

			SplashMidlet.showScreen(setting);
		} else if ("Help".equals(cmd)) {
			BaseForm menu = new BaseForm("HELP", false, true, Settings.helpTheme);
			LabelItem helpItem;
			
			String caption = "Untuk mulai mengakses HOT CHAT pilih " +
					"Login. Untuk menambah point kamu pilih Tambah Point. " +
					"Point digunakan untuk melihat profile user lain (50 poin), " +
					"melihat foto (50 poin per foto), invite offline user (50 point). " +
					"Untuk mengundang teman kamu yang belum memiliki aplikasi HOT CHAT pilih Invite. " +
					"Untuk mengupgrade keanggotaan dari Regular ke Premium, kamu klik Upgrade. " +
					"Untuk keanggotaan Regular: Rp. 5.000 / bulan (masa aktif + blog dengan " +
					"menggunakan foto 5 buah), sedangkan untuk keanggotaan premium Rp. 8.000 / bulan " +
					"(masa aktif + blog dengan menggunakan foto 20 buah).  Untuk  berhenti dari " +
					"keanggotan HOT CHAT pilih Unsubscribe. Dan untuk bergabung kembali kedalam keanggotaan " +
					"HOT CHAT tanpa harus meregistrasi ulang pilih Aktifasi.";

		helpItem = new LabelItem(caption, null,
			menu.list.getWidth() - 20, menu.list.getWidth() - 20, null, null,
				0);
		menu.list.addItem(helpItem);

			// Creating commands
			menu.commandBar.setListener(this);
			menu.commandBar.setRightLabel("Back");

			SplashMidlet.showScreen(menu);
		} else if ("Back".equals(cmd)) {
			// Returns to this same menu instance, keeping its list state.
			SplashMidlet.showScreen(this);
		} else if ("Save".equals(cmd)) {
			// Index 0 ("Sound On") enables sound; the slider value is saved times ten, e.g. 7
			// gives 70. It needs the "Setting" branch to have run on this instance.
			boolean sound = (this.soundSetting.getSelectedIndex() == 0);
			Settings.saveSound(sound, (this.soundChoice.value * 10));
			SplashMidlet.showScreen(this);
		} else if ("Invite".equals(cmd)) {
			// Each invite builds a new form, replacing the earlier form and its fields.
			this.inviteForm = new BaseForm("Invite", false, false);

			this.nicknameField = new TextField4("Nickname:", this.inviteForm.list
					.getWidth() - 20, true, 20);
			this.nicknameField.setText(Settings.nickname);
			this.inviteForm.list.addItem(this.nicknameField);

			// The phone field is an InputFormScreen bound to the invite form but held through the
			// TextField4 type.
			this.phoneField = new InputFormScreen("No hp temen:", this.inviteForm.list
					.getWidth() - 20, true, 20, this.inviteForm);
			this.inviteForm.list.addItem(this.phoneField);

			// Creating commands
			this.inviteForm.commandBar.setRightLabel("Back");
			this.inviteForm.commandBar.setLeftLabel("OK");

			// Adding form actions
			this.inviteForm.commandBar.setListener(this);

			// Showing invite form
			SplashMidlet.showScreen(this.inviteForm);
		} else if ("OK".equals(cmd)) {
			// Reads the fields from the last invite form, so "Invite" must have run on this
			// instance.
			String nickname = this.nicknameField.getText();
			String no = this.phoneField.getText();
			// Sends the nickname as u, the phone number as p and "i" as a; the reply is shown by
			// HttpRequestThread3's endElement.
			HttpRequestThread3 akRequest = new HttpRequestThread3("http://a.service.example:9090/plugins/register/action");
			akRequest.addParam("u", nickname);
			akRequest.addParam("p", no);
			akRequest.addParam("a", "i");
			// The request and its parsing run on the new thread, not in this call.
			akRequest.start();
		} else if ("Delete".equals(cmd)) {
			// Only an item that is a CancelableItem is cancelled; other selected items are
			// ignored.
			int currentSelectedIndex = this.inviteForm.list.selected3;
			if (this.inviteForm.list.getItem(currentSelectedIndex) instanceof CancelableItem) {
				((CancelableItem) this.inviteForm.list.getItem(currentSelectedIndex))
						.cancel();
			}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jl");
	}

	public static void staticSuperCleaningRoutine() {}
}
