/*
 * Byte buffer whose toString decodes the written bytes with the charset that LA.a returns for the
 * owner.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class CrTrimmingByteStream extends ByteArrayOutputStream {
    public final LA owner;

    public CrTrimmingByteStream(LA owner, int i) {
        super(i);
        this.owner = owner;
    }

    // Drops a trailing carriage return before decoding
    @Override
    public String toString() {
        // At most one trailing CR is cut, so bytes for "ab\r\r" decode as "ab\r"; an empty buffer
        // decodes zero bytes.
        int i = (this.count <= 0 || this.buf[this.count - 1] != (byte) 13) ? this.count : this.count - 1;
        try {
            return new String(this.buf, 0, i, LA.a(this.owner).name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
