/*
 * Off the UI thread, opens an XmppConnection over a socket to ChatClient2's host and port and
 * stores it on the owner; any exception shows a login error dialog that leads back to MainScreen.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

/**
 * Connects to the chat server.
 */
final class LoginThread extends Thread {
    private final ChatClient2 owner;

    public LoginThread(final ChatClient2 owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            owner.connection = new XmppConnection(new SocketConnection(ChatClient2.host, ChatClient2.port));
            // Runs only if the connection was built; a failure here also falls into the error
            // dialog.
            owner.connection.state.listener = ChatClient2.instance;
        } catch (Exception e) {
            Buzzme.showScreen(new MessageDialog("Login Error", "Could not connect to server. " +
            		"Please check your internet connection, or signal strength."
                    , new MainScreen()));
        }
    }
}
