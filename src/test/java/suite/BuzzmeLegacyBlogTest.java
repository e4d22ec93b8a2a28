package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeLegacyUi.*;

import java.io.StringReader;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.ChatScreen3;
import unnamed.DateField2;
import unnamed.MarkupParser2;
import unnamed.TitledItem2;
import unnamed.XmppClient2;

/** i-room My Blog: list, write with a camera picture and a date other than today, read with comments, comment, delete the picture, delete. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeLegacyBlogTest {
	/** The date the blog form's field showed when the entry was written (to the minute). */
	static String date;

	@BeforeClass
	public static void startPhone() throws Exception {
		// This is set before start() so the camera offers JPEG snapshots to takePicture.
		System.setProperty("video.snapshot.encodings", "encoding=jpeg");
		start();
		login("wati");
		row("My Blog");
		Phone.press(Phone.FIRE);
		shows("wati's Blog");
	}

	@Test
	public void a_writeWithPicture() throws Exception {
		// rows() joins the form's rows with "|", with the title first.
		assertEquals("wati's Blog|Total blog: 0", rows());
		option("Write");
		shows("Write Blog");
		type("liburan");
		option("Add Picture");
		takePicture();
		// The picture sits in its own row above the title, and the empty last row is the text.
		assertEquals("Write Blog|ImagePanel|liburan|DateField2|", rows());
		// Two DOWN presses take the selection from the title to the date field.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		DateField2 tanggal = (DateField2) form().body.getItem(form().body.selectedIndex);
		Phone.press(Phone.FIRE);
		Phone.keys("050320251530"); // not today: 5 March 2025, 15:30 (an hour past noon stays on its day)
		Phone.press(Phone.FIRE);
		date = (String) get(DateField2.class, "text", tanggal); // what the field shows, dd-MM-yyyy HH:mm:ss
		assertTrue(date, date.startsWith("05-03-2025 15:30"));
		// This keeps "dd-MM-yyyy HH:mm", 16 characters such as "05-03-2025 15:30", so the seconds
		// are never compared.
		date = date.substring(0, 16);
		Phone.press(Phone.DOWN);
		type("ke pantai");
		Phone.press(Phone.FIRE);
		option("Upload");
		// The upload finishes asynchronously, so the list is polled.
		assertTrue(Phone.waitFor(() -> rows().equals("wati's Blog|Total blog: 1|liburan"), 5000));
		assertEquals(date, ((TitledItem2) form().body.getItem(1)).getSubtitle()); // the entry keeps the date set
		assertEquals("1", account("wati", "blogs"));
	}

	@Test
	public void b_readAndComment() throws Exception {
		row("liburan");
		option("Open");
		assertTrue(Phone.waitFor(() -> rows().contains("Total Comment"), 5000));
		// An opened entry shows its picture first, then title/date/text.
		assertTrue(rows(), rows().startsWith("wati's Blog|ImagePanel|liburan/" + date + "/ke pantai|Total Comment: 0.\nPage 1 of 1"));
		// the crop screen's 120 x 120 frame, not the camera's whole 320 x 240 picture
		BuzzmeLegacyPhotoTest.picture(120, 120, ((unnamed.TextItem3) form().body.getItem(0)).icon);
		option("Comment");
		shows("Comment Blog");
		type("bagus");
		Phone.press(Phone.SOFT1);
		assertTrue(Phone.waitFor(() -> rows().contains("|Total Comment: 1."), 5000));
		assertTrue(rows(), rows().matches("(?s).*\\|wati wrote:/[-0-9: ]+/bagus"));
	}

	@Test
	public void c_deletePicture() throws Exception {
		// Removing the picture drops the ImagePanel row but keeps the comment.
		option("Del Photo");
		assertTrue(Phone.waitFor(() -> rows().startsWith("wati's Blog|liburan/") && rows().contains("|Total Comment: 1."), 5000));
		// SOFT2 goes back to the list, where the entry remains.
		Phone.press(Phone.SOFT2);
		assertTrue(Phone.waitFor(() -> rows().equals("wati's Blog|Total blog: 1|liburan"), 5000));
	}

	@Test
	public void d_delete() throws Exception {
		row("liburan");
		option("Delete");
		assertTrue(Phone.waitFor(() -> rows().equals("wati's Blog|Total blog: 0"), 5000));
		assertEquals("0", account("wati", "blogs"));
	}

	@Test
	public void e_pictureSlotsFromLogin() throws Exception {
		// Five entries with pictures are added over a second connection as wati. Each one is
		// waited for by its id before the next is sent.
		Peer me = new Peer(unnamed.XmppClient2.serverHost, "wati", "rahasia");
		for (int i = 1; i <= 5; i++) {
			me.send("<iq type=\"get\" id=\"b" + i + "\" to=\"xtra." + me.host + "\"><query xmlns=\"tykom:iq:blog:message\"><image x=\"0\" y=\"0\" w=\"100\" h=\"100\">"
					+ jpeg() + "</image><blog title=\"foto" + i + "\" tanggal=\"0\">-</blog></query></iq>");
			assertTrue(me.await("id=\"b" + i + "\"", 5000));
		}
		me.close();
		// Reopening My Blog reloads the list with all five entries.
		Phone.press(Phone.SOFT2);
		row("My Blog");
		Phone.press(Phone.FIRE);
		assertTrue(Phone.waitFor(() -> rows().startsWith("wati's Blog|Total blog: 5|"), 5000));
		option("Write");
		shows("Write Blog");
		// With five pictures stored, Add Picture is refused.
		option("Add Picture");
		alert("Blog: Slot photo untuk blog kamu sudah habis. Silahkan hapus photo kamu yang ada di blog.");
		Phone.press(Phone.SOFT1);
		shows("Write Blog");
	}

	@Test
	public void f_blogListOnChatTab() throws Exception {
		// budi is only needed here, so he is registered in this test.
		Backend.register("budi", "rahasia", 0);
		Peer budi = new Peer(XmppClient2.serverHost, "budi", "rahasia");
		try {
			String jid = "budi@" + budi.host;
			budi.say("wati", "hai");
			assertTrue(Phone.waitFor(() -> tabOpen(jid), 5000));
			ChatScreen3 chat = ChatScreen3.getInstance();
			tab(chat.tabs.indexOf(jid));
			// a blog list answer arrives while the chat tab is shown, fed to the client's connection as its reader thread does
			new MarkupParser2(XmppClient2.getInstance().connection).parse(new StringReader("<iq type=\"result\" id=\"401\"><query xmlns=\"tykom:iq:blog:list\">"
					+ "<blog username=\"wati\" total=\"0\" page=\"1\" total_photo=\"0\"/></query></iq>"));
			// This message comes after the blog list answer and must still land in the open chat
			// tab.
			budi.say("wati", "masih ada");
			assertTrue(chatText(), Phone.waitFor(() -> chatText().endsWith("|hai|masih ada"), 5000));
			option("Close");
			// After the chat closes, the selection goes back to the first tab.
			tab(0);
		} finally {
			budi.close();
		}
	}
}
