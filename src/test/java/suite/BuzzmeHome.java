package suite;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.Buzzme;

import unnamed.AlertDialog;
import unnamed.BaseComponent;
import unnamed.CameraScreen;
import unnamed.ChatScreen;
import unnamed.ChoiceField;
import unnamed.ImageCropScreen;
import unnamed.LabeledField;
import unnamed.ObjectList;
import unnamed.Widget;
import unnamed.ScrollList;
import unnamed.SelectableList;
import unnamed.TakePictureFormAlt;
import unnamed.TextField;
import unnamed.TextItem2;

/** Shared steps of the BuzzMe (variant A) chat-home tests: a paid login that reaches ChatScreen, and what it shows. */
public class BuzzmeHome {

	/**
	 * Whatever the canvas shows now, which may be a dialog over the chat home.
	 */
	static BaseComponent screen() {
		return Buzzme.mainCanvas.currentScreen;
	}

	static ChatScreen home() {
		return ChatScreen.getInstance();
	}

	/** Registers and pays nick, starts the MIDlet with the account remembered, logs in and presses OK on "Login Sukses". */
	static void login(String nick, String password) throws Exception {
		Backend.start();
		Backend.register(nick, password, 0);
		Backend.setPaid(nick, true);
		// Stored with both flags "true" so the login form comes up filled in. The account test
		// reads this store back.
		Phone.writeStores(new String[][] { { "account", nick, password, "true", "true" } });
		Phone.start("com.dream.buzzme2.Buzzme", "--rms", "file");
		BuzzmeMenuTest.waitForMainScreen();
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.SOFT1);
		// Logging in over the network gets 20 s instead of the usual 10.
		assertTrue(Phone.waitFor(() -> screen() instanceof AlertDialog, 20000));
		Phone.press(Phone.SOFT1);
		waitScreen(ChatScreen.class);
	}

	interface Check {
		boolean holds() throws Exception;
	}

	/** Waits up to 10 s until the check holds (an exception counts as not yet); fails with the message otherwise. */
	static void await(String message, final Check check) {
		assertTrue(message, Phone.waitFor(() -> {
			try {
				return check.holds();
			} catch (Exception e) {
				return false;
			}
		}, 10000));
	}

	static void await(Check check) {
		await("still not so", check);
	}

	static void waitScreen(final Class<?> type) {
		// The failure message names the screen actually shown.
		await("no " + type.getSimpleName() + " but " + screen(), () -> type.isInstance(screen()));
	}

	/** Waits until the chat home's current tab shows a screen with this title. */
	static LabeledField waitTitle(final String title) {
		await("no " + title + " but " + title(), () -> screen() == home() && title.equals(title()));
		return home().getCurrentScreen();
	}

	static String title() {
		LabeledField f = home().getCurrentScreen();
		// null when the chat home shows no sub-screen; tests use that to check they are back.
		return f == null ? null : f.getText();
	}

	/** The camera screens as a person goes through them: Next, Capture, Crop, Next; back on the chat home. */
	static void takePicture() throws Exception {
		takePicture(0);
	}

	/** The same, with the crop frame stretched by this many presses of RIGHT (3 pixels each) before Crop. */
	static void takePicture(int stretch) throws Exception {
		waitScreen(TakePictureFormAlt.class);
		Phone.press(Phone.SOFT2);
		waitScreen(CameraScreen.class);
		// Capture is pressed only after processing turns false.
		await(() -> !BuzzmeHome.<Boolean> field(screen(), "processing"));
		Phone.press(Phone.SOFT1);
		waitScreen(ImageCropScreen.class);
		ChoiceField bar = field(screen(), "commandBar");
		if (stretch > 0) {
			option(bar, "Stretch Indicator");
			for (int i = 0; i < stretch; i++) {
				Phone.press(Phone.RIGHT);
			}
		}
		option(bar, "Crop");
		// Next is pressed only once the screen is in its sub-screen and no longer busy.
		await(() -> BuzzmeHome.<Boolean> field(screen(), "inSubScreen") && !BuzzmeHome.<Boolean> field(screen(), "busy"));
		option(bar, "Next");
		waitScreen(ChatScreen.class);
	}

	/** A black 160x120 JPEG in the app's own Base64 ('_' for '/', no padding), as the phones upload pictures. */
	static String jpeg() throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// A new BufferedImage starts with all pixels zero, so the picture is black.
		ImageIO.write(new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		return new String(unnamed.Base64.encode(jpeg.toByteArray()));
	}

	/** "width x height" of a picture the phone decoded, "none" when it decoded none. */
	static String size(Image image) {
		return image == null ? "none" : image.getWidth() + "x" + image.getHeight();
	}

	/** The texts of a list's rows. */
	static List<String> rows(ScrollList list) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getItemCount(); i++) {
			texts.add(text(list.getItem(i)));
		}
		return texts;
	}

	/** What a widget shows as text: its texts (and those of the widgets and rows it holds) joined by spaces. */
	static String text(Object o) {
		// null gives "" so missing parts vanish from the joined text.
		if (o == null || o instanceof String) {
			return o == null ? "" : (String) o;
		} else if (o instanceof TextItem2 || o instanceof TextField) {
			return o instanceof TextField ? ((TextField) o).getText() : ((TextItem2) o).getText();
		} else if (o instanceof Object[] || o instanceof ObjectList) {
			Object[] items = o instanceof ObjectList ? ((ObjectList) o).toArray() : (Object[]) o;
			StringBuilder b = new StringBuilder();
			for (Object item : items) {
				b.append(' ').append(text(item));
			}
			// Empty parts leave runs of spaces, which are collapsed to one.
			return b.toString().trim().replaceAll(" +", " ");
		} else if (!(o instanceof Widget)) {
			return "";
		}
		List<Object> parts = new ArrayList<Object>();
		// Only fields declared in the widget's own class are read, not inherited ones. Each value
		// is turned into text in turn.
		for (Field f : o.getClass().getDeclaredFields()) {
			if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				try {
					parts.add(f.get(o));
				} catch (IllegalAccessException e) {
					throw new AssertionError(e);
				}
			}
		}
		return text(parts.toArray());
	}

	/** A field of an object of the app, found in its class or a superclass. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception {
		// Walks up from the object's class, so a field in a subclass hides one of the same name
		// above it.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look further up
			}
		}
		throw new NoSuchFieldException(name);
	}

	static List<String> rows() {
		return rows(home().getCurrentScreen().body);
	}

	/** Moves the cursor of the current list to the row with this text (DOWN from the top) and presses the left soft key. */
	static void select(String row) {
		cursor(row);
		Phone.press(Phone.SOFT1);
	}

	/** Moves the cursor of the current list to the row with this text. */
	static void cursor(String row) {
		ScrollList list = home().getCurrentScreen().body;
		assertTrue(row + " not in " + rows(list), rows(list).indexOf(row) >= 0);
		cursor(list, rows(list).indexOf(row));
	}

	/** Moves the cursor of a list to the row at this index, with UP and DOWN. */
	static void cursor(ScrollList list, int i) {
		// At most 40 presses; after that the assertion fails instead of looping on.
		for (int n = 0; n < 40 && list.selectedIndex != i; n++) {
			Phone.press(list.selectedIndex > i ? Phone.UP : Phone.DOWN);
		}
		assertTrue(list.selectedIndex == i);
	}

	/** Opens the options of a soft-key bar with the left soft key, moves to the named one and selects it. */
	static void option(ChoiceField bar, String name) throws Exception {
		Phone.press(Phone.SOFT1);
		Field f = ChoiceField.class.getDeclaredField("popupMenu");
		f.setAccessible(true);
		SelectableList popup = (SelectableList) f.get(bar);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < popup.getItemCount(); i++) {
			names.add(popup.getItem(i));
		}
		assertTrue(name + " not in " + names, names.contains(name));
		// Presses only DOWN from the first entry, at most 20 times, until the named entry is
		// highlighted.
		for (int n = 0; n < 20 && popup.selected2 != names.indexOf(name); n++) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.SOFT1);
	}

	static void option(String name) throws Exception {
		// The chat home's current soft-key bar.
		option(BuzzmeHome.<ChoiceField> field(home(), "activeMenu"), name);
	}
}
