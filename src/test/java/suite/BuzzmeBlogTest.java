package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeHome.*;

import java.io.StringReader;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.AlertDialog;
import unnamed.ChatClient2;
import unnamed.ChatScreen;
import unnamed.ImagePanelAlt;
import unnamed.MarkupParser;
import unnamed.TextLabel;

/** BuzzMe (variant A) My Blog: write with a camera picture, pages, entry with comments, comment, delete picture, delete, photo slots. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeBlogTest {

	@BeforeClass
	public static void start() throws Exception {
		// Set before the phone starts so the camera takes JPEG snapshots.
		System.setProperty("video.snapshot.encodings", "encoding=jpeg");
		login("andi", "rahasia");
	}

	static void waitRows(final String first) {
		// The message shows the rows as they were when it failed.
		await(first + " but " + rows(), () -> screen() == home() && rows().size() > 0 && rows().get(0).startsWith(first));
	}

	@Test
	public void a_writeWithADateAndACameraPicture() throws Exception {
		select("My Blog");
		waitTitle("andi's Blog");
		assertEquals("[Total blog: 0]", rows().toString());
		option("Write");
		assertEquals("Write Blog", title());
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("pagi");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE); // Tanggal: 17-08-2020 10:30
		// The date field takes digits as day, month, year, hour and minute; b_ checks them as
		// shown back.
		Phone.keys("170820201030");
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("hari cerah");
		option("Add Picture");
		takePicture();
		assertEquals("Write Blog", title());
		// Before upload the picture is the first item of the form.
		assertTrue(home().getCurrentScreen().body.getItem(0) instanceof ImagePanelAlt);
		option("Upload");
		waitRows("Total blog: 1");
		assertEquals("pagi", rows().get(1));
		assertEquals("1", Backend.account("andi").get("blogs"));
	}

	@Test
	public void b_entryShowsTheDateAndTheCroppedPictureCommentAndDeletePicture() throws Exception {
		cursor("pagi");
		option("Open");
		await(() -> screen() == home() && rows().size() == 3 && rows().get(2).startsWith("Total Comment: 0"));
		assertEquals("pagi 17-08-2020 10:30 hari cerah", rows().get(1));
		// takePicture without stretch crops the picture to 120x120.
		assertEquals("the 120x120 crop", "120x120", size(((TextLabel) home().getCurrentScreen().body.getItem(0)).icon));
		option("Comment");
		assertEquals("Comment Blog", title());
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("mantap");
		Phone.press(Phone.SOFT1);
		await(() -> screen() == home() && rows().size() == 4 && rows().get(3).startsWith("andi wrote: ") && rows().get(3).endsWith(" mantap"));
		// With the picture deleted, three rows remain and the entry comes first.
		option("Del Photo");
		await(() -> screen() == home() && rows().size() == 3 && rows().get(0).startsWith("pagi "));
	}

	@Test
	public void c_deleteRemovesTheEntry() throws Exception {
		Phone.press(Phone.SOFT2);
		waitRows("Total blog: 1");
		cursor("pagi");
		option("Delete");
		waitRows("Total blog: 0");
		assertEquals("0", Backend.account("andi").get("blogs"));
	}

	@Test
	public void d_pagesOfTenAndTheBlogPhotoSlots() throws Exception {
		// A second session of the same account writes eleven entries straight to the server; only
		// the first five carry a picture.
		Peer phone2 = new Peer(ChatClient2.host, "andi", "rahasia");
		for (int i = 1; i <= 11; i++) {
			String image = i > 5 ? "" : "<image x=\"0\" y=\"0\" w=\"4\" h=\"4\">" + jpeg() + "</image>";
			phone2.send("<iq type=\"get\" id=\"b" + i + "\" to=\"xtra." + phone2.host + "\"><query xmlns=\"tykom:iq:blog:message\">" + image
					+ "<blog title=\"t" + i + "\" tanggal=\"0\">isi</blog></query></iq>");
			assertTrue(phone2.await("id=\"b" + i + "\"", 5000));
		}
		Phone.press(Phone.SOFT2);
		select("My Blog");
		waitRows("Total blog: 11");
		// The header and one page of ten rows.
		assertEquals(11, rows().size());
		option("Next 10");
		// The second page holds the header and the eleventh entry.
		await(() -> screen() == home() && rows().size() == 2);
		option("Write");
		// Five entries with pictures use up the photo slots, so Add Picture is refused with an
		// alert.
		option("Add Picture");
		waitScreen(AlertDialog.class);
		assertEquals("Slot photo untuk blog kamu sudah habis. Silahkan hapus photo kamu yang ada di blog.", text(((AlertDialog) screen()).body.getItem(0)));
		Phone.press(Phone.SOFT1);
		waitTitle("Write Blog");
	}

	@Test
	public void e_aBlogListArrivingOnAChatTabLeavesLaterMessagesComing() throws Exception {
		Backend.register("budi", "rahasia", 1);
		Peer budi = new Peer(ChatClient2.host, "budi", "rahasia");
		budi.say("andi", "halo");
		// Tabs 0 to 2 are fixed, so the first chat opens at 3.
		await(() -> home().contactTabs.indexOf("budi@" + budi.host) == 3);
		while (home().contactTabs.selectedIndex != 3) {
			Phone.press(Phone.RIGHT);
		}
		// the answer to a My Blog request comes in now: through the connection's parser into its MessageQueue
		new MarkupParser(ChatClient2.getInstance().connection).parse(new StringReader("<iq type=\"result\" id=\"401\"><query xmlns=\"tykom:iq:blog:list\">"
				+ "<blog username=\"andi\" total=\"0\" page=\"1\" total_photo=\"0\"/></query></iq>"));
		budi.say("andi", "masih di sini");
		// The blog answer arrived while a chat tab was current. A later chat message must still
		// show, and the earlier one must stay.
		await("the message after the blog list is lost", () -> text(BuzzmeContactsTest.chat().messageList.items).contains("masih di sini"));
		assertTrue(text(BuzzmeContactsTest.chat().messageList.items).contains("halo"));
	}
}
