/*
 * Static factory that wraps an input stream, a long, a string and a callback in a new StreamTask.
 */
package unnamed;

import java.io.InputStream;

public class StreamTaskFactory {
    public static StreamTask create(InputStream inputStream, long j, String str, StreamCallback streamCallback) {
        return new StreamTask<>(inputStream, j, str, streamCallback);
    }
}
