package calrarel;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;

import calrarel.misc.PublicKeys;

/**
 * Runtime calls that the suite's classes make in place of some MIDP calls.
 */
public class CalraRel {

	public static PrintStream out = System.out;

	/** The names classLoaded reported, and those cleaned when a MIDlet was destroyed. */
	private static final Vector loaded = new Vector(), cleaned = new Vector();

	/** Cleans the classes once the thread that destroyed the MIDlet is done with its event. */
	private static Thread cleaner;

	public static void classLoaded(String name) {
		if (!loaded.contains(name)) {
			loaded.addElement(name);
		}
	}

	/** Before a MIDlet's constructor: sets up again the classes cleaned when a MIDlet was destroyed in this JVM. */
	static void midletStarting() {
		MicroEmulator emulator = MIDletBridge.getMicroEmulator();
		if (!(emulator instanceof DestroyListener)) {
			MIDletBridge.setMicroEmulator(new DestroyListener(emulator));
		}
		if (cleaner != null) {
			try {
				cleaner.join();
			} catch (InterruptedException e) {
			}
		}
		for (int i = 0; i < cleaned.size(); i++) {
			ClassManager.reinitClass((String) cleaned.elementAt(i));
		}
		cleaned.removeAllElements();
	}

	/** After a MIDlet is destroyed: cleans every class that reported its name. */
	static void midletDestroyed() {
		while (!loaded.isEmpty()) {
			String name = (String) loaded.elementAt(0);
			loaded.removeElementAt(0);
			ClassManager.cleanClass(name);
			cleaned.addElement(name);
		}
	}

	/** The emulator, which also tells CalraRel when a MIDlet is destroyed. */
	static class DestroyListener implements MicroEmulator {

		private final MicroEmulator emulator;

		DestroyListener(MicroEmulator emulator) {
			this.emulator = emulator;
		}

		public void notifyDestroyed(MIDletContext context) {
			emulator.notifyDestroyed(context);
			final Thread caller = Thread.currentThread();
			cleaner = new Thread() {
				public void run() {
					try {
						caller.join(1000);
					} catch (InterruptedException e) {
					}
					midletDestroyed();
				}
			};
			cleaner.start();
		}

		public RecordStoreManager getRecordStoreManager() {
			return emulator.getRecordStoreManager();
		}

		public Launcher getLauncher() {
			return emulator.getLauncher();
		}

		public String getAppProperty(String key) {
			return emulator.getAppProperty(key);
		}

		public InputStream getResourceAsStream(String name) {
			return emulator.getResourceAsStream(name);
		}

		public void destroyMIDletContext(MIDletContext context) {
			emulator.destroyMIDletContext(context);
		}

		public int checkPermission(String permission) {
			return emulator.checkPermission(permission);
		}

		public boolean platformRequest(String url) {
			return emulator.platformRequest(url);
		}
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
