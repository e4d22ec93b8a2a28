/*
 * Sends one text SMS on its own thread and then shows a ConfirmDialog with either the success text
 * or an error; the dialog returns to the given screen or to a new MainMenuScreen. The int
 * constructor picks a preset command for channel 6, 1 or 5, built from AppConfig's nickname and
 * password. The other constructor takes the payload, port, text and return screen directly. Both
 * constructors start the thread as their last step, so every field is set before run reads it.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import com.dream.buzzme2.BuzzmeSecondary;
import calrarel.CalraRel;

public final class SmsSender2
extends Thread {
    private String port;
    private String payload;
    private boolean sent;
    private Screen listener;
    private String confirmText;

    static {
        CalraRel.classLoaded("fy");
    }

    /**
     * Any channel other than 6, 1 or 5 leaves the payload null, and run then returns without
     * sending or showing anything.
     */
    public SmsSender2(int channel) {
        this.port = "5555";
        this.sent = false;
        if (channel == 6) {
            // For example, nickname joe and password abc append " joe abc" after the command word.
            this.payload = new StringBuffer().append("BUZZME REG ").append(AppConfig.nickname).append(" ").append(AppConfig.password).toString();
            this.confirmText = "Pengiriman SMS berhasil. Registrasi sedang diproses. Silahkan menunggu sms konfirmasi";
        } else if (channel == 1) {
            this.payload = new StringBuffer().append("BUZZME EXP ").append(AppConfig.nickname).append(" ").append(AppConfig.password).toString();
            this.confirmText = "Pengiriman SMS berhasil. Perpanjang expired date sedang diproses. Silahkan menunggu sms konfirmasi";
        } else if (channel == 5) {
            this.payload = new StringBuffer().append("BUZZME POINT ").append(AppConfig.nickname).append(" ").append(AppConfig.password).toString();
            this.confirmText = "Pengiriman SMS berhasil. Tambah poin sedang diproses. Silahkan menunggu sms konfirmasi";
        }
        this.start();
    }

    public SmsSender2(String payload, String port, String confirmText, Screen listener) {
        // This default port is overwritten two lines below by the port argument.
        this.port = "5555";
        this.sent = false;
        this.payload = payload;
        this.port = port;
        this.confirmText = confirmText;
        this.listener = listener;
        this.start();
    }

    public final void run() {
        if (this.payload == null) {
            return;
        }
        String address = new StringBuffer().append("sms://").append(this.port).toString();
        MessageConnection messageConnection = null;
        if (this.listener == null) {
            // With no return screen given, both dialogs lead to a new MainMenuScreen.
            this.listener = new MainMenuScreen();
        }
        try {
            messageConnection = (MessageConnection)Connector.open(address);
            TextMessage textMessage = (TextMessage)messageConnection.newMessage("text");
            textMessage.setAddress(address);
            textMessage.setPayloadText(this.payload);
            messageConnection.send(textMessage);
        }
        catch (Exception e) {
            // Any exception from open, newMessage or send shows this error dialog instead of the
            // success one.
            BuzzmeSecondary.showScreen(new ConfirmDialog("SMS Error", "SMS tidak terkirim, check pulsa kamu", this.listener, 0));
            return;
        }
        BuzzmeSecondary.showScreen(new ConfirmDialog("SMS", this.confirmText, this.listener, 0));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
