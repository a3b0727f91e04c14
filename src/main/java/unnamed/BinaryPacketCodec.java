/*
 * Splits raw byte arrays out of a packet's JSON value and puts them back. encode walks the value
 * with extractBinaries, which swaps each byte[] for a small placeholder object that records its
 * index, and returns the rewritten packet with the collected arrays. decode runs restoreBinaries
 * over a received value and swaps each placeholder for the matching array. The num in each
 * placeholder is the only link between the two sides, so decode must get the attachments in the
 * order encode produced them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BinaryPacketCodec {

    public static final Logger LOGGER = Logger.getLogger(BinaryPacketCodec.class.getName());

    /**
     * The given packet is changed: value becomes the placeholder version and count becomes the
     * number of arrays found. The same packet object is returned inside the result.
     */
    public static EncodedPacket encode(DataHolder packet) {
        List<byte[]> buffers = new ArrayList<>();
        Object jsonObject = extractBinaries(packet.value, buffers);

        packet.value = jsonObject;
        packet.count = buffers.size();

        EncodedPacket encoded = new EncodedPacket();
        encoded.packet = packet;
        encoded.attachments = buffers.toArray(new byte[buffers.size()][]);
        return encoded;
    }

    /**
     * Builds a depth-first copy in which arrays and objects become new containers and byte[]
     * leaves are appended to buffers and replaced. Every other value, JSONObject.NULL included, is
     * returned as is. For example ["a", b0, {"k": b1}] becomes ["a",
     * {"_placeholder":true,"num":0}, {"k":{"_placeholder":true,"num":1}}] with buffers [b0, b1].
     */
    public static Object extractBinaries(Object data, List<byte[]> buffers) {
        if (data == null) {
            return null;
        }

        if (data instanceof byte[]) {
            final JSONObject placeholder = new JSONObject();
            try {
                placeholder.put("_placeholder", true);
                // num is read before the add below, so it equals the index the array will take in
                // buffers.
                placeholder.put("num", buffers.size());
            } catch (JSONException e) {
                LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                return null;
            }

            buffers.add((byte[]) data);
            return placeholder;
        } else if (data instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) data;

            JSONArray newJsonArray = new JSONArray();
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                try {
                    newJsonArray.put(i, extractBinaries(jsonArray.get(i), buffers));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }

            return newJsonArray;
        } else if (data instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) data;

            final JSONObject newJsonObject = new JSONObject();
            // Numbering among keys follows whatever order keys() yields. Each placeholder carries
            // its own num, so decoding does not depend on that order.
            for (Iterator<String> i = jsonObject.keys(); i.hasNext(); ) {
                String key = i.next();
                try {
                    newJsonObject.put(key, extractBinaries(jsonObject.get(key), buffers));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }

            return newJsonObject;
        } else {
            return data;
        }
    }

    /**
     * packet.value is rewritten in place, and count is set to -1 before the same packet is
     * returned.
     */
    public static DataHolder decode(DataHolder packet, byte[][] binaries) {
        Object jsonObject = restoreBinaries(packet.value, binaries);

        packet.value = jsonObject;
        packet.count = -1;

        return packet;
    }

    /**
     * Unlike extractBinaries, this edits arrays and objects in place rather than copying them. A
     * JSONObject whose _placeholder is true is replaced as a whole by binaries[num]. A missing num
     * reads as -1, and any out-of-range num (for example num 2 with two attachments) yields null
     * in that slot.
     */
    public static Object restoreBinaries(Object data, byte[][] binaries) {
        if (data instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) data;

            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                try {
                    jsonArray.put(i, restoreBinaries(jsonArray.get(i), binaries));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }

            return jsonArray;
        } else if (data instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) data;

            if (jsonObject.optBoolean("_placeholder")) {
                int index = jsonObject.optInt("num", -1);

                return index >= 0 && index < binaries.length ? binaries[index] : null;
            }

            for (Iterator<String> i = jsonObject.keys(); i.hasNext(); ) {
                String key = i.next();
                try {
                    jsonObject.put(key, restoreBinaries(jsonObject.get(key), binaries));
                } catch (JSONException e) {
                    LOGGER.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }

            return jsonObject;
        } else {
            return data;
        }
    }

    /**
     * Return object which contains modified packet (with extracted placeholders) and list of extracted buffers
     */
    public static class EncodedPacket {
        public DataHolder packet;
        /**
         * Extracted arrays in placeholder order: attachments[i] is the array whose placeholder has
         * num i.
         */
        public byte[][] attachments;
    }
}
