package unnamed;

import java.security.MessageDigest;

/**
 * Names cache files: the MD5 of a key (an image URL, a time stamp) in lower-case hex.
 */
public class CoverPathHelper {

    public static String toFileName(String key) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes("UTF-8"))) {
                name.append(String.format("%02x", b & 255));
            }
            return name.toString();
        } catch (Exception e) {
            return String.valueOf(String.valueOf(key).hashCode());
        }
    }
}
