/*
 * Opens a socket connection to XmppClient2's configured host and port on a background thread. It
 * stores the new connection on the given client and sends the connection listener's events to
 * XmppClient2.instance. Any exception during either step shows a "Login Error" dialog that leads
 * to a new main menu.
 */
package unnamed;

import com.dream.buzzme2.BuzzmeLegacy;
import calrarel.CalraRel;

public final class LoginThread4 extends Thread {
    private final XmppClient2 screen;

    static {
        CalraRel.classLoaded( "pr" );
    }

    public LoginThread4( XmppClient2 s ) {
        screen = s;
    }

    public final void run() {
        try {
            screen.connection = new XmppConnection3( new SocketTransport( XmppClient2.serverHost, XmppClient2.serverPort ) );
            screen.connection.listener.listener = XmppClient2.instance;
        }
        catch( Exception ex ) {
            BuzzmeLegacy.showScreen( new Dialog( "Login Error",
                    "Could not connect to server. Please check your internet connection, or signal strength.", new MainMenu2() ) );
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded( "pr" );
    }

    public static void staticSuperCleaningRoutine() {}
}
