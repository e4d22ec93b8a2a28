/*
 * Stand-in for MicroEmulator 2.0.4's Manager, which returns null for capture://video: the same members and audio
 * players, plus the phone's camera (standin.camera.CameraPlayer) for capture://video.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import org.microemu.MIDletBridge;
import org.microemu.midp.media.audio.PCTone;

public final class Manager {

	public static final String TONE_DEVICE_LOCATOR = "device://tone";

	private static final PCTone pcTone = new PCTone();

	public static String[] getSupportedContentTypes(String protocol) {
		return new String[0];
	}

	public static String[] getSupportedProtocols(String contentType) {
		return new String[0];
	}

	public static Player createPlayer(String locator) throws IOException, MediaException {
		if (locator == null || !locator.startsWith("capture://video")) {
			return null;
		}
		Player camera;
		try {
			// by name: stubs/java/javax is compiled without the standin classes in some builds
			camera = (Player) Class.forName("standin.camera.CameraPlayer").newInstance();
		} catch (Exception e) {
			throw new MediaException(e.toString());
		}
		MIDletBridge.addMediaPlayer(camera);
		return camera;
	}

	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
		if (type.equals("audio/x-wav") || type.equals("audio/basic") || type.equals("audio/mpeg")) {
			SampledAudioPlayer audPlayer = new SampledAudioPlayer();
			audPlayer.open(stream, type);
			MIDletBridge.addMediaPlayer(audPlayer);
			return audPlayer;
		} else if (type.equals("audio/midi")) {
			MidiAudioPlayer midiPlayer = new MidiAudioPlayer();
			midiPlayer.open(stream, type);
			MIDletBridge.addMediaPlayer(midiPlayer);
			return midiPlayer;
		}
		return null;
	}

	public static synchronized void playTone(int frequency, int time, int volume) throws MediaException {
		pcTone.play(frequency, time, volume);
	}
}
