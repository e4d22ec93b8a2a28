/*
 * A Connection backed by a stream socket. The link is opened in the constructor, so a failure to
 * connect surfaces as an IOException from new. The two stream methods then hand out the streams of
 * that one socket.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;

public final class SocketConnection extends Connection {
private StreamConnection connection = null;

static {
CalraRel.classLoaded("bz");
}

public SocketConnection(String host, int port) throws IOException {
// The host string becomes the connection's name.
super(host);
StringBuffer url;
(url = new StringBuffer("socket://")).append(host);
url.append(":");
url.append(port);
connection = (StreamConnection)Connector.open(url.toString());
}

public final InputStream openInputStream() throws IOException {
return connection.openInputStream();
}

public final OutputStream openOutputStream() throws IOException {
return connection.openOutputStream();
}

public static void staticClinitSuperClone() {
CalraRel.classLoaded("bz");
}

public static void staticSuperCleaningRoutine() {
}
}
