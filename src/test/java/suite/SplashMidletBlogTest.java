package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.SplashMidletHomeUi.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** HotChat's My Blog: write with a camera picture, read, comment, delete the picture, delete, the blog-photo limit, and a blog list's answer while a chat tab is open. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashMidletBlogTest {
	static String me;

	@BeforeClass
	public static void start() throws Exception {
		// Set before login, so the camera offers a JPEG snapshot when Add Picture is used.
		System.setProperty("video.snapshot.encodings", "encoding=jpeg");
		me = login("ani", 1);
	}

	static void myBlog() {
		tab(0);
		select("My Blog");
		Phone.press(Phone.SOFT1);
		waitTitle(me + "'s Blog");
	}

	@Test
	public void a_writeWithCameraPicture() throws Exception {
		myBlog();
		// A fresh account starts with no blogs; the later tests rely on the one written here.
		assertEquals("[]", rows().toString());
		command("New Blog");
		waitTitle("New Blog");
		type("liburan");
		Phone.press(Phone.DOWN);
		type("seru");
		command("Add Picture");
		takePicture();
		waitTitle("New Blog");
		command("Send");
		waitTitle(me + "'s Blog");
		assertTrue(rows().get(0).startsWith("liburan "));
		// The server counts this account's blogs.
		assertEquals("1", Backend.account(me).get("blogs"));
	}

	@Test
	public void b_readAndComment() throws Exception {
		// The blog list from the previous test is still shown; Read opens its first entry.
		command("Read");
		waitRow("Total Comment: 0.\nPage 1 of 1");
		assertTrue(screen() instanceof unnamed.BuzzMeCanvas);
		assertEquals("120x120", picture(form().items.getItem(0))); // the camera picture's 120x120 crop, within 200x200
		assertTrue(rows().get(1).startsWith("liburan / "));
		assertTrue(rows().get(1).endsWith(" / seru"));
		command("Comment");
		waitTitle("Comment");
		type("keren");
		Phone.press(Phone.SOFT1);
		waitRow("Total Comment: 1.\nPage 1 of 1");
		assertTrue(rows().get(3).startsWith(me + " wrote: / "));
		assertTrue(rows().get(3).endsWith(" / keren"));
	}

	@Test
	public void c_deletePictureThenEntry() throws Exception {
		command("Delete Picture");
		waitRow("Total Comment: 1.\nPage 1 of 1");
		// Once the picture is gone, the text moves up to row 0.
		assertTrue(Phone.waitFor(() -> rows().get(0).startsWith("liburan / "), 5000));
		// Delete Picture leaves the menu along with the picture.
		assertEquals("[Comment, View Comment, Delete Blog]", menu().toString());
		command("Delete Blog");
		assertTrue(Phone.waitFor(() -> rows().isEmpty() && (me + "'s Blog").equals(title()), 5000));
		assertEquals("0", Backend.account(me).get("blogs"));
	}

	@Test
	public void d_pictureRefusedPastTheBlogPhotoLimit() throws Exception {
		// A second session of the same account sends five pictured entries; the phone's next
		// picture is then refused.
		Peer same = new Peer(HOST, me, "secret1");
		for (int i = 0; i < 5; i++) {
			same.send("<iq type=\"set\" id=\"b\" to=\"xtra." + HOST + "\"><query xmlns=\"tykom:iq:blog:message\"><blog title=\"foto" + i
					+ "\" tanggal=\"0\">isi</blog><image x=\"0\" y=\"0\" w=\"20\" h=\"20\">" + jpeg() + "</image></query></iq>");
		}
		// The counter reaches 5 before the phone asks, so the limit is already in place.
		waitAccount(me, "blogs", "5");
		same.close();
		// Leaves the screen the previous test ended on.
		Phone.press(Phone.SOFT2);
		myBlog();
		command("New Blog");
		waitTitle("New Blog");
		command("Add Picture");
		waitTitle("Blog");
		assertEquals("[Slot photo blog kamu sudah habis]", rows().toString());
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void e_blogListAnswerOnAChatTabKeepsTheChatGoing() throws Exception {
		String bo = user("bo", 0);
		Peer peer = new Peer(HOST, bo, "secret1");
		peer.say(me, "halo");
		// Tabs 0 to 2 are fixed, so the first chat opens as tab 3.
		assertTrue(Phone.waitFor(() -> home().tabs.indexOf(bo + "@" + HOST) == 3, 5000));
		tab(3);
		// a blog list's answer comes in while the chat tab is open: the stream hands it to the stanza dispatcher
		new unnamed.XmlParser2(unnamed.ChatClient.getInstance().connection).parse(new java.io.StringReader("<iq type=\"result\" id=\"401\"><query xmlns=\"tykom:iq:blog:list\">"
				+ "<blog username=\"" + me + "\" total=\"0\" page=\"1\" total_photo=\"0\"/></query></iq>"));
		// The chat still takes messages after the blog list's answer.
		peer.say(me, "masih ada");
		waitChat(bo + ": masih ada");
		command("Close");
		peer.close();
	}
}
