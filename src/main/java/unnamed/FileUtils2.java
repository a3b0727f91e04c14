/*
 * Reads a whole file into a byte array in chunks of 1000 bytes and returns null if opening,
 * reading or closing throws an IOException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils2 {

    public static byte[] readFileBytes(String filePath) {
        byte[] data = null;
        try {
            File file = new File(filePath);
            FileInputStream fIn = new FileInputStream(file);
            ByteArrayOutputStream outputs = new ByteArrayOutputStream(1000);
            try {
                byte[] buffer = new byte[1000];
                int count;
                // read returns -1 at end of file, and a chunk may be shorter than 1000 bytes, so
                // only count bytes are copied each time.
                while ((count = fIn.read(buffer)) != -1) {
                    outputs.write(buffer, 0, count);
                }
            } finally {
                // The stream is closed in finally, even when read throws.
                fIn.close();
            }
            outputs.close();
            // An empty file gives an empty array, not null.
            data = outputs.toByteArray();
        } catch (IOException ignored) {
        }
        return data;
    }
}
