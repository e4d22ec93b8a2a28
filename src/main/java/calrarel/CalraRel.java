package calrarel;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.misc.PublicKeys;

/**
 * Runtime calls that the suite's classes make in place of some MIDP calls.
 */
public class CalraRel {

	public static PrintStream out = System.out;

	public static void classLoaded(String name) {
	}

	public static Image createImage(String path, String caller) throws IOException {
		return Image.createImage(path);
	}

	public static InputStream getResourceAsStream(Class c, String path, String caller) {
		return c.getResourceAsStream(path);
	}

	public static RecordStore openRecordStore(String name, boolean create, String caller)
			throws RecordStoreException {
		return RecordStore.openRecordStore(name, create);
	}

	/** Returns true when the command was handled here; the suite handles every command itself. */
	public static boolean previewCommandAction(CommandListener listener, Command command, Displayable displayable) {
		return false;
	}

	public static void globalKeyPressed(PublicKeys canvas, int keyCode) {
		canvas.__keyPressed(keyCode);
	}

	public static void globalKeyRepeated(PublicKeys canvas, int keyCode) {
		canvas.__keyRepeated(keyCode);
	}

	public static void globalKeyReleased(PublicKeys canvas, int keyCode) {
		canvas.__keyReleased(keyCode);
	}
}
