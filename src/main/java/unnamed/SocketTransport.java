package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;

public final class SocketTransport extends Transport {
    private StreamConnection connection;

    static {
        CalraRel.classLoaded("ol");
    }

    @Override
    public final InputStream openInputStream() throws IOException {
        return this.connection.openInputStream();
    }

    @Override
    public final OutputStream openOutputStream() throws IOException {
        return this.connection.openOutputStream();
    }

    public SocketTransport(final String host, final int port) throws IOException {
        super(host);
        this.connection = null;
        final StringBuffer sb = new StringBuffer("socket://");
        sb.append(host);
        sb.append(":");
        sb.append(port);
        // An IOException from opening the connection passes to the caller, so construction does
        // not complete without an open connection.
        this.connection = (StreamConnection)Connector.open(sb.toString());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ol");
    }

    public static void staticSuperCleaningRoutine() {}

}
