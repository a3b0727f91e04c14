/*
 * Output stream wrapper that forwards every write to the wrapped stream and adds up the bytes
 * written, readable through getCount.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {

    public long count = 0;

    public CountingOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public void write(int i) throws IOException {
        this.out.write(i);
        // The count rises only after the underlying write returns, so a write that throws is not
        // counted.
        this.count++;
    }

    /**
     * Passes the whole range in one call rather than FilterOutputStream's byte-by-byte default,
     * and counts length bytes.
     */
    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        this.out.write(buffer, offset, length);
        this.count += length;
    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }

    public long getCount() {
        return this.count;
    }
}
