/*
 * Converts a Gson tree into plain Java values: arrays become ArrayLists, objects become Gson's
 * LinkedTreeMap, booleans Boolean, other non-numbers String, JSON null null, and numbers Integer,
 * Long or Double by size. Gson calls deserialize, which hands off to the recursive read, so nested
 * structures are rebuilt level by level.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads untyped JSON (maps and lists) keeping whole numbers whole: 3 stays 3, not 3.0, so that the
 * values can be written back as the ids the server sent.
 */
public class NumberTypeAdapter implements JsonDeserializer<Object> {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return read(json);
    }

    static Object read(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) json) {
                list.add(read(item));
            }
            return list;
        }
        if (json.isJsonObject()) {
            // LinkedTreeMap keeps insertion order, so keys come out in the order the JSON listed
            // them.
            Map<String, Object> map = new LinkedTreeMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                map.put(entry.getKey(), read(entry.getValue()));
            }
            return map;
        }
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isBoolean()) {
            return value.getAsBoolean();
        }
        if (value.isNumber()) {
            double number = value.getAsDouble();
            // A number counts as whole only when rounding leaves it unchanged and its size is
            // below Long.MAX_VALUE, so 2.5 stays a Double.
            if (number == Math.rint(number) && Math.abs(number) < Long.MAX_VALUE) {
                // 42 survives the int cast and becomes Integer; 3000000000 becomes 2147483647
                // after the int cast, the two differ, so it becomes Long.
                return (long) number == (int) number ? (Object) (int) number : (Object) (long) number;
            }
            return number;
        }
        return value.getAsString();
    }
}
