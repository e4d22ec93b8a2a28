/*
 * Receives incoming SMS on its MessageConnection and shows each message's text in a ConfirmDialog
 * that leads to a new MainMenuScreen. Binary payloads are turned into a String with the platform
 * default charset. An interrupted read prints its stack trace, and any other exception ends the
 * call quietly.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.Calendar;
import java.util.Date;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import com.dream.buzzme2.BuzzmeSecondary;
import calrarel.CalraRel;

public final class SmsListener2
implements MessageListener {
    public MessageConnection connection;
    public static SmsListener2 instance;

    static {
        CalraRel.classLoaded("fs");
    }

    /**
     * Synchronized, so only one notification reads from the connection at a time. It reads from
     * the connection field, not from the connection passed in.
     */
    public final synchronized void notifyIncomingMessage(MessageConnection messageConnection) {
        CalraRel.out.println("SMS Arrived");
        try {
            Message message;
            // A message that is neither a BinaryMessage nor a TextMessage fails the cast and ends
            // in the generic catch.
            String text = (message = this.connection.receive()) instanceof BinaryMessage ? new String(((BinaryMessage)message).getPayloadData()) : ((TextMessage)message).getPayloadText();
            Date date = message.getTimestamp();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            BuzzmeSecondary.showScreen(new ConfirmDialog("BuzzMe got msg", text, new MainMenuScreen(), 0));
            return;
        }
        catch (InterruptedIOException interruptedIOException) {
            interruptedIOException.printStackTrace();
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fs");
    }

    public static void staticSuperCleaningRoutine() {
        // Drops the static instance reference.
        instance = null;
    }
}
