package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeLegacyUi.*;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.ChatScreen3;
import unnamed.MainMenu2;
import unnamed.MessageQueue3;
import unnamed.TitledItem2;
import unnamed.XmppClient2;

/** i-room chat home, Menu tab: Cek Poin, Help Desk (a chat with the operator), Celebrities, Sound Setting, Status, Log out. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeLegacyHomeTest {
	static ChatScreen3 chat;

	/**
	 * Tests run in name order as dewi. z_logOut sorts last, so the session stays up for all the
	 * others.
	 */
	@BeforeClass
	public static void startPhone() throws Exception {
		start();
		Backend.register("ratu", "rahasia", 1);
		chat = login("dewi");
	}

	@Test
	public void a_cekPoin() throws Exception {
		// Points are set just before the check, so the alert shows 120.
		Backend.setPoints("dewi", 120);
		row("Cek Poin");
		Phone.press(Phone.FIRE);
		assertTrue(alert().endsWith("Poin: 120"));
		Phone.press(Phone.SOFT1);
		assertTrue(screen() instanceof ChatScreen3);
	}

	@Test
	public void b_helpDesk() throws Exception {
		Backend.register("helpdesk", "rahasia", 0); // the help desk operator (data.properties help.operator), a person
		Peer operator = new Peer(XmppClient2.serverHost, "helpdesk", "rahasia");
		try {
			row("Help Desk");
			Phone.press(Phone.FIRE);
			// The help desk chat tab is named help.<server host>.
			String desk = "help." + XmppClient2.serverHost;
			assertEquals(desk, chat.tabs.getItemText(chat.tabs.selectedIndex));
			type("poin");
			option("Send");
			assertTrue(operator.await(">poin</span>", 5000));
			// The message reaches the operator from dewi's own JID.
			assertTrue(operator.received(), operator.received().matches("(?s).*<message [^>]*from=\"dewi@" + XmppClient2.serverHost + "\"[^>]*>.*>poin</span>.*"));
			operator.say("dewi", "siap dibantu");
			boolean answered = Phone.waitFor(() -> chatText().endsWith("|siap dibantu"), 5000);
			assertTrue(chatText(), answered);
			// The operator's answer does not move the selected tab.
			assertEquals(desk, chat.tabs.getItemText(chat.tabs.selectedIndex));
		} finally {
			operator.close();
		}
		option("Close");
		assertEquals(-1, chat.tabs.indexOf("help." + XmppClient2.serverHost));
		tab(0);
	}

	@Test
	public void c_celebrities() throws Exception {
		row("Celebrities");
		Phone.press(Phone.FIRE);
		shows("Celebrities");
		assertEquals("Celebrities|Ratu Hits|Band Joss", rows());
		option("Room");
		// The Room option joins ratuhits@conference.<host>. ratu is registered but never logs in,
		// hence "offline".
		String room = "ratuhits@conference." + XmppClient2.serverHost;
		assertTrue(Phone.waitFor(() -> tabOpen(room), 5000));
		tab(chat.tabs.indexOf(room));
		assertTrue(Phone.waitFor(() -> chatText().contains("ratu is offline"), 5000));
		assertTrue(chatText().contains("dewi is joining"));
		option("Close");
		tab(0);
		// This leaves the Celebrities list.
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void d_soundSetting() throws Exception {
		row("Sound Setting");
		Phone.press(Phone.FIRE);
		shows("Sound Setting");
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		// The slider is the second row, and it ends at 7.
		assertEquals(7, ((unnamed.AmountSlider) form().body.getItem(1)).value);
		Phone.press(Phone.SOFT1);
		// The form's text turns null once the chat home is back.
		assertTrue(Phone.waitFor(() -> form().getText() == null, 3000));
		// A slider value of 7 shows up as a delay of 70.
		assertEquals(70, unnamed.AppData.delay);
		RecordStore store = RecordStore.openRecordStore("account", false);
		// Record 4 of the "account" store holds the saved setting as text.
		assertEquals("false", new String(store.getRecord(4)));
		store.closeRecordStore();
	}

	@Test
	public void e_status() throws Exception {
		row("Status");
		Phone.press(Phone.FIRE);
		shows("My Status");
		type("sibuk");
		Phone.press(Phone.SOFT1);
		assertTrue(Phone.waitFor(() -> "sibuk".equals(account("dewi", "status")), 5000));
		row("Status");
		// The Status row's subtitle shows the new status.
		assertEquals("sibuk", ((TitledItem2) form().body.getItem(form().body.selectedIndex)).getSubtitle());
	}

	@Test
	public void z_logOut() throws Exception {
		MessageQueue3 queue = XmppClient2.getInstance().connection.listener; // the client's thread that hands on what the server sends
		Vector<?> waiting = (Vector<?>) get(MessageQueue3.class, "queue", queue);
		// idle with nothing left to hand on (the answer to leaving room ratuhits in c_celebrities may be on its way)
		assertTrue(Phone.waitFor(() -> waiting.isEmpty() && queue.getState() == Thread.State.TIMED_WAITING, 3000));
		Phone.press(Phone.SOFT2);
		assertEquals("Log out: Kamu yakin mau logout?", alert());
		Phone.press(Phone.SOFT1);
		assertTrue(Phone.waitFor(() -> screen() instanceof MainMenu2, 3000));
		// Logging out also takes dewi offline on the server.
		assertTrue(Phone.waitFor(() -> !BuzzmeLegacyLoginTest.online("dewi"), 5000));
		assertTrue(Phone.waitFor(() -> !Thread.getAllStackTraces().containsKey(queue), 3000)); // that thread ends
	}
}
