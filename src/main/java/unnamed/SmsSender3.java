/*
 * Thread that sends one text message, chosen by a type code, as soon as it is constructed. For
 * types 6 and 9 it builds the message from the owner's name and contact in AppData. On a
 * successful send it deletes the matching entry from the "pending" record store and shows a
 * confirmation dialog; on failure it shows an error dialog. Both dialogs get a new MainMenu2 as
 * returnScreen, because nothing else sets that field.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;

public final class SmsSender3 extends Thread {
    private String messageText;
    private String port;
    private boolean busy;
    private Screen2 returnScreen;

    static {
        CalraRel.classLoaded("oi");
    }

    public SmsSender3(final int type) {
        super();
        this.port = "9386";
        this.busy = false;
        // Any other type leaves the text null, so run ends at once without sending anything.
        switch (type) {
            default: {
                this.messageText = null;
                break;
            }
            case 6: {
                this.messageText = "REGISTRATION " + AppData.ownerName + " " + AppData.ownerContact;
                break;
            }
            case 9: {
                this.messageText = "REGMSISDN " + AppData.ownerName + " " + AppData.ownerContact;
                break;
            }
        }
        // The thread starts only after all the fields above are set, so run sees their values.
        this.start();
    }

    @Override
    public final void run() {
        if (this.messageText == null) {
            return;
        }
        // The port field is used as the whole destination of the sms URL, which serves both to
        // open the connection and as the message address.
        final String address = "sms://" + this.port;
        MessageConnection connection = null;
        if (this.returnScreen == null) {
            this.returnScreen = new MainMenu2();
        }
        try {
            final TextMessage message;
            (message = (TextMessage)(connection = (MessageConnection)Connector.open(address)).newMessage("text")).setAddress(address);
            message.setPayloadText(this.messageText);
            connection.send(message);
            // Remove the pending entry for this owner once the message has gone out
            try {
                // Failures in this cleanup are ignored, so a message that was sent is still
                // reported as sent.
                final RecordStore store;
                final RecordEnumeration records = (store = CalraRel.openRecordStore("pending", false, "oi")).enumerateRecords(null, null, false);
                int recordId = 0;
                String record = "";
                // Stops at the first record whose text equals the owner name; if none matches, the
                // loop ends on the last record.
                while (records.hasNextElement()) {
                    recordId = records.nextRecordId();
                    if ((record = new String(store.getRecord(recordId))).equals(AppData.ownerName)) {
                        break;
                    }
                }
                // Checking the text again skips deletion when the loop ran out without a match. A
                // recordId of 0 means the store was empty, because record ids start at 1.
                if (recordId != 0 && record.equals(AppData.ownerName)) {
                    store.deleteRecord(recordId);
                }
            }
            catch (Exception ignored) {}
        }
        catch (Exception ex) {
            com.dream.buzzme2.BuzzmeLegacy.showScreen(new Dialog("SMS Error", "SMS tidak terkirim, check pulsa kamu", this.returnScreen, 0));
            return;
        }
        finally {
            // Runs on both paths, so the connection is closed before either dialog is shown.
            if (connection != null) {
                try {
                    connection.close();
                }
                catch (IOException ignored) {}
            }
        }
        com.dream.buzzme2.BuzzmeLegacy.showScreen(new Dialog("SMS", "SMS terkirim.", this.returnScreen, 0));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oi");
    }

    public static void staticSuperCleaningRoutine() {}

}
