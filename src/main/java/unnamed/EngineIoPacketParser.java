/*
 * Encodes and decodes protocol packets, each a type name paired with an optional String or byte[]
 * value in a TaggedValue, and batches of them called payloads. PACKET_TYPES turns a type name into
 * a digit and PACKET_TYPE_NAMES turns it back. String packets put that digit before the text, and
 * binary packets put it in a leading byte. Text payloads chain "length:packet" segments. Binary
 * payloads give each packet a text/binary flag byte, length digits and a 255 terminator. Decoders
 * hand each packet, or ERROR_PACKET on malformed input, to a PayloadCallback.
 */
package unnamed;

import com.bokecc.socket.utf8.UTF8Exception;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EngineIoPacketParser {
    /**
     * Type names mapped to wire digits 0–6; the digit leads a string packet and is the first byte
     * of a binary one.
     */
    public static final Map<String, Integer> PACKET_TYPES;
    /**
     * Reverse of PACKET_TYPES; its size, 7, is the exclusive upper bound decodePacketInternal
     * accepts for a type digit.
     */
    public static final Map<Integer, String> PACKET_TYPE_NAMES;
    public static TaggedValue<String> ERROR_PACKET;
    /**
     * Digits in Integer.MAX_VALUE, which is 10; a binary length field that grows past this aborts
     * the payload.
     */
    public static final int MAX_LENGTH_DIGITS = String.valueOf(Integer.MAX_VALUE).length();

    static {
        PACKET_TYPES = new HashMap<String, Integer>() {{
            put("open", 0);
            put("close", 1);
            put("ping", 2);
            put("pong", 3);
            put("message", 4);
            put("upgrade", 5);
            put("noop", 6);
        }};
        PACKET_TYPE_NAMES = new HashMap<>();
        for (Map.Entry entry : PACKET_TYPES.entrySet()) {
            PACKET_TYPE_NAMES.put((Integer) entry.getValue(), (String) entry.getKey());
        }
        ERROR_PACKET = new TaggedValue<>("error", "parser error");
    }

    public interface EncodeCallback<T> {
        void call(T data);
    }

    public interface PayloadCallback<T> {
        boolean onDecoded(TaggedValue<T> packet, int index, int total);
    }

    public static byte[] encodeString(String str) {
        return stringToBytes(str);
    }

    public static void encodePacket(TaggedValue packet, EncodeCallback callback) throws UTF8Exception {
        encodePacketInternal(packet, false, callback);
    }

    /**
     * Keeps the low 8 bits of each char's code point, so it inverts bytesToString for text whose
     * chars are all 0–255; "4hi" gives {0x34, 0x68, 0x69}.
     */
    public static byte[] stringToBytes(String str) {
        int length = str.length();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) str.codePointAt(i);
        }
        return bytes;
    }

    /**
     * byte[] values take the binary path. Any other value is stringified after the type digit, so
     * ("message", "hi") gives "4hi" and a null value gives just "4".
     */
    public static void encodePacketInternal(TaggedValue packet, boolean utf8encode, EncodeCallback callback) throws UTF8Exception {
        String data;
        if (packet.value instanceof byte[]) {
            encodeBinaryPacket(packet, callback);
            return;
        }
        String sb = String.valueOf(PACKET_TYPES.get(packet.key));

        if (packet.value != null) {
            if (utf8encode) {
                data = Utf8Codec.encode(String.valueOf(packet.value));
            } else {
                data = String.valueOf(packet.value);
            }
            sb = sb + data;
        }
        callback.call(sb);
    }

    public static TaggedValue<String> decodePacket(String str) {
        return decodePacketInternal(str, false);
    }

    /**
     * Splits off the leading type byte, so {4, 1, 2} becomes ("message", {1, 2}); the array needs
     * at least one byte.
     */
    public static TaggedValue<byte[]> decodeBinaryPacket(byte[] bArr) {
        int i = bArr[0];
        byte[] bArr2 = new byte[(bArr.length - 1)];
        System.arraycopy(bArr, 1, bArr2, 0, bArr2.length);
        return new TaggedValue<>(PACKET_TYPE_NAMES.get(i), bArr2);
    }

    public static void encodeBinaryPacket(TaggedValue<byte[]> packet, EncodeCallback<byte[]> callback) {
        byte[] bArr = packet.value;
        byte[] bArr2 = new byte[(bArr.length + 1)];
        bArr2[0] = PACKET_TYPES.get(packet.key).byteValue();
        System.arraycopy(bArr, 0, bArr2, 1, bArr.length);
        callback.call(bArr2);
    }

    public static TaggedValue<String> decodePacketInternal(String data, boolean utf8decode) {
        int i = -1;
        try {
            // An empty string makes charAt throw and leaves -1, which the range check below
            // rejects.
            i = Character.getNumericValue(data.charAt(0));
        } catch (IndexOutOfBoundsException ignored) {
        }
        int i2 = i;
        if (utf8decode) {
            try {
                data = Utf8Codec.decode(data);
            } catch (UTF8Exception e) {
                return ERROR_PACKET;
            }
        }
        if (i2 < 0 || i2 >= PACKET_TYPE_NAMES.size()) {
            return ERROR_PACKET;
        }
        // A lone digit such as "2" becomes ("ping") with no value; "4hi" becomes ("message",
        // "hi").
        return data.length() > 1 ? new TaggedValue<>(PACKET_TYPE_NAMES.get(i2), data.substring(1)) : new TaggedValue<>(PACKET_TYPE_NAMES.get(i2));
    }

    /**
     * An empty array still calls back once, with an empty byte array.
     */
    public static void encodePayloads(TaggedValue[] packets, final EncodeCallback<byte[]> callback) throws UTF8Exception {
        if (packets.length == 0) {
            callback.call(new byte[0]);
            return;
        }

        final List list = new ArrayList(packets.length);
        for (TaggedValue encodePacketInternal : packets) {
            // Every packet is UTF-8 encoded into the shared list, then the list is concatenated in
            // order and delivered in a single callback.
            encodePacketInternal(encodePacketInternal, true, new EncodedPacketCollector(list));
        }
        callback.call(ByteArrays.concat((byte[][]) list.toArray(new byte[list.size()][])));
    }

    /**
     * "6:4hello" yields ("message", "hello") with index 7, the segment's last char position, and
     * total 8. A false return from the callback stops parsing.
     */
    public static void decodePayloads(String str, PayloadCallback<String> callback) {
        if (str == null || str.length() == 0) {
            callback.onDecoded(ERROR_PACKET, 0, 1);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        int length = str.length();
        int i = 0;
        while (i < length) {
            char charAt = str.charAt(i);
            if (':' != charAt) {
                stringBuilder.append(charAt);
            } else {
                int parseInt;
                try {
                    parseInt = Integer.parseInt(stringBuilder.toString());
                } catch (NumberFormatException e) {
                    callback.onDecoded(ERROR_PACKET, 0, 1);
                    return;
                }
                String substring;
                try {
                    substring = str.substring(i + 1, (i + 1) + parseInt);
                } catch (IndexOutOfBoundsException e2) {
                    callback.onDecoded(ERROR_PACKET, 0, 1);
                    return;
                }
                // Zero-length segments such as "0:" are skipped with no callback.
                if (substring.length() != 0) {
                    TaggedValue decodePacketInternal = decodePacketInternal(substring, true);
                    if (ERROR_PACKET.key.equals(decodePacketInternal.key) && ERROR_PACKET.value.equals(decodePacketInternal.value)) {
                        callback.onDecoded(ERROR_PACKET, 0, 1);
                        return;
                    }
                    if (!callback.onDecoded(decodePacketInternal, i + parseInt, length)) {
                        return;
                    }
                }
                // Moves i to the segment's last char; the i++ below then starts the next length
                // field.
                i += parseInt;
                stringBuilder = new StringBuilder();
            }
            i++;
        }
        // Digits left with no colon mean a truncated segment, reported as an error after the
        // packets already delivered.
        if (stringBuilder.length() > 0) {
            callback.onDecoded(ERROR_PACKET, 0, 1);
        }
    }

    /**
     * Splits every segment first, then decodes each one and passes it with its index and the
     * segment count. For example, {0, 3, 255, '4', 'h', 'i'} is flag 0 (text), length 3 and the
     * packet "4hi".
     */
    public static void decodePayloadsBinary(byte[] bArr, PayloadCallback callback) {
        ByteBuffer wrap = ByteBuffer.wrap(bArr);

        int i;
        List list = new ArrayList();
        while (true) {
            if (wrap.capacity() <= 0) {
                i = 0;
                break;
            }

            StringBuilder stringBuilder = new StringBuilder();
            int i2 = (wrap.get(0) & 255) == 0 ? 1 : 0;
            int i3 = 1;
            while (true) {
                // Digits start after the flag byte, and each byte is appended as its decimal
                // value, so {1, 2} gives "12".
                int i4 = wrap.get(i3) & 255;
                if (i4 == 255) {
                    i = 0;
                    break;
                } else if (stringBuilder.length() > MAX_LENGTH_DIGITS) {
                    i = 1;
                    break;
                } else {
                    stringBuilder.append(i4);
                    i3++;
                }
            }
            if (i != 0) {
                callback.onDecoded(ERROR_PACKET, 0, 1);
                return;
            }
            ((Buffer) wrap).position(stringBuilder.length() + 1);

            // The position lands on the 255 terminator, so the packet bytes are slice indices 1
            // through the length.
            ByteBuffer slice = wrap.slice();
            int parseInt = Integer.parseInt(stringBuilder.toString());
            ((Buffer) slice).position(1);
            ((Buffer) slice).limit(parseInt + 1);

            byte[] bArr2 = new byte[slice.remaining()];
            slice.get(bArr2);
            if (i2 != 0) {
                list.add(bytesToString(bArr2));
            } else {
                list.add(bArr2);
            }

            ((Buffer) slice).clear();
            ((Buffer) slice).position(parseInt + 1);
            // The next wrap starts right after this packet, at the following segment's flag byte.
            wrap = slice.slice();
        }
        int size = list.size();
        while (i < size) {

            TaggedValue decodePacketInternal;
            Object obj = list.get(i);
            if (obj instanceof String) {
                decodePacketInternal = decodePacketInternal((String) obj, true);
            } else {
                decodePacketInternal = obj instanceof byte[] ? decodeBinaryPacket((byte[]) obj) : null;
            }
            callback.onDecoded(decodePacketInternal, i, size);
            i++;
        }
    }

    public static String bytesToString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            stringBuilder.appendCodePoint(b & 255);
        }
        return stringBuilder.toString();
    }
}
