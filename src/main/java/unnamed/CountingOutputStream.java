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
        this.count++;
    }

    /**
     * Passes the whole range in one call rather than FilterOutputStream's byte-by-byte default,
     * and counts i2 bytes.
     */
    @Override
    public void write(byte[] bArr, int i, int i2) throws IOException {
        this.out.write(bArr, i, i2);
        this.count += (long) i2;
    }

    /**
     * Closes the wrapped stream directly, without the superclass's flush.
     */
    @Override
    public void close() throws IOException {
        this.out.close();
    }

    public long getCount() {
        return this.count;
    }
}
