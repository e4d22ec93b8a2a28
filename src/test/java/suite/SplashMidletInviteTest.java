package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.SplashMidletUi.dialog;
import static suite.SplashMidletMenuTest.screen;

import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

import unnamed.BaseForm;
import unnamed.MainMenu;

/** HotChat (variant C) Invite: the friend's number typed in the native TextBox, the HTTP invite action and its reply. */
public class SplashMidletInviteTest {

	@BeforeClass
	public static void start() throws Exception {
		SplashMidletUi.start();
		// The invite's sender. Its nick is filled into the form and comes back in the SMS text.
		Backend.register("eko", "rahasia", 0);
	}

	/** Presses buttons of the emulated keypad through the emulator's input method, as the native TextBox reads them. */
	static void keypad(String keys) {
		J2SEInputMethod input = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
		for (char key : keys.toCharArray()) {
			for (Object b : DeviceFactory.getDevice().getButtons()) {
				// 'R' is matched to the SOFT2 button and passed with char 0. Every other character
				// is matched to the button whose key code equals it.
				if (((J2SEButton) b).getKeyCode() == (key == 'R' ? Phone.SOFT2 : key)) {
					input.buttonPressed((J2SEButton) b, key == 'R' ? 0 : key);
					input.buttonReleased((J2SEButton) b, key == 'R' ? 0 : key);
					// Synced after each key, so the TextBox has handled one key before the next
					// one is sent.
					Phone.sync();
				}
			}
		}
	}

	@Test
	public void inviteSendsTheInvitationToTheTypedNumber() throws Exception {
		SplashMidletUi.menu("Invite");
		SplashMidletUi.fill("eko");
		Phone.press(Phone.DOWN);
		// The '0' only opens the native TextBox. The number typed next brings its own leading 0,
		// and the entry shows it once.
		Phone.press('0');
		assertTrue(Phone.current() instanceof TextBox);
		keypad("08123456789R"); // R: the right soft key, where the TextBox's OK command sits
		assertEquals("[eko, 08123456789]", SplashMidletMenuTest.entries((BaseForm) screen()).toString());
		Phone.press(Phone.SOFT1);
		assertEquals("Sukses: Undangan sudah dikirim ke 08123456789.", dialog());
		// The sent SMS is recorded as "number<TAB>text".
		assertTrue(Backend.sentSms().contains("08123456789\teko mengajak kamu chatting."));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenu);
	}
}
