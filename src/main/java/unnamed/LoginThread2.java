/*
 * Opens the chat socket on a background thread from ChatClient's static host and port, and stores
 * the resulting XmppStream on the session. It then sets the stream's event dispatcher to report to
 * session.instance. Any exception while connecting shows a login error dialog that leads back to
 * the main menu.
 */
package unnamed;

import calrarel.CalraRel;

public final class LoginThread2 extends Thread {

    private final ChatClient session;

    static {
        CalraRel.classLoaded("dy");
    }

    public LoginThread2(ChatClient session) {
        this.session = session;
    }

    public final void run() {

        try {
            XmppStream s = session.connection = new XmppStream(new SocketStreamConnection(ChatClient.host, ChatClient.port));
            
            EventDispatcher d = s.session;
            d.listener = session.instance;
        } catch (Exception e) {
            // Display error
            com.dream.buzzme2.SplashMidlet.showScreen(new DialogBox("Login Error",
                    "Could not connect to server. Please check your internet connection, or signal strength.", new MainMenu()));
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dy");
    }

    public static void staticSuperCleaningRoutine() {}
}
