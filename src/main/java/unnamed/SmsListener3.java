/*
 * Receives incoming SMS through the Wireless Messaging API and shows each one in a dialog that
 * returns to a new main menu. notifyIncomingMessage reads one message from the connection field.
 * It takes the text payload, or decodes a binary payload with the platform default charset, before
 * showing it. Because the method is synchronized, notifications are handled one at a time.
 * staticSuperCleaningRoutine clears the static instance.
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

import com.dream.buzzme2.BuzzmeLegacy;

import calrarel.CalraRel;

public final class SmsListener3 implements MessageListener {

 /**
  * notifyIncomingMessage receives from this field, so it must be set before notifications arrive.
  */
 public MessageConnection connection;

 public static SmsListener3 instance;

 public final synchronized void notifyIncomingMessage (MessageConnection conn) {
        CalraRel.out.println("SMS Arrived");
        try {
            Message message = connection.receive();
            String message_string;
            if (message instanceof BinaryMessage) {
                message_string = new String(((BinaryMessage) message).getPayloadData());
            } else {
                // Any message that is not binary is treated as a TextMessage.
                message_string = ((TextMessage) message).getPayloadText();
            }
            Date date = message.getTimestamp();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Dialog dbi = new Dialog("i-room got msg",message_string,new MainMenu2() , 0);
            BuzzmeLegacy.showScreen(dbi);
        } catch (InterruptedIOException iioe) {
            iioe.printStackTrace();
        } catch (Exception e) {
        }
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oc");
    }

    
    static {

        CalraRel.classLoaded("oc");
            }
        }
