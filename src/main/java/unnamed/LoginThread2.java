package unnamed;

import calrarel.CalraRel;

final class LoginThread2 extends Thread {

    private final ChatSession session;

    static {
        CalraRel.classLoaded("dy");
    }

    public LoginThread2(ChatSession session) {
        this.session = session;
    }

    public final void run() {

        try {
            XmppStream s = session.connection = new XmppStream(new SocketStreamConnection(session.HOST, session.PORT));
            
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
