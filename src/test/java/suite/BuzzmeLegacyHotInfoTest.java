package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeLegacyUi.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ChatScreen3;
import unnamed.Dialog;

/** i-room Hot Info: events, new members (another user's profile costs 50 points), popular users, free and paid content. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeLegacyHotInfoTest {

	/**
	 * The tests run in name order, and each one starts on the screen the one before it left.
	 */
	@BeforeClass
	public static void startPhone() throws Exception {
		start();
		// ratu exists before tono logs in. The New Member list then shows tono first and ratu
		// second.
		Backend.register("ratu", "rahasia", 1);
		login("tono");
		row("Hot Info");
		Phone.press(Phone.FIRE);
		shows("Hot Info");
	}

	@Test
	public void a_events() throws Exception {
		open("Event", "Event");
		assertTrue(rows().startsWith("Event|Kopdar Jakarta/Kopi darat member di Jakarta, Sabtu jam 19.00.|Kontes Foto/"));
		Phone.press(Phone.SOFT2);
		shows("Hot Info");
	}

	@Test
	public void b_newMemberProfileCostsPoints() throws Exception {
		open("New Member", "New Member");
		assertTrue(rows(), rows().startsWith("New Member|tono|ratu"));
		row("ratu");
		option("Profile");
		// login() leaves tono with 0 points, so the 50-point profile is refused until the points
		// are set to 60.
		assertTrue(alert().startsWith("Error: Poin kamu tidak cukup."));
		Phone.press(Phone.SOFT1);
		Backend.setPoints("tono", 60);
		option("Profile");
		shows("ratu's Profile");
		assertTrue(rows().contains("|Nickname:/ratu|") && rows().contains("|Sex:/Cewe|"));
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void c_popularUsers() throws Exception {
		open("Hot Info", "Hot Info");
		open("Popular User", "Popular User");
		assertEquals("Popular User|ratu", rows());
		Phone.press(Phone.SOFT2);
		shows("Hot Info");
	}

	@Test
	public void d_freeContent() throws Exception {
		open("Free Rich Content", "Free Rich Content");
		assertEquals("Free Rich Content|Gratis Minggu Ini", rows());
		Phone.press(Phone.FIRE);
		shows("Gratis Minggu Ini");
		assertEquals("Gratis Minggu Ini|Logo i-room", rows());
		option("Detail");
		assertTrue(alert().startsWith("Gratis Minggu Ini: Wallpaper logo i-room"));
		Phone.press(Phone.SOFT1);
		Phone.press(Phone.SOFT2);
		shows("Free Rich Content");
		Phone.press(Phone.SOFT2);
		open("Hot Info", "Hot Info");
	}

	@Test
	public void e_paidContentAnsweredInInbox() throws Exception {
		open("Download Content", "Download Content");
		assertEquals("Download Content|Ringtone Hits|Wallpaper", rows());
		Phone.press(Phone.FIRE);
		shows("Ringtone Hits");
		// the operator answers in the phone's inbox: no SMS to the app's port (its Dialog leads to the main menu) ever shows
		List<String> smsDialogs = new CopyOnWriteArrayList<String>();
		// Polls the current screen and records each distinct Dialog once, as "title: body". The
		// list is copy-on-write because this thread adds to it while the test thread reads it.
		Thread watch = new Thread(() -> {
			while (!Thread.interrupted()) {
				Object s = screen();
				if (s instanceof Dialog && !smsDialogs.contains(text(s, "titleView") + ": " + text(s, "bodyView"))) {
					smsDialogs.add(text(s, "titleView") + ": " + text(s, "bodyView"));
				}
			}
		});
		// A daemon thread cannot keep the JVM alive if the interrupt is never reached.
		watch.setDaemon(true);
		watch.start();
		option("Download");
		alert("Download: Download Berhasil, Silahkan menunggu kontent yang akan segera dikirim.");
		// Gives an SMS to the app's port 1.5 s to replace the alert.
		staysUp();
		watch.interrupt();
		// "[]" means no Dialog showed at all while the download was answered.
		assertEquals("[]", smsDialogs.toString());
		assertTrue(Backend.inbox().contains("9386\t" + UNPAID + "RING 101"));
		assertTrue(Backend.purchases().contains("content tono RING 101"));
		Phone.press(Phone.SOFT1);
		// Closing the alert returns to the chat home.
		assertTrue(Phone.waitFor(() -> screen() instanceof ChatScreen3, 3000));
	}
}
