package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeSecondaryChatTest.choose;
import static suite.BuzzmeSecondaryChatTest.dialog;
import static suite.BuzzmeSecondaryChatTest.option;
import static suite.BuzzmeSecondaryChatTest.texts;
import static suite.BuzzmeSecondaryChatTest.waitPage;
import static suite.BuzzmeSecondaryMenuTest.type;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.Base64Codec;
import unnamed.XmppClient;
import unnamed.ChatScreen2;

/** BuzzMe (variant B) another user's profile and photos (50 points each), My Photo and My Blog with the camera. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeSecondaryPhotoTest {

	static Peer sari;

	/** A small JPEG (120x80) in the app's Base64 (Base64Codec: '_' for '/', no padding), as the phones' uploads carry it. */
	static String jpeg() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// An all-black 120x80 frame, sized to hold the upload's crop: 10 + 100 = 110 <= 120 and 10
		// + 60 = 70 <= 80.
		ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "jpg", bytes);
		return new String(Base64Codec.encode(bytes.toByteArray()));
	}

	/** Uploads a photo through a peer's own connection (as the web upload would), cropped to 100x60 at (10, 10). */
	static void upload(Peer peer, String title) throws Exception {
		// The stanza id is the title, so the answer is found by its title.
		peer.send("<iq type='get' id='" + title + "' to='profile." + XmppClient.HOST + "'><query xmlns='tykom:iq:photo:upload'><title>" + title
				+ "</title><desc>foto</desc><image x='10' y='10' w='100' h='60'>" + jpeg() + "</image></query></iq>");
		assertTrue(peer.await("id=\"" + title + "\"", 5000));
	}

	/** Item n of the chat home's current page. */
	static Object item(int n) {
		return ChatScreen2.getInstance().currentPage().body.items.get(n);
	}

	/** The picture an item shows was decoded (not left out or replaced by the crossed box) and has this size. */
	static void showsPicture(String what, Object image, int width, int height) {
		assertTrue(what + ": no decoded picture", image instanceof Image);
		assertEquals(what, width + "x" + height, ((Image) image).getWidth() + "x" + ((Image) image).getHeight());
	}

	static String page(String title) {
		return texts(waitPage(title).body).toString();
	}

	@BeforeClass
	public static void start() throws Exception {
		// Set before the backend and the app start; the property lists the snapshot encodings the
		// camera reports.
		System.setProperty("video.snapshot.encodings", "encoding=jpeg");
		Backend.start();
		Backend.register("sari", "rahasia", 1);
		sari = new Peer(XmppClient.HOST, "sari", "rahasia");
		// Sari has exactly one photo before any test runs; b and c expect a total of 1.
		upload(sari, "pantai");
		// Test a expects budi to have 0 points at this point.
		BuzzmeSecondaryChatTest.loginToHome("budi");
	}

	/** Takes a picture with the camera stand-in: Next on the intro, Capture, the given crop screen options (each waited out), Crop, Next. */
	static void takePicture(String... before) throws Exception {
		BuzzmeSecondaryChatTest.waitScreen(unnamed.TakePictureForm.class);
		Phone.press(Phone.SOFT2);
		BuzzmeSecondaryChatTest.waitScreen(unnamed.CameraScreen3.class);
		// Capture is pressed only once the player exists and processing reads FALSE; null in
		// either field keeps the wait going.
		BuzzmeSecondaryChatTest.waitTrue(new Phone.Condition() {
			public boolean holds() {
				Object camera = BuzzmeSecondaryMenuTest.screen(); // the viewfinder shows, its "Process Image" overlay is gone
				return BuzzmeSecondaryChatTest.field(camera, "player") != null && Boolean.FALSE.equals(BuzzmeSecondaryChatTest.field(camera, "processing"));
			}
		});
		Phone.press(Phone.SOFT1);
		BuzzmeSecondaryChatTest.waitScreen(unnamed.CropScreen.class);
		for (String o : before) {
			option(o);
			// Each option waits until processing is FALSE again, so the next key is not sent while
			// the crop screen is still working.
			BuzzmeSecondaryChatTest.waitTrue(new Phone.Condition() {
				public boolean holds() {
					return Boolean.FALSE.equals(BuzzmeSecondaryChatTest.field(BuzzmeSecondaryMenuTest.screen(), "processing"));
				}
			});
		}
		option("Crop");
		BuzzmeSecondaryChatTest.waitTrue(new Phone.Condition() {
			public boolean holds() {
				return Boolean.TRUE.equals(BuzzmeSecondaryChatTest.field(BuzzmeSecondaryMenuTest.screen(), "finished"));
			}
		});
		option("Next");
	}

	/** Presses Back until the home page shows. */
	static void home() throws Exception {
		// At most five Back presses; the loop stops once no title shows, and waitPage(null) then
		// waits for the untitled home page.
		for (int i = 0; i < 5 && BuzzmeSecondaryChatTest.title() != null; i++) {
			Phone.press(Phone.SOFT2);
		}
		waitPage(null);
	}

	/** Waits until the page with this title shows texts matching the regular expression. */
	static void shows(final String title, final String regex) {
		// The failure text is read once, before waiting, so it shows the page as it was when the
		// wait began.
		assertTrue(title + " shows " + page(title), Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				// matches needs the whole text to match, so callers wrap literal expectations in
				// Pattern.quote.
				return texts(waitPage(title).body).toString().matches(regex);
			}
		}, 10000));
	}

	@Test
	public void a_profileOfAnotherUserWithoutPointsIsRefused() throws Exception {
		choose("Hot Info");
		choose("New Member");
		page("New Member");
		BuzzmeSecondaryChatTest.moveTo("sari");
		option("Profile");
		assertEquals("Error: [Poin kamu tidak cukup. Melihat profile butuh 50 poin, poin kamu 0.]", dialog());
		// Dismisses the error and leaves sari selected, where b presses Profile again.
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void b_profileWithPointsIsShown() throws Exception {
		// 100 points pay for two 50-point views, the profile here and the first photo Detail in c:
		// 100 - 50 - 50 = 0.
		Backend.setPoints("budi", 100);
		option("Profile");
		assertEquals("[total photo = [1], Nickname: sari, Realname: , Height: , Sex: Cewe, Age: , Body: , Job: , Location: Bali, Status: , Hair: , Skin: , Purpose: , Hobby: , About: ]",
				page("sari's Profile"));
		// The 100x60 crop scaled to 50 wide keeps its 5:3 shape, giving 50x30.
		showsPicture("profile picture", ((unnamed.TextLabel2) item(0)).icon, 50, 30);
	}

	@Test
	public void c_anotherUsersPhotoWithPointsIsShownAndCanBeRated() throws Exception {
		option("Photo");
		assertEquals("[Total photo: 1, pantai]", page("sari's Photo"));
		showsPicture("thumbnail", BuzzmeSecondaryChatTest.field(item(1), "icon"), 50, 30); // the 100x60 crop scaled to fit 50x50
		// DOWN moves from the total line to the pantai entry.
		Phone.press(Phone.DOWN);
		option("Detail");
		shows("sari's Photo", java.util.regex.Pattern.quote("[pantai, foto, Indicator]"));
		showsPicture("photo", ((unnamed.TextLabel2) item(0)).icon, 100, 60);
		Phone.press(Phone.SOFT1);
		assertEquals("Photo Rating: [RatingItem]", dialog());
		// Three RIGHT presses set the rating that sari's browse answer must carry as rate="4".
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.SOFT1);
		assertEquals("[Total photo: 1, pantai]", page("sari's Photo"));
		// The rating reaches the server over the phone's connection, so sari browses again until
		// the answer carries it.
		BuzzmeSecondaryRoomTest.peerRetries(sari, "<iq type='get' id='b' to='profile." + XmppClient.HOST + "'><query xmlns='tykom:iq:photo:browse'><photo to='sari@"
				+ XmppClient.HOST + "' page='1'/></query></iq>", "rate=\"4\"");
		Phone.press(Phone.DOWN);
		option("Detail");
		// The second Detail finds 0 points left after the profile and the first Detail.
		assertEquals("Error: [Poin kamu tidak cukup. Melihat photo butuh 50 poin, poin kamu 0.]", dialog());
		Phone.press(Phone.SOFT1);
		home();
	}

	@Test
	public void d_myPhotoUploadThroughTheCamera() throws Exception {
		choose("My Photo");
		// d adds the only photo and e deletes it, so ea also starts from an empty list.
		assertEquals("[Total photo: 0]", page("budi's Photo"));
		option("Upload");
		takePicture();
		assertEquals("[ImageBox, , ]", page("Upload Photo"));
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		type("gunung");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		type("indah");
		option("OK");
		shows("budi's Photo", java.util.regex.Pattern.quote("[Total photo: 1, gunung]"));
		showsPicture("thumbnail", BuzzmeSecondaryChatTest.field(item(1), "icon"), 50, 50); // the camera's 120x120 crop scaled to fit 50x50
	}

	@Test
	public void e_detailEditSetOnProfileDelete() throws Exception {
		// Selects the gunung entry that d left on the list.
		Phone.press(Phone.DOWN);
		option("Set on Profile");
		assertEquals("Photo: [Your Photo has been set as preview in profile]", dialog());
		Phone.press(Phone.SOFT1);
		option("Detail");
		shows("budi's Photo", java.util.regex.Pattern.quote("[gunung, indah, Indicator]"));
		showsPicture("photo", ((unnamed.TextLabel2) item(0)).icon, 120, 120); // the crop, not the camera's whole 320x240 picture
		option("Edit");
		assertEquals("[ImageBox, gunung, indah]", page("Edit Photo"));
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		// The typed text is appended to the title, giving gunungx.
		type("x");
		option("Update");
		shows("budi's Photo", java.util.regex.Pattern.quote("[Total photo: 1, gunungx]"));
		Phone.press(Phone.DOWN);
		option("Delete");
		shows("budi's Photo", java.util.regex.Pattern.quote("[Total photo: 0]"));
	}

	@Test
	public void ea_zoomOutAndBackInStillUploadsTheCrop() throws Exception {
		option("Upload");
		takePicture("Zoom Out", "Zoom In");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		type("zoom");
		option("OK");
		shows("budi's Photo", java.util.regex.Pattern.quote("[Total photo: 1, zoom]"));
		Phone.press(Phone.DOWN);
		option("Detail");
		shows("budi's Photo", java.util.regex.Pattern.quote("[zoom, , Indicator]"));
		Object photo = ((unnamed.TextLabel2) item(0)).icon;
		option("Delete");
		shows("budi's Photo", java.util.regex.Pattern.quote("[Total photo: 0]"));
		showsPicture("photo", photo, 120, 120); // back at the whole picture, the crop is as without zooming
	}

	@Test
	public void f_photoPagesAndUploadRefusedPastMaxPhoto() throws Exception {
		// A second connection as budi stands in for the web upload; it is closed before the phone
		// reloads the list.
		Peer web = new Peer(XmppClient.HOST, "budi", "rahasia");
		// Six photos: the list shows five on a page, and with six Upload is refused.
		for (int i = 1; i <= 6; i++) {
			upload(web, "f" + i);
		}
		web.close();
		home();
		choose("My Photo");
		assertEquals("[Total photo: 6, f1, f2, f3, f4, f5]", page("budi's Photo"));
		option("Upload");
		assertEquals("Photo: [Slot photo kamu sudah habis]", dialog());
		Phone.press(Phone.SOFT1);
		option("Next");
		shows("budi's Photo", java.util.regex.Pattern.quote("[Total photo: 6, f6]"));
		home();
	}

	@Test
	public void g_blogWriteWithPictureOpenCommentDelPhotoDelete() throws Exception {
		choose("My Blog");
		assertEquals("[Total blog: 0]", page("budi's Blog"));
		option("Write");
		Phone.press(Phone.FIRE);
		type("liburan");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE); // Tanggal: day, month, year, hour and minute typed over today's
		// Twelve digits in day, month, year, hour, minute order: 15 08 2023 15 30.
		Phone.keys("150820231530");
		Phone.press(Phone.FIRE);
		String date = (String) BuzzmeSecondaryChatTest.field(item(1), "text");
		assertTrue(date, date.startsWith("15-08-2023 15:30")); // an hour past noon stays on its day
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		type("ke bali");
		option("Add Picture");
		takePicture();
		assertEquals("[ImageBox, liburan, DateTimeField2, ke bali]", page("Write Blog"));
		option("Upload");
		shows("budi's Blog", java.util.regex.Pattern.quote("[Total blog: 1, liburan]"));
		Phone.press(Phone.DOWN);
		option("Open");
		// substring(0, 16) keeps "15-08-2023 15:30"; the empty first text is the label that
		// carries the picture.
		shows("budi's Blog", "\\[, liburan\\|" + java.util.regex.Pattern.quote(date.substring(0, 16)) + "\\|ke bali, Total Comment: 0.\nPage 1 of 1\\]");
		showsPicture("blog picture", ((unnamed.TextLabel2) item(0)).icon, 120, 120); // the camera's crop, not its whole picture
		option("Comment");
		waitPage("Comment Blog");
		Phone.press(Phone.FIRE);
		type("asik");
		option("Comment");
		// A comment shows its author, a two-part timestamp and its text.
		shows("budi's Blog", "\\[, liburan.*Total Comment: 1.\nPage 1 of 1, budi wrote:\\|\\S+ \\S+\\|asik\\]");
		option("Del Photo");
		BuzzmeSecondaryChatTest.waitTrue(new Phone.Condition() {
			public boolean holds() {
				// Once the picture is gone, the blog entry becomes the first text on the page.
				return texts(waitPage("budi's Blog").body).get(0).startsWith("liburan|");
			}
		});
		// Back to the list, then Delete, so the blog list ends empty.
		Phone.press(Phone.SOFT2);
		BuzzmeSecondaryChatTest.moveTo("liburan");
		option("Delete");
		shows("budi's Blog", java.util.regex.Pattern.quote("[Total blog: 0]"));
	}

	@Test
	public void h_blogPictureRefusedPastMaxPhotoBlog() throws Exception {
		Peer web = new Peer(XmppClient.HOST, "budi", "rahasia");
		// With five pictured blogs on the server, Add Picture is refused below.
		for (int i = 1; i <= 5; i++) {
			web.send("<iq type='get' id='b" + i + "' to='xtra." + XmppClient.HOST + "'><query xmlns='tykom:iq:blog:message'><image x='0' y='0' w='60' h='60'>"
					+ jpeg() + "</image><blog title='b" + i + "' tanggal='0'>isi</blog></query></iq>");
			assertTrue(web.await("id=\"b" + i + "\"", 5000));
		}
		web.close();
		home();
		choose("My Blog");
		page("budi's Blog");
		option("Write");
		waitPage("Write Blog");
		option("Add Picture");
		assertEquals("Blog: [Slot photo untuk blog kamu sudah habis. Silahkan hapus photo kamu yang ada di blog.]", dialog());
	}

	@Test
	public void i_popularUserAndACommentOnTheirBlog() throws Exception {
		sari.send("<iq type='get' id='sb' to='xtra." + XmppClient.HOST + "'><query xmlns='tykom:iq:blog:message'><blog title='halo' tanggal='0'>apa kabar</blog></query></iq>");
		assertTrue(sari.await("id=\"sb\"", 5000));
		// Dismisses the dialog that h left open, then Back leaves Write Blog.
		Phone.press(Phone.SOFT1);
		option("Back");
		home();
		choose("Hot Info");
		choose("Popular User");
		assertEquals("[sari]", page("Popular User"));
		option("Blog");
		shows("sari's Blog", java.util.regex.Pattern.quote("[Total blog: 1, halo]"));
		Phone.press(Phone.DOWN);
		option("Open");
		shows("sari's Blog", "\\[halo\\|\\S+ \\S+\\|apa kabar, Total Comment: 0.\nPage 1 of 1\\]");
		option("Comment");
		waitPage("Comment Blog");
		Phone.press(Phone.FIRE);
		type("mantap");
		option("Comment");
		shows("sari's Blog", ".*Total Comment: 1.\nPage 1 of 1, budi wrote:\\|\\S+ \\S+\\|mantap\\]");
	}

	/** A blog list answer that arrives while a chat tab is open is left out there; the messages after it still show. */
	@Test
	public void j_blogListArrivingOnAChatTab() throws Exception {
		sari.say("budi", "sudah baca?");
		BuzzmeSecondaryChatTest.waitTrue(new Phone.Condition() {
			public boolean holds() {
				// Waits for sari's chat tab to reach index 3 before selecting it.
				return ChatScreen2.getInstance().tabs.indexOfTab("sari@" + XmppClient.HOST) == 3;
			}
		});
		BuzzmeSecondaryChatTest.tab(3);
		BuzzmeSecondaryChatTest.waitChat("sari:   sudah baca?");
		// the answer goes in as the server's would: parsed into the client's connection, queued, handled on its dispatcher thread
		new unnamed.XmlParser(XmppClient.getInstance().connection).parse(new java.io.StringReader("<iq type='result' id='401' from='xtra."
				+ XmppClient.HOST + "'><query xmlns='tykom:iq:blog:list'><blog username='sari' total='1' page='1' total_photo='0'/></query></iq>"));
		// A later message still arrives, and the same tab stays selected after the blog list
		// answer.
		sari.say("budi", "belum");
		BuzzmeSecondaryChatTest.waitChat("sari:   belum");
		assertEquals(3, ChatScreen2.getInstance().tabs.selectedIndex);
	}
}
