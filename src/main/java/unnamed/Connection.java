/*
 * A named, abstract source of paired input and output streams. Subclasses decide how the streams
 * are opened, and the name is fixed at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import calrarel.CalraRel;

public abstract class Connection {
    private String name;

    static {
        CalraRel.classLoaded("by");
    }

    public Connection(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Each call may throw IOException, so callers must handle a link that fails to open.
     */
    public abstract InputStream openInputStream() throws IOException;

    public abstract OutputStream openOutputStream() throws IOException;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("by");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
