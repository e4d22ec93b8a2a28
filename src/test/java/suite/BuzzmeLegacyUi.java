package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import unnamed.AppState2;
import unnamed.BaseForm2;
import unnamed.BaseScreen;
import unnamed.CameraScreen4;
import unnamed.CropScreen2;
import unnamed.TakePictureForm2;
import unnamed.ChatScreen3;
import unnamed.CommandMenu;
import unnamed.ComposePanel;
import unnamed.CompositeItem2;
import unnamed.ItemList2;
import unnamed.LabeledFieldPair;
import unnamed.ScrollList3;
import unnamed.ScrollingLabel2;
import unnamed.DialogScreen;
import unnamed.DropdownField;
import unnamed.ButtonItem;
import unnamed.Dialog;
import unnamed.MainMenu2;
import unnamed.OptionGroup;
import unnamed.Screen2;
import unnamed.SelectableList2;
import unnamed.TextFlow;
import unnamed.TextItem4;
import unnamed.TextItemGroup;
import unnamed.TitledItem2;
import unnamed.TextItem3;

/** What the BuzzmeLegacy (i-room) job tests share: start with the stand-ins, the menu, multi-tap typing, dialogs. */
class BuzzmeLegacyUi {
	/** How the stand-in's billing answers a purchase by SMS or HTTP action. */
	static final String UNPAID = "Maaf, pembayaran belum diterima. Permintaan kamu sudah dicatat: ";

	static void start() throws Exception {
		Backend.start();
		Phone.start("com.dream.buzzme2.BuzzmeLegacy");
		assertTrue(Phone.waitFor(() -> Phone.current() instanceof AppState2 && screen() instanceof MainMenu2, 15000));
	}

	static Screen2 screen() {
		return ((AppState2) Phone.current()).currentScreen;
	}

