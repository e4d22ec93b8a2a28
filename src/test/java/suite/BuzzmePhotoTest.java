package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeHome.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.AlertDialog;
import unnamed.ChatClient2;
import unnamed.ChatScreen;
import unnamed.TakePictureFormAlt;
import unnamed.TextLabel;

/** BuzzMe (variant A) My Photo (camera upload and crop, pages, detail, edit, set on profile, delete, slot limit) and another user's photos. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmePhotoTest {

	static Peer budi;

	@BeforeClass
	public static void start() throws Exception {
		// Set before login so the app finds a camera; a0 clears it to get the web hint and sets it
		// again before it leaves.
		System.setProperty("video.snapshot.encodings", "encoding=jpeg");
		login("andi", "rahasia");
		Backend.register("budi", "rahasia", 1);
		budi = new Peer(ChatClient2.host, "budi", "rahasia");
	}

	/** Uploads a photo as the peer's user through the photo IQ: the 160x120 picture cropped to its 80x120 middle. */
	static void upload(Peer peer, String title) throws Exception {
		// The id is the title, so the reply can be matched; x=40, w=80 cuts the middle 80 columns
		// of a 160-wide picture.
		peer.send("<iq type=\"get\" id=\"" + title + "\" to=\"profile." + peer.host + "\"><query xmlns=\"tykom:iq:photo:upload\"><title>" + title
				+ "</title><desc>-</desc><image x=\"40\" y=\"0\" w=\"80\" h=\"120\">" + jpeg()
				+ "</image></query></iq>");
		assertTrue(peer.await("id=\"" + title + "\"", 5000));
	}

	static void waitPhotos(final String count) {
		await(() -> count.equals(Backend.account("andi").get("photos")));
	}

	@Test
	public void a0_withoutCameraTheWebUploadHint() throws Exception {
		System.clearProperty("video.snapshot.encodings");
		select("My Photo");
		waitTitle("andi's Photo");
		option("Upload");
		waitScreen(TakePictureFormAlt.class);
		assertTrue(text(((TakePictureFormAlt) screen()).content.getItem(0)).startsWith("Silahkan mengunjungi web"));
		Phone.press(Phone.SOFT1);
		waitScreen(ChatScreen.class);
		System.setProperty("video.snapshot.encodings", "encoding=jpeg");
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void a_uploadThroughTheCameraComesBackCropped() throws Exception {
		select("My Photo");
		waitTitle("andi's Photo");
		assertEquals("[Total photo: 0]", rows().toString());
		option("Upload");
		takePicture(40); // the crop frame stretched to 220x240 (the screen's width less margins, the 320x240 picture's height)
		waitTitle("Upload Photo");
		cursor(home().getCurrentScreen().body, 1);
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("pantai");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		BuzzmeLoginTest.type("liburan");
		Phone.press(Phone.SOFT1);
		waitPhotos("1");
		waitTitle("andi's Photo");
		assertEquals("[Total photo: 1, pantai]", rows().toString());
		// 220x240 scaled to a height of 50 gives a width of 220*50/240 = 45.8, truncated to 45.
		assertEquals("thumbnail of the 220x240 crop", "45x50", size(BuzzmeHome.<Image> field(home().getCurrentScreen().body.getItem(1), "icon")));
	}

	@Test
	public void b_pagesOfFiveAndTheSlotLimit() throws Exception {
		// A second session as andi uploads five more, making six; the phone only sees them after
		// reopening My Photo.
		Peer phone2 = new Peer(ChatClient2.host, "andi", "rahasia");
		for (int i = 2; i <= 6; i++) {
			upload(phone2, "foto" + i);
		}
		Phone.press(Phone.SOFT2);
		select("My Photo");
		waitTitle("andi's Photo");
		// A page shows the header row plus five photos; Next shows the sixth.
		assertEquals("[Total photo: 6, pantai, foto2, foto3, foto4, foto5]", rows().toString());
		option("Next");
		await(() -> rows().toString().equals("[Total photo: 6, foto6]"));
		option("Previous");
		await(() -> rows().size() == 6);
		// With six photos, Upload is refused.
		option("Upload");
		waitScreen(AlertDialog.class);
		assertEquals("Slot photo kamu sudah habis", text(((AlertDialog) screen()).body.getItem(0)));
		Phone.press(Phone.SOFT1);
		waitScreen(ChatScreen.class);
	}

	@Test
	public void c_detailEditSetOnProfileAndDelete() throws Exception {
		cursor("pantai");
		option("Detail");
		await(() -> screen() == home() && rows().subList(0, 2).toString().equals("[pantai, liburan]"));
		assertEquals("the 220x240 crop fit in 200x200", "183x200", size(((TextLabel) home().getCurrentScreen().body.getItem(0)).icon));
		option("Edit");
		assertEquals("Edit Photo", title());
		cursor(home().getCurrentScreen().body, 1);
		Phone.press(Phone.FIRE);
		// Six RIGHT presses reach the end of "pantai", so the typed x makes "pantaix".
		for (int i = 0; i < 6; i++) {
			Phone.press(Phone.RIGHT);
		}
		BuzzmeLoginTest.type("x");
		Phone.press(Phone.SOFT1);
		await(() -> screen() == home() && rows().contains("pantaix"));
		cursor("pantaix");
		option("Set on Profile");
		waitScreen(AlertDialog.class);
		assertEquals("Your Photo has been set as preview in profile", text(((AlertDialog) screen()).body.getItem(0)));
		Phone.press(Phone.SOFT1);
		waitScreen(ChatScreen.class);
		option("Delete");
		waitPhotos("5");
		await(() -> screen() == home() && rows().get(0).equals("Total photo: 5"));
	}

	@Test
	public void d_anotherUsersPhotoShowsCostsPointsAndCanBeRated() throws Exception {
		upload(budi, "kucing");
		// These two RIGHT presses are undone by the two LEFT presses at the start of e.
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		option("Refresh");
		await(() -> rows().contains("budi"));
		cursor("budi");
		option("Photo");
		waitTitle("budi's Photo");
		cursor("kucing");
		// 80x120 scaled to a height of 50 gives 80*50/120 = 33.3, truncated to 33.
		assertEquals("33x50", size(BuzzmeHome.<Image> field(home().getCurrentScreen().body.getItem(rows().indexOf("kucing")), "icon")));
		option("Detail");
		waitScreen(AlertDialog.class);
		assertTrue(text(((AlertDialog) screen()).body.getItem(0)).contains("poin"));
		Phone.press(Phone.SOFT1);
		waitScreen(ChatScreen.class);
		// The first Detail was refused for lack of points; with 50 points the photo opens at its
		// full 80x120.
		Backend.setPoints("andi", 50);
		option("Detail");
		await(() -> screen() == home() && rows().contains("kucing"));
		assertEquals("80x120", size(((TextLabel) home().getCurrentScreen().body.getItem(0)).icon));
		Phone.press(Phone.SOFT1);
		waitScreen(AlertDialog.class);
		assertEquals("Photo Rating", ((AlertDialog) screen()).getTitle());
		// Three RIGHT presses take the rating from 1 to 4.
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		assertEquals("Rating: 4", text(field(((AlertDialog) screen()).body.getItem(0), "label")));
		Phone.press(Phone.SOFT1);
		await(() -> screen() == home() && rows().get(0).equals("Total photo: 1"));
	}

	@Test
	public void e_topUserListsTheBestRatedUsers() throws Exception {
		Phone.press(Phone.LEFT);
		Phone.press(Phone.LEFT);
		Phone.press(Phone.SOFT2);
		select("Dating");
		select("Top User");
		waitTitle("Top User");
		assertEquals("[budi]", rows().toString());
	}
}
