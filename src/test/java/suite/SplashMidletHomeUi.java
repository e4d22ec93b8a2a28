package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.dream.buzzme2.SplashMidlet;

import unnamed.BuzzMeCanvas;
import unnamed.Button;
import unnamed.ChatItem;
import unnamed.ChoiceGroup;
import unnamed.Component;
import unnamed.Form2;
import unnamed.InputPanel;
import unnamed.LabelItem;
import unnamed.ListDialog;
import unnamed.MainMenu;
import unnamed.ScrollList2;
import unnamed.TextArea;
import unnamed.TextField4;
import unnamed.TitledItem;

/** What the HotChat (variant C) chat-home tests share: a paid login up to the chat home, its menus, lists and dialogs. */
class SplashMidletHomeUi {

	static final String HOST = "a.messenger.example";
	/** A suffix that keeps this run's nicks apart from earlier runs' on a stand-in that kept running; typed by multi-tap, so
	 * without '1' (Phone.type knows only ".1" of key 1, whose letters HotChat's fields cycle through first). */
	static final String RUN = Long.toString(System.currentTimeMillis() / 1000 % 1679616, 36).replace('1', 'x');

	/** Registers a paid account of the stand-in; returns its nick (name + RUN). */
	static String user(String name, int sex) throws Exception {
		// Backend.start is called for every registered user, so user() can be the first Backend
		// call of a test class.
		Backend.start();
		// The nick is name + RUN in all three calls, so registering, paying and the returned value
		// all refer to one account.
		Backend.register(name + RUN, "secret1", sex);
		Backend.setPaid(name + RUN, true);
		return name + RUN;
	}

	/** Registers nick (paid) with the stand-in, stores it as the remembered account, starts HotChat and logs in. */
	static String login(String name, int sex) throws Exception {
		String nick = user(name, sex);
		// Written before Phone.start so the app finds it at launch. It has the layout the Login
		// form's Remember saves: nick, password, then "true", "true", "50".
		Phone.writeStores(new String[][] { { "account", nick, "secret1", "true", "true", "50" } });
		Phone.start("com.dream.buzzme2.SplashMidlet", "--rms", "file");
		relogin();
		return nick;
	}

	/** From the main menu: Login with the remembered account, up to the chat home. */
	static void relogin() throws Exception {
		// Up to 15 s, because the splash screen comes before the main menu.
		assertTrue(Phone.waitFor(() -> screen() instanceof MainMenu, 15000));
		// FIRE on the main menu's first row (Login) opens the LoginForm already filled with the
		// remembered account, and SOFT1 submits it.
		Phone.press(Phone.FIRE);
		Phone.press(Phone.SOFT1);
		waitTitle("Login Sukses");
		// The Login Sukses dialog's OK sits in its Option menu, so it is picked through command().
		command("OK");
		assertTrue(Phone.waitFor(() -> screen() instanceof BuzzMeCanvas, 5000));
	}

	/** The records of a record store of the suite, as text. */
	static List<String> records(String store) throws Exception {
		return Phone.records(store);
	}

	static Component screen() {
		return SplashMidlet.mainCanvas.currentComponent;
	}

	static BuzzMeCanvas home() {
		return BuzzMeCanvas.getInstance();
	}

	/** The form of the selected one of the three fixed tabs. */
	static Form2 form() {
		return home().getActiveMenu();
	}

	/**
	 * One row's text as the tests compare it. A two-line item gives "title text", a SelectBox
	 * gives "label selected", a LabelGroup2 joins its labels with " / ", and a ChatItem adds its
	 * subtitle only when it is not null. Anything else goes through String.valueOf.
	 */
	static String text(Object item) {
		if (item instanceof unnamed.TwoLineItem || item instanceof unnamed.SelectBox || item instanceof unnamed.LabelGroup2) {
			try {
				if (item instanceof unnamed.LabelGroup2) {
					StringBuilder b = new StringBuilder();
					for (LabelItem l : (LabelItem[]) field(item, "labels")) {
						b.append(b.length() > 0 ? " / " : "").append(l.text);
					}
					return b.toString();
				}
				// The declaring class is passed because getDeclaredField sees only the class it is
				// called on, not its superclasses.
				return item instanceof unnamed.SelectBox ? field(item, "label", unnamed.SelectBox.class) + " " + field(item, "selectedText", unnamed.SelectBox.class)
						: ((LabelItem) field(item, "titleLabel")).text + " " + ((LabelItem) field(item, "textLabel")).text;
			} catch (Exception e) {
				// Made unchecked so rows() and the waitFor lambdas can call text() without a
				// throws clause.
				throw new RuntimeException(e);
			}
		}
		return item instanceof TextField4 ? ((TextField4) item).getText() : item instanceof TextArea ? ((TextArea) item).getText()
				: item instanceof ChatItem ? ((ChatItem) item).getTitle() + (((ChatItem) item).getSubtitle() != null ? " " + ((ChatItem) item).getSubtitle() : "")
						: item instanceof LabelItem ? ((LabelItem) item).text : item instanceof TitledItem ? ((TitledItem) item).getTitle() : String.valueOf(item);
	}

