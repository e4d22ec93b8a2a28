/*
 * Named connection that opens a stream socket to a host and port as soon as it is constructed and
 * serves both streams from that one socket. The host string becomes the connection name.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;

public final class SocketConnection2 extends Connection2 
{
  private StreamConnection connection;

  static
  {
    CalraRel.classLoaded("ga");
  }

  public SocketConnection2(String host, int port) throws IOException 
  {
    super(host);
    this.connection = null;

    StringBuffer buffer = new StringBuffer();
    buffer.append("socket://");
    buffer.append(host);
    buffer.append(":");
    buffer.append(port);
    // Connector.open throws IOException if the socket cannot be opened, so a constructed instance
    // always holds an open connection.
    this.connection = ((StreamConnection)Connector.open(buffer.toString()));
  }

  public final InputStream openInput() throws IOException 
  {
    // Each call asks the same underlying connection for a new stream.
    return this.connection.openInputStream();
  }

  public final OutputStream openOutput() throws IOException 
  {
    return this.connection.openOutputStream();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ga");
  }

  public static void staticSuperCleaningRoutine() {}
}
