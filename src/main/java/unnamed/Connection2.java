/*
 * Abstract named connection exposing input and output streams. Subclasses decide how the streams
 * are obtained, and the name is fixed at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import calrarel.CalraRel;

public abstract class Connection2 
{
  private String name;

  static
  {
    CalraRel.classLoaded("fz");
  }

  public Connection2(String name) 
  {
    this.name = name;
  }

  public final String getName() 
  {
    return this.name;
  }

  /**
   * Both stream methods may throw IOException, which callers must handle.
   */
  public abstract InputStream openInput() throws IOException;
  public abstract OutputStream openOutput() throws IOException;

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("fz");
  }

  public static void staticSuperCleaningRoutine() {}
}
