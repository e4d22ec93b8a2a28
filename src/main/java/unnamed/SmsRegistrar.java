/*
 * Sends a registration text message on its own thread, then shows a result DialogBox leading to
 * MainMenu. The message is a command word followed by Settings.nickname, Settings.password and a
 * fixed trailing word, separated by single spaces.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import com.dream.buzzme2.SplashMidlet;

import calrarel.CalraRel;

public final class SmsRegistrar extends Thread {

	SmsRegistrar(DialogBox dialog) {
	}

	public final void run() {
		MessageConnection connection = null;
		try {
			connection = (MessageConnection) Connector.open("sms://838");
			TextMessage textmessage;
			(textmessage = (TextMessage) connection.newMessage("text")).setAddress("sms://838");
			textmessage.setPayloadText(new StringBuffer().append("hotchatreg ").append(Settings.nickname).append(" ").append(Settings.password).append(" basic").toString());
			connection.send(textmessage);
			// The success dialog appears once send returns; an IOException from opening or sending
			// instead shows the manual registration instructions.
			SplashMidlet.showScreen(new DialogBox("Success", "Registrasi berhasil. Silahkan menunggu sms balasan.", new MainMenu()));
		} catch (IOException x) {
			SplashMidlet.showScreen(new DialogBox("Error", "Tidak bisa mengirim sms. Untuk melengkapi data registrasi kamu. Ketik: hotchatreg [spasi] nickname [spasi] password, kirim ke 838", new MainMenu()));
		} finally {
			// The connection is closed in finally whichever path was taken, and a close failure is
			// ignored.
			if (connection != null) {
				try {
					connection.close();
				} catch (IOException ignore) {
				}
			}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ma");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("ma");
	}
}
