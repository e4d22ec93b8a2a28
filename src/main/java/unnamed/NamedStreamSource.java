/*
 * Abstract named stream source: the name is fixed at construction, and subclasses supply openInput
 * and openOutput, either of which may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import calrarel.CalraRel;

public abstract class NamedStreamSource {

	private String name;

	static {
		CalraRel.classLoaded("kt");
	}

	public NamedStreamSource(String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	public abstract InputStream openInput() throws IOException;

	public abstract OutputStream openOutput() throws IOException;

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kt");
	}

	public static void staticSuperCleaningRoutine() {}
}
