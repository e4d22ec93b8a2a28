package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeLegacyUi.*;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.MainMenu2;

/** i-room Register: disclaimer, profile form checks, a taken nickname, then HTTP registration and the REGISTRATION SMS. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeLegacyRegisterTest {

	@BeforeClass
	public static void startPhone() throws Exception {
		start();
		// budi is the nickname that is already taken.
		Backend.register("budi", "rahasia", 0);
	}

	/** Disclaimer, Next, the profile form. */
	static void openForm() throws Exception {
		menu("Register");
		assertEquals("DISCLAIMER", title(screen()));
		Phone.press(Phone.SOFT1);
		assertEquals("REGISTER", title(screen()));
	}

	@Test
	public void a_checksAndTakenNickname() throws Exception {
		openForm();
		// Submitting the empty form.
		Phone.press(Phone.SOFT1);
		dialog("Register Error");
		assertEquals("Nickname dan Password minimal 3 karakter.", body());
		Phone.press(Phone.SOFT1);
		// The '.' draws a Nickname Error.
		type("bu.di");
		Phone.press(Phone.DOWN);
		type("rahasia");
		Phone.press(Phone.SOFT1);
		dialog("Nickname Error");
		Phone.press(Phone.SOFT1);
		// Back to the nickname field. Three CLEARs remove ".di" from "bu.di", and "di" makes
		// "budi", the taken nickname.
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.CLEAR);
		Phone.press(Phone.CLEAR);
		Phone.press(Phone.CLEAR);
		type("di");
		Phone.press(Phone.SOFT1);
		dialog("Registration");
		assertEquals("Nickname budi sudah dipakai, silahkan pilih nickname lain.", body());
		Phone.press(Phone.SOFT1);
		assertEquals("REGISTER", title(screen()));
		Phone.press(Phone.SOFT2);
		assertTrue(screen() instanceof MainMenu2);
	}

	/**
	 * In name order "a_f" sorts after "a_c", so this runs second, starting from the main menu.
	 */
	@Test
	public void a_fullNicknameAndKeyAfterDelete() throws Exception {
		openForm();
		type("sitinurhaliz"); // the Nickname's 12 characters, its maximum
		Phone.keys("22"); // a key twice in a second on the full field changes nothing
		assertEquals("sitinurhaliz", field(0));
		// "sitinurhaliz" loses two characters to "sitinurhal". "2" adds 'a'; CLEAR removes it. The
		// second "2" adds 'a' again instead of cycling to 'b': "sitinurhala".
		Phone.press(Phone.CLEAR);
		Phone.press(Phone.CLEAR);
		Phone.keys("2");
		Phone.press(Phone.CLEAR);
		Phone.keys("2"); // the same key within a second after a delete inserts anew
		assertEquals("sitinurhala", field(0));
		Phone.press(Phone.SOFT2);
		assertTrue(screen() instanceof MainMenu2);
	}

	@Test
	public void b_register() throws Exception {
		openForm();
		type("irsan");
		Phone.press(Phone.DOWN);
		type("rahasia");
		Phone.press(Phone.SOFT1);
		dialog("Registration");
		assertTrue(body().startsWith("Registrasi irsan berhasil."));
		assertEquals("1", Backend.account("irsan").get("usertype"));
		// "buzz" and "pending" hold the nickname after the HTTP registration. "pending" is empty
		// again once the SMS is sent.
		assertEquals("irsan", record("buzz"));
		assertEquals("irsan", record("pending"));
		Phone.press(Phone.SOFT1);
		dialog("Registration");
		assertTrue(body().startsWith("Kirim SMS REGISTRATION ke 9386"));
		Phone.press(Phone.SOFT1);
		dialog("SMS");
		assertEquals("SMS terkirim.", body());
		// Sent SMS are listed as number, tab, text.
		assertTrue(Backend.sentSms().contains("9386\tREGISTRATION irsan rahasia"));
		staysUp(); // the operator answers in the phone's inbox, not over the app's dialog
		assertTrue(Backend.inbox().contains("9386\t" + UNPAID + "REGISTRATION irsan rahasia"));
		assertEquals(null, record("pending"));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenu2);
	}

	/** The first record of a record store, null when it has none. */
	static String record(String name) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, false);
			// Only the first record is read, in enumeration order.
			String first = store.getNumRecords() == 0 ? null : new String(store.enumerateRecords(null, null, false).nextRecord());
			store.closeRecordStore();
			return first;
		} catch (Exception e) {
			// A missing store reads as null, the same as an empty one.
			return null;
		}
	}
}
