/*
 * Encrypts and decrypts strings with AES, carrying the ciphertext as hex. encrypt builds a key
 * from the key string's bytes, runs the cipher in ECB mode with PKCS5 padding and hex-encodes the
 * output. decrypt reverses these steps through hexToBytes. Both wrap any failure in
 * IllegalArgumentException, and the default-key variants pass one fixed key string to them.
 */
package unnamed;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    /**
     * The key bytes come from the platform default charset, and AES accepts only 16, 24 or 32
     * bytes. A string of any other encoded length fails at cipher init, which encrypt and decrypt
     * rethrow as IllegalArgumentException.
     */
    public static Key aesKey(String seed) throws Exception {
        try {
            return new SecretKeySpec(seed.getBytes(), "AES");
        } catch (Exception e) {
            throw e;
        }
    }

    public static String encrypt(String key, String content) {
        byte[] encrypted = null;
        try {
            Key aesKey = aesKey(key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, aesKey);
            encrypted = cipher.doFinal(content.getBytes());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return bytesToHex(encrypted);
    }

    public static String encryptWithDefaultKey(String content) {

        return encrypt("YOUR_AES_KEY_16B", content);
    }

    public static String decrypt(String key, String content) {
        byte[] decrypted = null;
        try {
            Key aesKey = aesKey(key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, aesKey);
            decrypted = cipher.doFinal(hexToBytes(content));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        // trim strips leading and trailing whitespace and control characters, so such characters
        // in the original content do not survive a round trip.
        return new String(decrypted).trim();
    }

    public static String decryptWithDefaultKey(String content) {
        return decrypt("YOUR_AES_KEY_16B", content);
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 maps a negative byte into 0..255. A one-digit result such as "a"
            // for 0x0a is padded to "0a", so each byte yields exactly two lowercase hex digits.
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            md5str.append(hex);
        }
        return md5str.toString();
    }

    public static byte[] hexToBytes(String content) {
        if (content.length() < 1) {
            return null;
        }
        // Input is read two characters per byte, so an odd trailing character is ignored. An empty
        // string returns null instead of an empty array.
        byte[] result = new byte[(content.length() / 2)];
        for (int i = 0; i < content.length() / 2; i++) {
            // Each pair is the high digit times 16 plus the low digit: "3f" gives 3*16+15 = 63. A
            // non-hex character throws NumberFormatException.
            result[i] = (byte) ((Integer.parseInt(content.substring(i * 2, (i * 2) + 1), 16) * 16) + Integer.parseInt(content.substring((i * 2) + 1, (i * 2) + 2), 16));
        }
        return result;
    }
}