	/** The icon a ChatItem row shows beside its title. */
	static Object icon(Object row) throws Exception {
		// Looked up on ChatItem itself, since getDeclaredField on a subclass would not find
		// "title".
		Field f = ChatItem.class.getDeclaredField("title");
		f.setAccessible(true);
		return ((LabelItem) f.get(row)).icon;
	}

	/** The texts of the messages of the selected chat tab, each "label text" (smileys as images are left out). */
	static String chatText() throws Exception {
		StringBuilder b = new StringBuilder();
		// This fails with a ClassCastException unless the selected tab is a chat tab showing an
		// InputPanel.
		ScrollList2 list = ((InputPanel) content()).list;
		for (int i = 0; i < list.items.size; i++) {
			Object m = list.items.get(i);
			b.append(field(m, "label"));
			unnamed.ObjectList2 lines = (unnamed.ObjectList2) field(m, "rows");
			for (int j = 0; j < lines.size; j++) {
				Object line = lines.get(j);
				// Each row is an Object[] of parts. Only String parts are kept, so smileys drop
				// out, and wrapped lines join with no separator.
				for (Object part : (Object[]) line) {
					if (part instanceof String) {
						b.append(part);
					}
				}
			}
			b.append('\n');
		}
		return b.toString();
	}

	/** Waits until the selected chat tab shows the text (line breaks of wrapped messages taken out). */
	static void waitChat(final String text) throws Exception {
		// Spaces are removed on both sides because labels, lines and parts are joined without
		// separators. The wait's result is ignored; the assert below reports the chat text if the
		// wait failed.
		Phone.waitFor(() -> { try { return chatText().replace(" ", "").contains(text.replace(" ", "")); } catch (Exception e) { return false; } }, 5000);
		assertTrue(chatText(), chatText().replace(" ", "").contains(text.replace(" ", "")));
	}

	/** What the selected tab shows below the tab bar. */
	static Object content() throws Exception {
		// content is private to BuzzMeCanvas, so it is invoked by reflection.
		java.lang.reflect.Method m = BuzzMeCanvas.class.getDeclaredMethod("content");
		m.setAccessible(true);
		return m.invoke(home());
	}

	/**
	 * Finds only fields declared by the object's own runtime class. For inherited fields, pass the
	 * declaring class to the overload below.
	 */
	static Object field(Object o, String name) throws Exception {
		return field(o, name, o.getClass());
	}

