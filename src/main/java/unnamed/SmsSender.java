/*
 * Sends one text message on its own thread, then shows a dialog that reports success or failure
 * and returns to a chosen screen. Both constructors call start() as their last step, so every
 * field is set before run reads it. The hint constructor builds a keyword command from
 * AccountStore's two fields. The other constructor takes any text, address and return screen.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;

public final class SmsSender extends Thread {
    private String message;
    private String address;
    private boolean busy;
    /**
     * Screen the result dialog returns to. If it is null, run creates a MainScreen for it.
     */
    private BaseComponent returnScreen;
    private String successText;

    static {
        CalraRel.classLoaded("bx");
    }

    public SmsSender(int hint) {
        busy = false;
        address = "5555";
        // Hints 6, 1 and 5 choose the REG, EXP and POINT keywords. Each message has the form
        // keyword, accountId, space, accountName. Any other hint leaves message null, so the
        // thread ends at once without sending.
        if (hint == 6) {
            message = (new StringBuffer()).append("BUZZME REG ")
                    .append(AccountStore.accountId)
                    .append(" ")
                    .append(AccountStore.accountName)
                    .toString();
            successText = "Pengiriman SMS berhasil. Registrasi sedang diproses. Silahkan menunggu sms konfirmasi";
        } else if (hint == 1) {
            message = (new StringBuffer()).append("BUZZME EXP ")
                    .append(AccountStore.accountId)
                    .append(" ")
                    .append(AccountStore.accountName)
                    .toString();
            successText = "Pengiriman SMS berhasil. Perpanjang expired date sedang diproses. Silahkan menunggu sms konfirmasi";
        } else if (hint == 5) {
            message = (new StringBuffer()).append("BUZZME POINT ")
                    .append(AccountStore.accountId)
                    .append(" ")
                    .append(AccountStore.accountName)
                    .toString();
            successText = "Pengiriman SMS berhasil. Tambah poin sedang diproses. Silahkan menunggu sms konfirmasi";
        }
        start();
    }

    public SmsSender(String message, String address, String successText, BaseComponent returnScreen) {
        busy = false;
        this.message = message;
        this.address = address;
        this.successText = successText;
        this.returnScreen = returnScreen;
        start();
    }

    public final void run() {
        // A null message means there is nothing to send, and no dialog is shown.
        if (message == null) {
            return;
        }
        StringBuffer urlBuilder = new StringBuffer();
        urlBuilder.append("sms://");
        urlBuilder.append(address);
        String url = urlBuilder.toString();
        MessageConnection connection = null;
        if (returnScreen == null) {
            // The fallback screen is made before sending, so both outcomes have a screen to return
            // to.
            returnScreen = new MainScreen();
        }
        try {
            connection = (MessageConnection) Connector.open(url);
            TextMessage textMessage = (TextMessage) connection.newMessage("text");
            textMessage.setAddress(url);
            textMessage.setPayloadText(message);
            connection.send(textMessage);
        } catch (Exception e) {
            MessageDialog errorDialog = new MessageDialog("SMS Error", "SMS tidak terkirim, check pulsa kamu", returnScreen, 0);
            Buzzme.showScreen(errorDialog);
            return;
        }
        Buzzme.showScreen(new MessageDialog("SMS", successText, returnScreen, 0));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
