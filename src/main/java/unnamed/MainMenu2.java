/*
 * Builds the start menu of eight coloured buttons and handles every command from it and from the
 * Setting and Invite forms it creates. All commands arrive as strings in onCommand, and Select
 * re-dispatches the selected button's text, so each button label must equal one of the branches.
 * The Setting and Invite branches keep their fields in instance variables, and the later Save, OK
 * and Delete branches read those fields, so they rely on the matching form having been opened
 * first.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

import com.dream.buzzme2.BuzzmeLegacy;

public final class MainMenu2 extends BaseForm2 implements CommandListener4 {
	
	/**
	 * These fields are filled when the Invite or Setting form is built and are read back by the
	 * OK, Save and Delete branches.
	 */
	private FormScreen phoneField;
	private AmountSlider soundOption;
	private DropdownField soundChoice;
	private BaseScreen nicknameField;
	private BaseForm2 inviteForm;

    static {
        CalraRel.classLoaded("nb");
    }

	MainMenu2() {
		super("i-room", true);
		// All buttons share one try block, so if an image fails to load, that button and every one
		// after it are left out.
		try {
			itemList.addItem(new ButtonItem("Login", CalraRel.createImage("/login.png", "nb"),
					itemList.getWidth()-20, 2, AppData.amberColors));
			itemList.addItem(new ButtonItem("Register", CalraRel.createImage("/register.png", "nb"),
					itemList.getWidth()-20, 2, AppData.oceanColors));
			itemList.addItem(new ButtonItem("Aktifasi", CalraRel.createImage("/aktifasi.png", "nb"),
					itemList.getWidth()-20, 2, AppData.meadowColors));
			itemList.addItem(new ButtonItem("Tambah Point", CalraRel.createImage("/tambahpoint.png", "nb"),
					itemList.getWidth()-20, 2, AppData.dawnColors));
			itemList.addItem(new ButtonItem("Reg. Nomor Hp", CalraRel.createImage("/upgrade.png", "nb"),
					itemList.getWidth()-20, 2, AppData.skyColors));
			itemList.addItem(new ButtonItem("Invite", CalraRel.createImage("/invitefriend.png", "nb"),
					itemList.getWidth()-20, 2, AppData.forestColors));
			itemList.addItem(new ButtonItem("Setting", CalraRel.createImage("/setting.png", "nb"),
					itemList.getWidth()-20, 2, AppData.emberColors));
			itemList.addItem(new ButtonItem("Help", CalraRel.createImage("/help.png", "nb"), 
					itemList.getWidth()-20, 2, AppData.plumColors));
		} catch (IOException e) {
			e.printStackTrace();
		}
		commandBar.setTitle("Exit");
		commandBar.setRightLabel("Select");
		commandBar.setHandler(this);
		itemList.listener2 = this;
	}

	public final void onCommand(Component2 component, String command) {
		if ("Exit".equals(command)) {
			BuzzmeLegacy.instance.notifyDestroyed();
		} else if ("Select".equals(command)) {
			// Recurses with the selected item's label; e.g. selecting the third button dispatches
			// "Aktifasi".
			onCommand(itemList, ((OptionGroup) itemList).textAt(itemList.selectedIndex));
		} else if ("Login".equals(command)) {
			// Login, Aktifasi, Tambah Point and Reg. Nomor Hp all open RegisterScreen2 and differ
			// only by title, the index 0 to 3 and the colour set.
			new RegisterScreen2("LOGIN", 0, AppData.amberColors);
		} else if ("Register".equals(command)) {
			BuzzmeLegacy.messageHandler = new RegisterForm2();
		} else if ("Aktifasi".equals(command)) {
			new RegisterScreen2("AKTIFASI", 1, AppData.meadowColors);			
		} else if ("Tambah Point".equals(command)) {
			new RegisterScreen2("TAMBAH POINT", 2, AppData.dawnColors);
		} else if ("Reg. Nomor Hp".equals(command)) {
			new RegisterScreen2("Reg. Nomor Hp", 3, AppData.skyColors);
		} else if ("Setting".equals(command)) {
			// A new form is built on each visit, and its bar sends Save back here, which stores
			// the choice and returns to this menu.
			BaseForm2 settingForm = new BaseForm2("SETTING", false, false, AppData.emberColors);

			soundChoice = new DropdownField("Sound Setting:", settingForm.itemList.getWidth()-20);
			soundChoice.addOption("Sound On");
			soundChoice.addOption("Sound Off");
			settingForm.itemList.addItem(soundChoice);

			soundOption = new AmountSlider(settingForm.itemList.getWidth()-20);
			soundOption.setValue(AppData.delay);
			settingForm.itemList.addItem(soundOption);

			settingForm.commandBar.setHandler(this);
			settingForm.commandBar.setTitle("Save");

			BuzzmeLegacy.showScreen(settingForm);
		} else if ("Help".equals(command)) {
			new HelpScreen(this, this);
		} else if ("Back".equals(command)) {
			BuzzmeLegacy.showScreen(this);
		} else if ("Save".equals(command)) {
			// Index 0 is Sound On, and the slider value is multiplied by 10, so a value of 5 is
			// stored as 50.
			AppData.saveNotifications(soundChoice.getSelectedIndex() == 0, soundOption.value*10);
			BuzzmeLegacy.showScreen(this);			
		} else if ("Invite".equals(command)) {
			// The nickname field starts with the owner's name; the bar offers Back, which returns
			// to this menu, and OK, which sends the request.
			inviteForm = new BaseForm2("Invite", false, false);

			nicknameField = new FormScreen("Nickname:", inviteForm.itemList.getWidth()-20, true, 20);
			nicknameField.setText(AppData.ownerName);
			inviteForm.itemList.addItem(nicknameField);

			phoneField = new TextInputScreen2("No hp temen:", inviteForm.itemList.getWidth()-20, true, 20, inviteForm);			
			inviteForm.itemList.addItem(phoneField);

			inviteForm.commandBar.setTitle("Back");
			inviteForm.commandBar.setRightLabel("OK");
			inviteForm.commandBar.setHandler(this);

			BuzzmeLegacy.showScreen(inviteForm);
		} else if ("OK".equals(command)) {
			// Shows a loading dialog, then sends the nickname, the phone number and a fixed "a"
			// parameter, with this menu as the request's callback.
			BuzzmeLegacy.showScreen(LoadingDialog.show("Please wait. Processing..."));
			final HttpRequest request = new HttpRequest("http://a.service.example:9090/plugins/register/action", this);
			request.addParam("u", nicknameField.getText());
			request.addParam("p", phoneField.getText());
			request.addParam("a", "i");
			request.start();
		} else if ("Delete".equals(command)) {
			// Clears the focused Invite field when it is a BaseScreen and ignores any other item.
			final int selected = inviteForm.itemList.selectedIndex;
			if (inviteForm.itemList.getItem(selected) instanceof BaseScreen) {
				((BaseScreen)inviteForm.itemList.getItem(selected)).clear();
			}
		}
	}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nb");
    }

    public static void staticSuperCleaningRoutine() {}
}