	static Object field(Object o, String name, Class<?> type) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static List<String> rows(ScrollList2 list) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.items.size; i++) {
			texts.add(text(list.items.get(i)));
		}
		return texts;
	}

	/** The rows of the shown form or dialog. */
	static List<String> rows() {
		return rows(screen() instanceof ListDialog ? ((ListDialog) screen()).list : form().items);
	}

	static String title() {
		return screen() instanceof ListDialog ? ((ListDialog) screen()).getTitle() : screen() instanceof BuzzMeCanvas && form() != null ? form().getTitle() : null;
	}

	/** Waits until the stand-in's state of the account has the value under the key. */
	static void waitAccount(final String nick, final String key, final String value) throws Exception {
		Phone.waitFor(() -> { try { return value.equals(Backend.account(nick).get(key)); } catch (Exception e) { return false; } }, 5000);
		assertEquals(value, Backend.account(nick).get(key));
	}

	/** Waits until the shown form or dialog has a row with this text. */
	static void waitRow(final String row) {
		// title() != null is checked first: it holds only on a ListDialog or on the home with a
		// form, so rows() does not reach a null form().
		assertTrue("waiting for row " + row + " in " + title(), Phone.waitFor(() -> title() != null && rows().contains(row), 10000));
	}

	/** Waits until the shown dialog or form has this title. */
	static void waitTitle(final String title) {
		assertTrue("waiting for " + title + ", shown " + title() + " " + screen(), Phone.waitFor(() -> title.equals(title()), 10000));
	}

	/** Moves the shown list's selection to the first row starting with the text. */
	static void select(String start) {
		ScrollList2 list = screen() instanceof ListDialog ? ((ListDialog) screen()).list : form().items;
		// At most 40 DOWN presses. If no row starts with the text, the assert shows all rows.
		for (int n = 0; n < 40 && !rows(list).get(list.selected3).startsWith(start); n++) {
			Phone.press(Phone.DOWN);
		}
		assertTrue(rows(list).toString(), rows(list).get(list.selected3).startsWith(start));
	}

	/** Picks an item (and then an item of its submenu) of the soft-key menu ("Option") of the shown screen. */
	static void command(String... names) throws Exception {
		// The bar is taken before SOFT1 opens its menu. The menu and the submenu are then read
		// from this one Button.
		Button bar = bar();
		Phone.press(Phone.SOFT1);
		for (int i = 0; i < names.length; i++) {
			// The first name is looked up in the Button's "menu", every later name in its
			// "submenu".
			Field f = Button.class.getDeclaredField(i == 0 ? "menu" : "submenu");
			f.setAccessible(true);
			ChoiceGroup menu = (ChoiceGroup) f.get(bar);
			for (int n = 0; n < 20 && !names[i].equals(menu.getItem(menu.selectedIndex)); n++) {
				Phone.press(Phone.DOWN);
			}
			List<String> items = new ArrayList<String>();
			for (int j = 0; menu != null && j < menu.size(); j++) {
				items.add(menu.getItem(j));
			}
			assertTrue(names[i] + " not in " + items + " of " + screen(), names[i].equals(menu.getItem(menu.selectedIndex)));
			// SOFT1 picks the selected item. For every name but the last, this opens the submenu
			// the next round reads.
			Phone.press(Phone.SOFT1);
		}
	}

	/** The soft-key bar of the shown screen. */
	static Button bar() throws Exception {
		if (screen() instanceof BuzzMeCanvas) {
			return home().getOptionsMenu();
		}
		// Uses the first Button field declared by the screen's own class. Otherwise it falls back
		// to the commandBar BaseForm declares.
		for (Field f : screen().getClass().getDeclaredFields()) {
			if (f.getType() == Button.class) {
				f.setAccessible(true);
				return (Button) f.get(screen());
			}
		}
		return (Button) field(screen(), "commandBar", unnamed.BaseForm.class);
	}

	/** The items of the soft-key menu of the shown screen. */
	static List<String> menu() throws Exception {
		ChoiceGroup menu = (ChoiceGroup) field(bar(), "menu");
		List<String> items = new ArrayList<String>();
		for (int j = 0; menu != null && j < menu.size(); j++) {
			items.add(menu.getItem(j));
		}
		return items;
	}

	/** Takes a picture with the camera stand-in from the Take Picture screen, picks the crop screen's commands (zooms), crops it and goes on with Next. */
	static void takePicture(String... zooms) throws Exception {
		assertTrue(Phone.waitFor(() -> screen() instanceof unnamed.TakePictureScreen, 5000));
		// The first SOFT2 starts the camera; the second one, after the preview is up, takes the
		// snapshot.
		Phone.press(Phone.SOFT2);
		// the preview shows once the camera has started
		assertTrue(Phone.waitFor(() -> { try { return screen() instanceof unnamed.CameraScreen2 && !(Boolean) field(screen(), "processing"); } catch (Exception e) { return false; } }, 5000));
		Phone.press(Phone.SOFT2);
		assertTrue(Phone.waitFor(() -> screen() instanceof unnamed.ImageCropScreen2, 10000));
		for (String zoom : zooms) {
			command(zoom);
			// The next zoom or the Crop command is only picked once the crop screen has finished
			// processing the last one.
			assertTrue(Phone.waitFor(() -> { try { return !(Boolean) field(screen(), "processing"); } catch (Exception e) { return false; } }, 10000));
		}
		command("Crop");
		// Next appears in the menu only after the crop is done.
		assertTrue(Phone.waitFor(() -> { try { return menu().contains("Next"); } catch (Exception e) { return false; } }, 10000));
		command("Next");
		assertTrue(Phone.waitFor(() -> screen() instanceof BuzzMeCanvas, 5000));
	}

	/** A 300x200 JPEG in HotChat's Base64 ('_' for '/', no padding), as the phone uploads it. */
	static String jpeg() throws Exception {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// An all-black 300x200 picture. upload() in the photo test crops 300x150 of it.
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
		return new String(unnamed.Base642.encode(out.toByteArray()));
	}

	/** "width x height" of the picture a photo row (ImageLabelItem) or a label shows; "placeholder" for the crossed box of an undecodable one. */
	static String picture(Object item) throws Exception {
		// MIDP images decoded from data are immutable, so a mutable one here is the drawn crossed
		// box. "none" means no picture is set.
		javax.microedition.lcdui.Image image = (javax.microedition.lcdui.Image) (item instanceof LabelItem ? ((LabelItem) item).icon : field(item, "icon"));
		return image == null ? "none" : image.isMutable() ? "placeholder" : image.getWidth() + "x" + image.getHeight();
	}

	/** Selects the tab (0 menu, 1 contacts, 2 online, 3... chats) with the arrow keys. */
	static void tab(int index) {
		assertTrue(Phone.waitFor(() -> screen() instanceof BuzzMeCanvas, 5000));
		// At most 10 arrow presses toward the index, moving right or left as needed.
		for (int n = 0; n < 10 && home().tabs.selectedIndex != index; n++) {
			Phone.press(home().tabs.selectedIndex < index ? Phone.RIGHT : Phone.LEFT);
		}
		assertTrue(home().tabs.selectedIndex == index);
	}

	/** Types lower-case letters, digits and '.' with the keypad's multi-tap. */
	static void type(String s) throws InterruptedException {
		Phone.type(s);
		// Waits past the multi-tap second, so the last letter is committed and the next key press
		// starts a new letter.
		Thread.sleep(1100);
	}
}
