/*
 * Compresses a byte array in one pass with a default Deflater, collecting output in 8 KB chunks,
 * and records the compressed size in a static counter.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public class DeflateUtil {
    public static int totalCompressed = 0;

    public static byte[] compress(byte[] data) throws IOException {
        // Null or empty input yields null rather than an empty compressed stream.
        if (data == null || data.length <= 0)
            return null;
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream stream = null;
        // Reset on each call, so the counter reflects only the latest compression.
        totalCompressed = 0;
        try {
            stream = new ByteArrayOutputStream();
            while (!deflater.finished()) {
                int compressBytes = deflater.deflate(buffer);
                totalCompressed += compressBytes;
                stream.write(buffer, 0, compressBytes);
            }
            deflater.end();
        } finally {
            if (stream != null)
                stream.close();
        }
        return stream.toByteArray();
    }
}