	/** Waits for the main menu, moves down to the entry and selects it. */
	static void menu(String entry) {
		assertTrue(Phone.waitFor(() -> screen() instanceof MainMenu2, 5000));
		OptionGroup list = (OptionGroup) ((BaseForm2) screen()).itemList;
		while (!entry.equals(list.textAt(list.selectedIndex))) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.FIRE);
	}

	/** Types lower-case letters, digits and '.' with the keypad's multi-tap (digits straight in a numeric field). */
	static void type(String s) throws InterruptedException {
		Phone.type(s);
	}

	/** Presses keys of the emulated keypad through the emulator's input method, as a native TextBox reads them. */
	static void keypad(int... keyCodes) {
		Phone.keypad(keyCodes);
	}

	/** The text in the current form's field i. */
	static String field(int i) {
		Screen2 s = screen();
		return ((BaseScreen) (s instanceof DialogScreen ? ((DialogScreen) s).list : ((BaseForm2) s).itemList).getItem(i)).getText();
	}

	/** The text of the Dialog shown. */
	static String body() {
		return text("bodyView");
	}

	private static String text(String name) {
		return text(screen(), name);
	}

	/** The text of a Dialog's title or body view. */
	static String text(Object dialog, String name) {
		try {
			return ((TextItem3) get(Dialog.class, name, dialog)).text;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The title bar text of a form screen. */
	static String title(Screen2 form) throws Exception {
		return ((TextItem3) get(ButtonItem.class, "label", get(BaseForm2.class, "titleBar", form))).text;
	}

	static Object get(Class<?> c, String name, Object o) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Asserts that the screen shown stays up 1.5 s: nothing (e.g. an SMS to the app's port) replaces it. */
	static void staysUp() throws InterruptedException {
		Screen2 shown = screen();
		Thread.sleep(1500);
		Phone.sync();
		assertSame(shown, screen());
	}

	/** Waits for a Dialog with this title. */
	static void dialog(String title) {
		Phone.waitFor(() -> screen() instanceof Dialog && title.equals(text("titleView")), 8000);
		assertEquals(title, screen() instanceof Dialog ? text("titleView") : screen().getClass().getName());
	}

	/** Registers nick (paid), logs in through the Login form and closes "Login Sukses": ChatScreen3 shows. */
	static ChatScreen3 login(String nick) throws Exception {
		Backend.register(nick, "rahasia", 1);
		Backend.setPaid(nick, true);
		menu("Login");
		type(nick);
		Phone.press(Phone.DOWN);
		type("rahasia");
		Phone.press(Phone.DOWN);
		Phone.keys("0812");
		Phone.press(Phone.SOFT1);
		assertTrue(Phone.waitFor(() -> screen() instanceof DialogScreen, 8000));
		String shown = rows();
		assertTrue(shown, shown.startsWith("Login Sukses|\"Selamat datang " + nick + "\"|Masa aktif s/d ") && shown.endsWith("|Poin kamu: 0"));
		Phone.press(Phone.SOFT1);
		assertTrue(Phone.waitFor(() -> screen() instanceof ChatScreen3, 5000));
		return (ChatScreen3) screen();
	}

	/** The chat home's current tab form (tabs 0 to 2). */
	static CompositeItem2 form() {
		return ChatScreen3.getInstance().getCurrentScreen();
	}

	/** The header and row texts of the current tab's form, or the title and rows of the dialog shown. */
	static String rows() {
		Screen2 s = screen();
		if (!(s instanceof ChatScreen3 || s instanceof DialogScreen)) {
			return String.valueOf(s);
		}
		ScrollList3 list = s instanceof DialogScreen ? ((DialogScreen) s).list : form().body;
		StringBuilder b = new StringBuilder(String.valueOf(s instanceof DialogScreen ? ((DialogScreen) s).getTitle() : form().getText()));
		for (int i = 0; i < list.getItemCount(); i++) {
			b.append('|').append(text(list.getItem(i)));
		}
		return b.toString();
	}

	/** What a row of a list shows (a TextItemGroup's and a LabeledFieldPair's texts joined by '/'). */
	static String text(Object o) {
		try {
			if (o instanceof TextItemGroup) {
				String t = "";
				for (TextItem3 i : (TextItem3[]) get(TextItemGroup.class, "items", o)) {
					t += (t.isEmpty() ? "" : "/") + i.text;
				}
				return t;
			}
			if (o instanceof TextItem3 && ((TextItem3) o).icon != null && ((TextItem3) o).text.isEmpty()) {
				return "ImagePanel";
			}
			if (o instanceof DropdownField) {
				return get(DropdownField.class, "label", o) + "/" + get(DropdownField.class, "selectedText", o);
			}
			if (o instanceof LabeledFieldPair) {
				return text(get(LabeledFieldPair.class, "titleField", o)) + "/" + text(get(LabeledFieldPair.class, "textField", o));
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return o instanceof TextItem4 ? ((TextItem4) o).getText() : o instanceof TextItem3 ? ((TextItem3) o).text
				: o instanceof TextFlow ? ((TextFlow) o).getText() : o instanceof BaseScreen ? ((BaseScreen) o).getText() : o.getClass().getSimpleName();
	}

	/** Waits until the current tab's form has this header. */
	static void shows(String header) {
		Phone.waitFor(() -> screen() instanceof ChatScreen3 && java.util.Objects.equals(header, form().getText()), 8000);
		assertEquals(header, screen() instanceof ChatScreen3 ? form().getText() : screen().getClass().getName());
	}

	/** Moves down the current form's list to the row with this title and presses FIRE (Select). */
	/** Fires a row of the current list and waits for the screen it opens. */
	static void open(String entry, String header) {
		row(entry);
		Phone.press(Phone.FIRE);
		shows(header);
	}

	static void row(String title) {
		OptionGroup list = (OptionGroup) (screen() instanceof DialogScreen ? ((DialogScreen) screen()).list : form().body);
		for (int i = 0; i < 40 && !title.equals(list.getSelectedText()); i++) {
			Phone.press(Phone.DOWN);
		}
		assertEquals(title, list.getSelectedText());
	}

	/** Takes a picture as a person does from TakePictureForm2: Next, Capture, then the zoom options given, Crop and Next on the crop screen. */
	static void takePicture(String... zooms) throws Exception {
		assertTrue(Phone.waitFor(() -> screen() instanceof TakePictureForm2, 5000));
		Phone.press(Phone.SOFT1);
		assertTrue(Phone.waitFor(() -> screen() instanceof CameraScreen4 && !flag(CameraScreen4.class, "processing"), 5000));
		Phone.press(Phone.SOFT1);
		assertTrue(Phone.waitFor(() -> screen() instanceof CropScreen2, 8000));
		Phone.tap(120, 8); // a tap is no Fire key: it crops nothing
		assertFalse(flag(CropScreen2.class, "processing") || flag(CropScreen2.class, "finished"));
		for (String zoom : zooms) {
			option(zoom);
			assertTrue(Phone.waitFor(() -> !flag(CropScreen2.class, "processing"), 8000));
		}
		option("Crop");
		assertTrue(Phone.waitFor(() -> flag(CropScreen2.class, "finished"), 8000));
		option("Next");
		assertTrue(Phone.waitFor(() -> screen() instanceof ChatScreen3, 5000));
	}

	private static boolean flag(Class<?> c, String name) {
		try {
			return (Boolean) get(c, name, screen());
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the soft-key options of the current screen's menu, moves to the entry and selects it. */
	static void option(String... path) throws Exception {
		Screen2 s = screen();
		CommandMenu menu = s instanceof DialogScreen ? ((DialogScreen) s).buttonBar : (CommandMenu) get(s.getClass(), s instanceof ChatScreen3 ? "currentMenu" : "toolbar", s);
		Phone.press(Phone.SOFT1);
		for (String entry : path) {
			SelectableList2 list = (SelectableList2) get(CommandMenu.class, entry == path[0] ? "menuList" : "activeMenu", menu);
			for (int i = 0; i < 20 && !entry.equals(list.getItem(list.selectedIndex)); i++) {
				Phone.press(Phone.DOWN);
			}
			assertEquals(entry, list.getItem(list.selectedIndex));
			Phone.press(Phone.SOFT1);
		}
	}

	/** Asserts the alert shown, ignoring spaces (the text flows in lines, and its text joins them without them). */
	static void alert(String expected) {
		assertEquals(expected.replace(" ", ""), alert().replace(" ", ""));
	}

	/** The title and text of the alert (DialogScreen) shown. */
	static String alert() {
		Phone.waitFor(() -> screen() instanceof DialogScreen, 8000);
		DialogScreen d = (DialogScreen) screen();
		return d.getTitle() + ": " + text(d.list.getItem(0));
	}

	/** The status line and the lines of the selected chat tab. */
	static String chatText() {
		try {
			ChatScreen3 chat = ChatScreen3.getInstance();
			ComposePanel cp = (ComposePanel) ((ItemList2) get(ChatScreen3.class, "roster", chat)).get(chat.tabs.selectedIndex - 3);
			StringBuilder b = new StringBuilder(String.valueOf(get(ScrollingLabel2.class, "text", cp.label)));
			for (int i = 0; i < cp.list.getItemCount(); i++) {
				b.append('|').append(((TextFlow) cp.list.getItem(i)).getText());
			}
			return b.toString();
		} catch (Exception e) {
			return e.toString();
		}
	}

	/** A field of the stand-in's account of nick. */
	static String account(String nick, String field) {
		try {
			return Backend.account(nick).get(field);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Whether the chat or room tab of jid is open with its panel (the client adds the tab before the panel). */
	static boolean tabOpen(String jid) {
		try {
			ChatScreen3 chat = ChatScreen3.getInstance();
			int i = chat.tabs.indexOf(jid);
			return i > 2 && ((ItemList2) get(ChatScreen3.class, "roster", chat)).size > i - 3;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Moves along the tab bar to tab n (0 Menu, 1 Contacts, 2 Random-online, 3 and up chats and rooms). */
	static void tab(int n) {
		ChatScreen3 chat = ChatScreen3.getInstance();
		for (int i = 0; i < 10 && chat.tabs.selectedIndex != n; i++) {
			Phone.press(chat.tabs.selectedIndex < n ? Phone.RIGHT : Phone.LEFT);
		}
		assertEquals(n, chat.tabs.selectedIndex);
	}

	/** A small JPEG (120x120) in the phone's own Base64 ('_' for '/', no padding), as the phone's uploads carry. */
	static String jpeg() throws java.io.IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
		return new String(unnamed.Base643.encode(out.toByteArray()));
	}
}
