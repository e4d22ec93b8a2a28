package unnamed;

import com.dream.buzzme2.BuzzmeSecondary;

import calrarel.CalraRel;

/**
 * LoginThread3 - background thread that creates the socket
 * connection for the XMPP client.
 */
public final class LoginThread3 extends Thread 
{

    private final XmppClient session;  // back-reference to XmppClient

    static 
    {
        CalraRel.classLoaded("hg");
    }

    /**
     * Constructor - stores reference to the owning XmppClient.
     */
    public LoginThread3(XmppClient xmppClient) 
    {
        this.session = xmppClient;
    }

    /**
     * run() - creates SocketConnection2 and XmppConnection2,
     * then links XmppClient as the listener of the connection state.
     */
    public final void run() 
    {
        // Runs on its own thread so the connect attempt does not hold up the UI.
        try {
            // Open TCP connection to XMPP server
            session.connection = new XmppConnection2(new SocketConnection2(XmppClient.HOST, XmppClient.PORT));

            // Wire up the state's listener -> XmppClient
            session.connection.state.listener = XmppClient.instance;

        } catch (Exception e) {
            // Connection failed - show error dialog
            BuzzmeSecondary.showScreen(
                    new ConfirmDialog("Login Error",
                    "Could not connect to server. Please check your internet connection, or signal strength.",
                    new MainMenuScreen()));
        }
    }

    public static void staticClinitSuperClone() 
    {
        CalraRel.classLoaded("hg");
    }

    public static void staticSuperCleaningRoutine() 
    {
    }
}
