package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeLegacyUi.*;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.ImageLabelItem2;
import unnamed.TextItem3;
import unnamed.XmppClient2;

/** i-room My Photo: upload through camera, zoom out and in, and crop (it comes back cropped and scaled), detail, edit, set default, the album limit, delete; another user's photo and profile picture shown (50 points each), rated. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeLegacyPhotoTest {
	static Peer budi;

	@BeforeClass
	public static void startPhone() throws Exception {
		System.setProperty("video.snapshot.encodings", "encoding=jpeg");
		start();
		Backend.register("budi", "rahasia", 0);
		login("sinta");
		budi = new Peer(XmppClient2.serverHost, "budi", "rahasia");
		row("My Photo");
		Phone.press(Phone.FIRE);
		shows("sinta's Photo");
	}

	@AfterClass
	public static void closePeer() throws Exception {
		budi.close();
	}

	/** Uploads a photo to the stand-in as the peer's user, as the phone's upload does: 120x120, cropped to 100x60. */
	static void upload(Peer peer, String title) throws Exception {
		peer.send("<iq type=\"get\" id=\"" + title + "\" to=\"profile." + peer.host + "\"><query xmlns=\"tykom:iq:photo:upload\"><title>" + title
				+ "</title><desc>-</desc><image x=\"10\" y=\"20\" w=\"100\" h=\"60\">" + jpeg() + "</image></query></iq>");
		assertTrue(peer.await("id=\"" + title + "\"", 5000));
	}

	@Test
	public void a_uploadThroughCamera() throws Exception {
		assertEquals("sinta's Photo|Total photo: 0", rows());
		option("Upload");
		takePicture("Zoom Out", "Zoom In"); // zoomed out and back: the crop is of the picture as taken
		shows("Upload Photo");
		Phone.press(Phone.DOWN);
		type("pantai");
		Phone.press(Phone.FIRE);
		Phone.press(Phone.DOWN);
		type("sore");
		Phone.press(Phone.FIRE);
		Phone.press(Phone.SOFT1);
		Phone.waitFor(() -> rows().equals("sinta's Photo|Total photo: 1|pantai"), 5000);
		assertEquals("sinta's Photo|Total photo: 1|pantai", rows());
		assertEquals("1", account("sinta", "photos"));
		// the camera's 320x240 picture, cropped to the crop screen's 120x120 square, comes back scaled to fit 50x50
		picture(50, 50, thumbnail("pantai"));
	}

	@Test
	public void b_detailAndEdit() throws Exception {
		row("pantai");
		option("Detail");
		assertTrue(Phone.waitFor(() -> rows().equals("sinta's Photo|pantai|sore|InfoLine"), 5000));
		picture(120, 120, shown()); // the crop, within 200x200
		option("Edit");
		shows("Edit Photo");
		Phone.press(Phone.DOWN);
		type("ku");
		Phone.press(Phone.FIRE);
		Phone.press(Phone.SOFT1);
		Phone.waitFor(() -> rows().equals("sinta's Photo|Total photo: 1|pantaiku"), 5000);
		assertEquals("sinta's Photo|Total photo: 1|pantaiku", rows());
	}

	@Test
	public void c_setOnProfile() throws Exception {
		row("pantaiku");
		option("Set on Profile");
		alert("Photo: Your Photo has been set as preview in profile");
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void d_albumLimitFromLogin() throws Exception {
		Peer me = new Peer(XmppClient2.serverHost, "sinta", "rahasia");
		for (int i = 2; i <= 5; i++) {
			upload(me, "foto" + i);
		}
		me.close();
		Phone.press(Phone.SOFT2);
		row("My Photo");
		Phone.press(Phone.FIRE);
		assertTrue(Phone.waitFor(() -> rows().startsWith("sinta's Photo|Total photo: 5|"), 5000));
		option("Upload");
		alert("Photo: Slot photo kamu sudah habis");
		Phone.press(Phone.SOFT1);
	}

	@Test
	public void e_delete() throws Exception {
		row("pantaiku");
		option("Delete");
		assertTrue(Phone.waitFor(() -> rows().startsWith("sinta's Photo|Total photo: 4|"), 5000));
		assertTrue(!rows().contains("pantaiku"));
		assertEquals("4", account("sinta", "photos"));
	}

	@Test
	public void f_rateAnotherUsersPhoto() throws Exception {
		upload(budi, "gunung");
		Phone.press(Phone.SOFT2);
		row("Hot Info");
		Phone.press(Phone.FIRE);
		row("New Member");
		Phone.press(Phone.FIRE);
		shows("New Member");
		row("budi");
		Backend.setPoints("sinta", 50);
		option("Profile");
		shows("budi's Profile");
		assertEquals("total photo = [1]", text(form().body.getItem(0)));
		picture(50, 30, shown()); // the profile picture: budi's photo's thumbnail
		option("Photo");
		assertTrue(Phone.waitFor(() -> rows().equals("budi's Photo|Total photo: 1|gunung"), 5000));
		picture(50, 30, thumbnail("gunung"));
		row("gunung");
		option("Detail");
		assertTrue(alert().startsWith("Error: Poin kamu tidak cukup."));
		Phone.press(Phone.SOFT1);
		Backend.setPoints("sinta", 50);
		option("Detail");
		assertTrue(Phone.waitFor(() -> rows().equals("budi's Photo|gunung|-|InfoLine"), 5000));
		picture(100, 60, shown());
		Phone.press(Phone.SOFT1);
		assertTrue(alert().startsWith("Photo Rating"));
		Phone.tap(120, 5); // a tap is no Right key
		assertEquals(1, ((unnamed.RatingItem3) ((unnamed.DialogScreen) screen()).list.getItem(0)).rating);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.SOFT1);
		assertTrue(Phone.waitFor(() -> rows().equals("budi's Photo|Total photo: 1|gunung"), 5000));
		Phone.press(Phone.SOFT2);
		row("Dating");
		Phone.press(Phone.FIRE);
		row("Top User");
		Phone.press(Phone.FIRE);
		shows("Top User");
		assertEquals("Top User|budi", rows());
	}

	/** The picture of the current form's first row (a photo's detail, a profile). */
	static Image shown() {
		return ((TextItem3) form().body.getItem(0)).icon;
	}

	/** The thumbnail of the photo list's row with this title. */
	static Image thumbnail(String title) throws Exception {
		for (int i = 0; i < form().body.getItemCount(); i++) {
			if (form().body.getItem(i) instanceof ImageLabelItem2 && title.equals(((ImageLabelItem2) form().body.getItem(i)).getText())) {
				return (Image) get(ImageLabelItem2.class, "icon", form().body.getItem(i));
			}
		}
		throw new AssertionError(rows());
	}

	/** A picture decoded from what the server sent (not the list's drawn crossed-box placeholder) of this size. */
	static void picture(int width, int height, Image image) {
		assertNotNull(image);
		assertFalse(image.isMutable());
		assertEquals(width + "x" + height, image.getWidth() + "x" + image.getHeight());
	}
}
