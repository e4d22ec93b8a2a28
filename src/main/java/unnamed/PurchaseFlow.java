/*
 * Form that edits a nickname and password and then either logs in or passes the credentials on to
 * SmsSender2, depending on mode. Mode 0 adds a remember-password selector and Login/Back options,
 * and other modes offer OK/Back. The constructor shows the form itself, and onValueChanged reacts
 * to option and label commands by name.
 */
package unnamed;

import com.dream.buzzme2.BuzzmeSecondary;

import calrarel.CalraRel;

public final class PurchaseFlow extends FormField implements ValueListener {
			
			/**
			 * Field initializers run after the superclass constructor, so field already exists
			 * when its width is read here.
			 */
			private TextField3 nicknameField = new TextField3("Nickname:", field.getWidth() - 20, true, 32);
			private TextField3 passwordField;
			private ExpandableSelector rememberChoice;
			private int mode;

			static {
				CalraRel.classLoaded("ff");
			}
			
			public PurchaseFlow(String title, int mode, int[] cmd) {
					super(title, false, false, cmd);	
					
					nicknameField.setText(AppConfig.nickname);
					field.addItem(nicknameField);
					
					passwordField = new TextField3("Password:", field.getWidth() - 20, true, 32);
					passwordField.masked = true;
					passwordField.setText(AppConfig.password);
					
					field.addItem(passwordField);
					body.setRightLabel("Delete");
					body.setListener(this);

					if (mode == 0) {
						rememberChoice = new ExpandableSelector("Remember:", field.getWidth() - 20);
						rememberChoice.addOption("Remember");
						rememberChoice.addOption("Don't remember");

							// preselekcja opcji wg zapamietanego ustawienia
						int sel = (AppConfig.rememberPassword ? 0 : 1);
						rememberChoice.setSelectedIndex(sel);
						
						field.addItem(rememberChoice);
					}

					this.mode = mode;
					if (mode == 0) {
						body.addOption("Login", (AnimatedSprite)null);
						body.addOption("Back", (AnimatedSprite)null);
					} else {
						body.addOption("OK", (AnimatedSprite)null);
						body.addOption("Back", (AnimatedSprite)null);
					}
						
					BuzzmeSecondary.showScreen(this);
			} // PurchaseFlow()
			
			public final void onValueChanged(Widget2 src, String cmd) {
					if ("Back".equals(cmd)) {
						new MainMenuScreen();
						return;
					}
					
					if ("Login".equals(cmd)) {
						String nickname = nicknameField.getText().trim();
					 	String password = passwordField.getText();
						boolean fail = false;
						
						// The nickname is trimmed before the empty check, but the password is not.
						if (nickname.length() == 0 || password.length()==0) {
							BuzzmeSecondary.showScreen(new ConfirmDialog("Login Error", "Please fill Nickname and Password Field", this));
								return;
						}						
						// Accepted characters are ASCII letters, digits and underscore (codes
						// 97-122, 65-90 and 48-57); any other character fails the whole nickname.
						for (int i =0; i < nickname.length(); i++) {
							char ch = nickname.charAt(i);
							if ((ch >= 97 && ch <=122) || (ch >=65 && ch <=90) || (ch >=48 && ch <=57) || ch=='_')
								continue;
							else
								fail = true;
						}
						if (fail) {
							BuzzmeSecondary.showScreen(new ConfirmDialog("Login Error", "Nickname must not contains any character beside a-z or A-Z or _", this));
								return;
						}
						BuzzmeSecondary.showScreen(PleaseWaitPanel.showWithTimeout("....ask cacophony status...",true));
										
							// The nickname is stored lowercased, and the settings are saved before
							// connecting. rememberChoice exists only in mode 0, which is also the
							// only mode that offers Login.
							AppConfig.nickname = nickname.toLowerCase();
							AppConfig.password = password;
							AppConfig.rememberPassword = (rememberChoice.getSelectedIndex() == 0);
										
							AppConfig.save();
							XmppClient.getInstance().connect();
						
						return;
					}
					
					if ("OK".equals(cmd)) {
							// OK stores the raw field text, untrimmed and without saving, before
							// handing over to SmsSender2.
							AppConfig.nickname = nicknameField.getText();
							AppConfig.password = passwordField.getText();
								
								new SmsSender2(mode);
						return;
					}

					if ("Delete".equals(cmd)) {
							// A character is removed from the selected item only when that item is
							// a TextInput; other items are left unchanged.
							int index = field.selectedIndex;
							if (field.getItem(index) instanceof TextInput) {
								TextInput input = (TextInput)field.getItem(index);
								input.backspace();
							}
							return;
					}
			} // onValueChanged()

			public static void staticClinitSuperClone() {
				CalraRel.classLoaded("ff");
			}

			public static void staticSuperCleaningRoutine() {}
			
}
