/*
 * Abstract source of an input and output stream pair, identified by a name that is fixed at
 * construction and read back with getName. Subclasses decide how the streams are opened and may
 * throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import calrarel.CalraRel;

public abstract class Transport {
    private String name;

    static {
        CalraRel.classLoaded("ok");
    }

    public abstract InputStream openInputStream() throws IOException;

    public abstract OutputStream openOutputStream() throws IOException;

    public Transport(final String name) {
        super();
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ok");
    }

    public static void staticSuperCleaningRoutine() {}

}
