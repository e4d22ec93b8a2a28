/*
 * Opens a socket stream connection to a host and port when constructed, and hands out its input
 * and output streams on request; the host also goes to NamedStreamSource.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;

public final class SocketStreamConnection extends NamedStreamSource {
   private StreamConnection connection = null;

   public SocketStreamConnection(String host, int port) throws IOException {
      super(host);
      StringBuffer url = new StringBuffer("socket://");
      url.append(host);
      url.append(":");
      url.append(port);
      this.connection = (StreamConnection)Connector.open(url.toString());
   }

   public final InputStream openInput() throws IOException {
      return this.connection.openInputStream();
   }

   public final OutputStream openOutput() throws IOException {
      return this.connection.openOutputStream();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("kv");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("kv");
   }
}
