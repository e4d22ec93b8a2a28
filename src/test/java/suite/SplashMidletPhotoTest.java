package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.SplashMidletHomeUi.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** HotChat's My Photo: upload through the camera and crop (the pictures come back cropped and scaled; also after zooming out and in), list, preview, edit, set as profile photo, delete, the photo limit; another user's photo shown and rated (costs points). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SplashMidletPhotoTest {
	/**
	 * bo is the other user; peer is a connection logged in as bo.
	 */
	static String me, bo;
	static Peer peer;

	@BeforeClass
	public static void start() throws Exception {
		// Set before the app starts, so the camera's snapshots are JPEG.
		System.setProperty("video.snapshot.encodings", "encoding=jpeg");
		// bo is registered and connected before ani logs in, so bo appears on ani's online tab
		// (used in d).
		bo = user("bo", 0);
		peer = new Peer(HOST, bo, "secret1");
		me = login("ani", 1);
	}

	static void myPhotos() {
		tab(0);
		select("My Photo");
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void a0_zoomedOutAndBackInTheCropIsStill120x120() throws Exception {
		myPhotos();
		waitTitle(me + "'s Photo (0)");
		command("Upload");
		takePicture("Zoom Out", "Zoom In");
		waitTitle("Upload Photo");
		Phone.press(Phone.DOWN);
		type("zoom");
		Phone.press(Phone.SOFT2);
		waitTitle(me + "'s Photo (1)");
		command("View");
		waitTitle(me + "'s Photo");
		String shown = picture(form().items.getItem(0));
		Phone.press(Phone.SOFT2);
		myPhotos();
		waitTitle(me + "'s Photo (1)");
		command("Delete Photo");
		waitTitle(me + "'s Photo (0)");
		Phone.press(Phone.SOFT2);
		// Asserted only after the delete, so a failure leaves no photo behind for a_.
		assertEquals("120x120", shown); // the crop, as without zooming
	}

	@Test
	public void a_uploadThroughCameraAndCrop() throws Exception {
		myPhotos();
		waitTitle(me + "'s Photo (0)");
		command("Upload");
		takePicture();
		waitTitle("Upload Photo");
		Phone.press(Phone.DOWN);
		type("pantai");
		Phone.press(Phone.SOFT2);
		waitTitle(me + "'s Photo (1)");
		assertEquals("[pantai]", rows().toString());
		// the crop indicator's 120x120 of the camera's 320x240, scaled to fit the 50x50 thumbnail
		assertEquals("50x50", picture(form().items.getItem(0)));
	}

	@Test
	public void b_previewEditSetAsProfilePhotoDelete() throws Exception {
		// Continues on the photo list a_ left open.
		command("View");
		waitTitle(me + "'s Photo");
		assertEquals("pantai", rows().get(0));
		assertEquals("120x120", picture(form().items.getItem(0))); // the crop, within 200x200
		command("Edit");
		waitTitle("Edit Photo");
		Phone.press(Phone.CLEAR);
		type("laut");
		Phone.press(Phone.SOFT1);
		waitTitle(me + "'s Photo (1)");
		assertEquals("[laut]", rows().toString());
		command("Set as Preview");
		waitTitle("Photo");
		assertEquals("[Your Photo has been set as preview in profile]", rows().toString());
		Phone.press(Phone.SOFT2);
		command("Delete Photo");
		waitTitle(me + "'s Photo (0)");
	}

	static void upload(Peer as, String title) throws Exception {
		// The crop x=0, y=25, w=300, h=150 is the middle band of the 300x200 picture. That gives
		// 50x25 in the list (1/6) and 200x100 in the view (2/3).
		as.send("<iq type=\"get\" id=\"u\" to=\"profile." + HOST + "\"><query xmlns=\"tykom:iq:photo:upload\"><title>" + title
				+ "</title><desc/><image x=\"0\" y=\"25\" w=\"300\" h=\"150\">" + jpeg() + "</image></query></iq>");
	}

	@Test
	public void c_uploadRefusedPastThePhotoLimit() throws Exception {
		// A second connection as ani fills the photo slots directly. waitAccount confirms all 5
		// arrived before the app looks.
		Peer same = new Peer(HOST, me, "secret1");
		for (int i = 0; i < 5; i++) {
			upload(same, "foto" + i);
		}
		waitAccount(me, "photos", "5");
		same.close();
		// The list still shows the old count, so it is left and opened again to read "(5)".
		Phone.press(Phone.SOFT2);
		myPhotos();
		waitTitle(me + "'s Photo (5)");
		command("Upload");
		waitTitle("Photo");
		assertEquals("[Slot photo kamu sudah habis]", rows().toString());
		Phone.press(Phone.SOFT2);
		Phone.press(Phone.SOFT2);
	}

	@Test
	public void d_rateAnotherUsersPhotoCostsPoints() throws Exception {
		upload(peer, "gunung");
		// Waits for the reply to the upload's id "u" before ani looks for the photo.
		assertTrue(peer.await("id=\"u\"", 5000));
		tab(2);
		select(bo);
		command("Photo");
		waitTitle(bo + "'s Photo (1)");
		// the other user's 300x150 crop of a 300x200 picture: 50x25 in the list, 200x100 in the view
		assertEquals("50x25", picture(form().items.getItem(0)));
		command("View");
		waitTitle("Error");
		assertEquals("[Poin kamu tidak cukup. Melihat photo butuh 50 poin, poin kamu 0.]", rows().toString());
		Phone.press(Phone.SOFT2);
		// 50 points is exactly the cost the error names.
		Backend.setPoints(me, 50);
		command("View");
		waitTitle(bo + "'s Photo");
		assertEquals("gunung", rows().get(0));
		assertEquals("200x100", picture(form().items.getItem(0)));
		Phone.press(Phone.SOFT1);
		waitTitle("Photo Rating");
		Phone.press(Phone.FIRE);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.SOFT1);
		waitTitle(bo + "'s Photo (1)");
		Phone.press(Phone.SOFT2);
		tab(0);
		select("Dating");
		Phone.press(Phone.SOFT1);
		select("Top User");
		Phone.press(Phone.SOFT1);
		waitTitle("Top User");
		assertTrue(rows().contains(bo + " online"));
	}
}
