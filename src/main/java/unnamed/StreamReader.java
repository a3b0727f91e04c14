/*
 * Callback that consumes an InputStream and may throw any Throwable to its caller.
 */
package unnamed;

import java.io.InputStream;

public interface StreamReader {
    void readStream(InputStream inputStream) throws Throwable;
}
