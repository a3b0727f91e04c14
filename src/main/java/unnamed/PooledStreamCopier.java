package unnamed;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.VisibleForTesting;
import com.facebook.common.memory.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream Copier that uses a pooled byte buffer.
 */
public class PooledStreamCopier {

  public final int bufferSize;
  public final ByteArrayPool bufferPool;
  public PooledStreamCopier(ByteArrayPool bufferPool) {
    // Defaults to a 16384-byte pooled buffer.
    this(bufferPool, 16384);
  }

  @VisibleForTesting
  public PooledStreamCopier(ByteArrayPool bufferPool, int bufferSize) {
    // A buffer size of zero or less is rejected.
    Preconditions.checkArgument(bufferSize > 0);
    this.bufferSize = bufferSize;
    this.bufferPool = bufferPool;
  }

  /**
   * Copy input to the output.
   * Uses pooled buffer.
   * @param is {@link InputStream} to read from
   * @param os {@link OutputStream} to write to
   * @return the number of copied bytes
   */
  public long copy(InputStream is, OutputStream os) throws IOException {
    final byte[] ioArray = this.bufferPool.get(bufferSize);
    long count = 0;
    try {
      int read;
      while (true) {
        // Each read is capped at bufferSize and the loop ends only at -1. Neither stream is closed
        // here.
        read = is.read(ioArray, 0, bufferSize);
        if (read != -1) {
          os.write(ioArray, 0, read);
          count += read;
        } else {
          break;
        }
      }
    } finally {
      // The buffer goes back to the pool even when a read or write throws, and must not be used
      // after release.
      bufferPool.release(ioArray);
    }
    // The count is a long, so copies over 2GB don't overflow.
    return count;
  }
}
