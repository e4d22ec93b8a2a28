package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeLegacyUi.*;

import java.io.StringReader;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.ChatScreen3;
import unnamed.DialogScreen;
import unnamed.Listener2;
import unnamed.MainMenu2;
import unnamed.MarkupParser2;
import unnamed.RegisterScreen2;

/** i-room Login against the stand-in server: field checks, wrong password, unpaid account, paid account; the parser of the XMPP stream. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeLegacyLoginTest {

	@BeforeClass
	public static void startPhone() throws Exception {
		start();
		Backend.register("irwati", "rahasia", 1);
	}

	@Test
	public void a_emptyFieldsAndBadNickname() throws Exception {
		menu("Login");
		Phone.press(Phone.SOFT1);
		dialog("Login Error");
		assertEquals("Please fill Nickname, Password, and Nomor HP.", body());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof RegisterScreen2);
		type("wa.ti");
		Phone.press(Phone.DOWN);
		type("rahasia");
		Phone.press(Phone.DOWN);
		Phone.keys("0812");
		assertEquals("wa.ti", field(0));
		Phone.press(Phone.SOFT1);
		dialog("Login Error");
		assertTrue(body().startsWith("Nickname must not contains"));
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.SOFT2);
		assertTrue(screen() instanceof MainMenu2);
	}

	@Test
	public void b_wrongPassword() throws Exception {
		menu("Login");
		type("irwati");
		Phone.press(Phone.DOWN);
		type("salah");
		Phone.press(Phone.DOWN);
		Phone.keys("08123");
		Phone.press(Phone.SOFT1);
		dialog("Login Error");
		assertTrue(body().startsWith("Could not login. Please check your nickname and password."));
		assertEquals("[irwati, , false]", Phone.records("account").subList(0, 3).toString()); // the password only when remembered
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenu2);
	}

	@Test
	public void c_unpaidAccount() throws Exception {
		menu("Login");
		assertEquals("irwati", field(0));
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		for (int i = 0; i < 5; i++) {
			Phone.press(Phone.CLEAR);
		}
		type("rahasia");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.SOFT1);
		dialog("Login Error");
		assertEquals("Account irwati belum aktif atau masa aktif sudah habis. Silahkan perpanjang / aktifasi.", body());
		RecordStore store = RecordStore.openRecordStore("account", false);
		assertEquals("irwati rahasia true", new String(store.getRecord(1)) + " " + new String(store.getRecord(2)) + " " + new String(store.getRecord(3)));
		store.closeRecordStore();
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof MainMenu2);
		assertEquals("08123", Backend.account("irwati").get("msisdn"));
	}

	@Test
	public void d_paidAccount() throws Exception {
		Backend.setPaid("irwati", true);
		menu("Login");
		Phone.press(Phone.SOFT1);
		assertTrue(Phone.waitFor(() -> screen() instanceof DialogScreen, 8000));
		assertEquals("Login Sukses", ((DialogScreen) screen()).getTitle());
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof ChatScreen3);
		assertTrue(Phone.waitFor(() -> online("irwati"), 5000));
	}

	@Test
	public void e_xmppParser() throws Exception {
		assertEquals("<r|<b|it's|>|<c|>|>", parse("<r><b>it's</b><c/></r>")); // an apostrophe in text is text
		assertEquals("<a {x=1}|>", parse("<a x='1' />"));
	}

	/** What MarkupParser2, which XmppConnection3 feeds with the stream, reports of xml: tags with their attributes, texts, ends. */
	static String parse(String xml) throws Exception {
		StringBuilder b = new StringBuilder();
		new MarkupParser2(new Listener2() {
			public void notifyWithData(String tag, Hashtable attributes) {
				b.append("|<").append(tag).append(attributes == null ? "" : " " + attributes);
			}

			public void notifyEvent(String text) {
				b.append(text.isEmpty() ? "" : "|" + text);
			}

			public void notifyDone() {
				b.append("|>");
			}
		}).parse(new StringReader(xml));
		return b.substring(1);
	}

	static boolean online(String nick) {
		try {
			return "true".equals(Backend.account(nick).get("online"));
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}
}
