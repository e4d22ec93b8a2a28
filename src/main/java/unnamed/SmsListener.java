/*
 * Reacts to incoming wireless messages by reading one message and showing its text in a dialog
 * whose next screen is a new MainScreen. Text messages use their payload text, and binary ones
 * their bytes decoded with the platform default charset. The static instance is cleared by
 * staticSuperCleaningRoutine.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.InterruptedIOException;
import java.util.Calendar;
import java.util.Date;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;

public final class SmsListener implements MessageListener
{
    public final synchronized void notifyIncomingMessage(MessageConnection messageconnection)
    {
        CalraRel.out.println("SMS Arrived");
        try
        {
            Message message;
            String s;
            // receive is called on the connection field, not on the notifying parameter, so
            // connection must be set before any message arrives.
            if((message = connection.receive()) instanceof BinaryMessage)
                s = new String(((BinaryMessage)message).getPayloadData());
            else
                s = ((TextMessage)message).getPayloadText();
            Date date = message.getTimestamp();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // If receiving or showing fails, only an InterruptedIOException is printed; any other
            // exception is dropped and no dialog appears.
            Buzzme.showScreen(new MessageDialog("BuzzMe got msg",s,new MainScreen(),0));
        }
        catch(InterruptedIOException interruptedioexception)
        {
            interruptedioexception.printStackTrace();
        }
        catch(Exception exception) { }
    }

    public static void staticClinitSuperClone()
    {
        calrarel.CalraRel.classLoaded("br");
    }

    public static void staticSuperCleaningRoutine()
    {
        instance = null;
    }

    public MessageConnection connection;
    public static SmsListener instance;

    static 
    {
        calrarel.CalraRel.classLoaded("br");
    }
}
