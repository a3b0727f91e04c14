/*
 * Frames typed messages as byte chunks, each preceded by its length written as five ASCII digits.
 * encode may compress the data and, when the codec was built with encryption on, transforms it
 * with the per-instance key. decode reads the chunks back in order. The ByteDataResult passed
 * between the two records whether compression succeeded, and decode uses that to choose whether to
 * decompress. The key is random per instance, so a result must be decoded by the same MessageCodec
 * that encoded it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class MessageCodec {
    public boolean encrypted;

    public String key ;

    public MessageCodec(boolean encrypt){
        encrypted = encrypt;
        // The key comes from RandomStrings.generate(24) once, at construction, and nothing in this
        // class changes it afterwards.
        key = RandomStrings.generate(24);
    }

    /**
     * Zero-pads to five digits, so 42 gives "00042"; five digits cover lengths 0 to 99999.
     */
    public static String formatLength(int length) {
        // ASCII digits keep every length prefix exactly five bytes long
        return String.format(Locale.US, "%05d", length);
    }

    /**
     * Reads a prefix written by formatLength; text that is not a number throws
     * NumberFormatException.
     */
    public static int parseLength(String lengthString) {

        return Integer.parseInt(lengthString);
    }

    /**
     * Returns null when there are no items. Otherwise it writes each item's prefix followed by its
     * bytes, so "ab" and "xyz" give "00002ab00003xyz". Any exception, such as a null item, is
     * logged and yields null.
     */
    public static byte[] packChunks(byte[]...items) {
        if (items == null || items.length == 0) {
            return null;
        }
        byte[] bytes = null;
        ByteArrayOutputStream stream = null;
        DataOutputStream output = null;
        try {
            stream = new ByteArrayOutputStream();
            output = new DataOutputStream(stream);
            for (byte[] item : items) {
                output.write(formatLength(item.length).getBytes());
                output.write(item);
            }
            output.flush();
            bytes = stream.toByteArray();
        } catch (Exception ex) {
            LogUtil.logError(ex);
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (Exception ignored) {
                // ignored
            }
        }
        return bytes;
    }

    public static byte[] transformBytes(String keyDoRC4, byte[] data) {
        return DataCipher.encrypt(keyDoRC4, data);
    }

    public static byte[] hashString(String keyDoRC4, String extraFlagRandom) {
        return KeyEncryptor.encrypt(keyDoRC4, extraFlagRandom);
    }

    public static byte[] encryptBytes(String keyStr, byte[] data) {
        return DataCipher.decrypt(keyStr, data);
    }

    public ByteDataResult encode(TypedMessage msg,boolean messageFlag) {
        if(msg == null){
            return  null;
        }
        byte[] typeBytes = msg.getType().getBytes();

        byte[] dataBytes = msg.getData().getBytes();

        // 压缩数据
        byte[] compressedData = dataBytes;
        // Starts as the caller's flag and drops to false if compression throws, in which case the
        // uncompressed bytes are sent. decode reads this flag to decide whether to decompress.
        boolean messageSuccess = messageFlag;
        if (messageFlag) {
            try {
                compressedData = Compressor.compress(dataBytes);
            } catch (Exception ignored) {
                messageSuccess = false;
            }
        }

        // 加密数据
        byte[] encryptedData = compressedData;
        // Encrypted output has three chunks: the type, the bytes from hashString, and the
        // transformed data. Plain output has two: the type and the data.
        if (encrypted) {
            byte[] aesData = transformBytes(key, encryptedData);

            byte[] rc4Data = hashString(key, PayConfig.publicKey);

            encryptedData = packChunks(typeBytes, rc4Data, aesData);

        } else {
            encryptedData = packChunks(typeBytes, compressedData);
        }
        return new ByteDataResult(messageSuccess,encryptedData);
    }

    public TypedMessage decode(ByteDataResult dataResult) {
        ByteArrayInputStream bais = null;
        String type = null;
        String dataStr = null;
        try {
            bais = new ByteArrayInputStream(dataResult.getData());

            // The layout read here is type length, type bytes, data length, data bytes. For a
            // plain, uncompressed result, "00004ping00002hi" gives type "ping" and data "hi".
            byte[] lengthBytes = new byte[5];
            bais.read(lengthBytes);

            int length = parseLength(new String(lengthBytes));

            byte[] byte_type = new byte[length];
            bais.read(byte_type);
            type = new String(byte_type);

            byte[] lengthBytesForData = new byte[5];
            bais.read(lengthBytesForData);

            int lengthData = parseLength(new String(lengthBytesForData));

            // 读取出来data
            byte[] encryptedData;
            if (lengthData > 0) {
                encryptedData = new byte[lengthData];
                bais.read(encryptedData);

                // 如果加密了，需要解密
                if (encrypted) {
                    encryptedData = encryptBytes(key, encryptedData);
                }

                // 解压缩
                byte[] decompressData;
                if (dataResult.isSuccess()) {
                    decompressData = Compressor.decompress(encryptedData);
                } else {
                    decompressData = encryptedData;
                }

                dataStr = new String(decompressData);
            }

        } catch (Exception ex) {
            LogUtil.logError(ex);
        } finally {
            try {
                if (bais != null) {
                    bais.close();
                }
            } catch (Exception ignored) {
                // ignored
            }
        }

        // A message is returned once the type has been read, even if data reading fails
        // afterwards. Zero-length data leaves the data null, and an exception before the type is
        // read, including a null result, gives null.
        if (type != null || dataStr != null) {
            return new TypedMessage(type,dataStr);
        } else {
            return  null;
        }
    }
}
