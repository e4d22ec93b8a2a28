/*
 * Builds a form with nickname and password fields, plus a remember choice in mode 0, and shows
 * itself at the end of construction. In mode 0 the left command is Login, which validates the
 * input, saves settings and starts the chat connection. Other modes label it OK and send the
 * credentials with a per-mode action code through an HTTP request thread.
 */
package unnamed;

import com.dream.buzzme2.SplashMidlet;

import calrarel.CalraRel;

public final class LoginForm extends BaseForm implements CommandListener3 {

	private int mode;

	private TextField4 nicknameField;
	private TextField4 passwordField;
	private SelectBox rememberChoice;

	static {
		CalraRel.classLoaded("jz");
	}

	public LoginForm(String title, int mode, int[] imageSeries) {
		super(title, false, false, imageSeries);
		this.nicknameField = new TextField4("Nickname:", list.getWidth() - 20, true, 32);
		nicknameField.setText(Settings.nickname);
		list.addItem(this.nicknameField);
		this.passwordField = new TextField4("Password:", list.getWidth() - 20, true, 32);
		this.passwordField.masked = true;
		this.passwordField.setText(Settings.password);
		list.addItem(this.passwordField);
		commandBar.setRightLabel("Back");
		commandBar.setListener(this);

		// The remember choice exists only in mode 0, the one mode whose left label is Login, and
		// the Login branch reads it.
		if ( mode == 0 ) {
			this.rememberChoice = new SelectBox("Remember:", list.getWidth() - 20);
			this.rememberChoice.addItem("Remember");
			this.rememberChoice.addItem("Don't remember");
			// Index 0 means remember, so it is preselected when the stored flag is true.
			this.rememberChoice.selectIndex(Settings.rememberPassword ? 0 : 1);
			list.addItem(this.rememberChoice);
		}
		
		this.mode = mode;
		if ( mode == 0 ) {
			commandBar.setLeftLabel("Login");
		} else {
			commandBar.setLeftLabel("OK");
		}
		SplashMidlet.showScreen(this);
	}

	public final void onCommand(CanvasItem item, String command) {
		if ( "Back".equals(command) ) {
			new MainMenu();
		} else if ( "Login".equals(command) ) {
			// The nickname is trimmed, but the password is kept exactly as typed.
			String nickname = this.nicknameField.getText().trim();
			String password = this.passwordField.getText();

			if ( nickname.length() == 0 || password.length() == 0 ) {
				SplashMidlet.showScreen(new DialogBox("Login Error", "Please fill Nickname and Password Field", this));
			} else {
				// check nickname
				char c;
				boolean invalid = false;
				// Accepts only ASCII letters, digits and underscore; the first other character
				// ends the scan.
				for ( int i = 0; i < nickname.length(); i++ ) {
					c = nickname.charAt(i);
					if (!(c >= 'a' && c <= 'z') && !(c >= 'A' && c <= 'Z') &&
							!(c >= '0' && c <= '9') && !(c == '_')) {
						invalid = true;
						break;
					}
				}

				if ( invalid ) {
					SplashMidlet.showScreen(new DialogBox("Login Error", "Nickname must not contains any character beside a-z or A-Z or _", this));
					return;
				}
				
				// The wait dialog is shown before the settings are saved and the connection
				// starts; the nickname is stored lowercased.
				SplashMidlet.showScreen(WaitDialog2.show("Ask server status"));
				Settings.nickname = nickname.toLowerCase();
				Settings.password = password;
				Settings.rememberPassword = this.rememberChoice.getSelectedIndex() == 0;
				Settings.save();
				ChatClient.getInstance().connect();
			}
		} else if ( "OK".equals(command) ) {
			// On this path the nickname is lowercased but neither trimmed nor checked.
			Settings.nickname = this.nicknameField.getText().toLowerCase();
			Settings.password = this.passwordField.getText();

			HttpRequestThread3 requestThread = 
			new HttpRequestThread3("http://a.messenger.example:9090/plugins/register/action");
			requestThread.addParam("u", Settings.nickname);
			requestThread.addParam("p", Settings.password);

			// Modes 1 to 4 each send a different action code; any other mode sends none.
			switch(mode) {
			case 1:
				requestThread.addParam("a", "a");
				break;
			case 2:
				requestThread.addParam("a", "p");
				break;
			case 3:
				requestThread.addParam("a", "u");
				break;
			case 4:
				requestThread.addParam("a", "x");
				break;
			}

			requestThread.start();
		} else if ( "Delete".equals(command) ) {
			// Only a selected CancelableItem reacts to Delete; any other item is left alone.
			int selected = this.list.selected3;
			if ( this.list.getItem(selected) instanceof CancelableItem ) {
				((CancelableItem) this.list.getItem(selected)).cancel();
			}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jz");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
