/*
 * Turns JSON text into an object of a requested type by trying a fixed chain of converters.
 * fromJson trims the text and wraps it in org.json.alipay.a when it is bracketed or
 * org.json.alipay.b when it is braced, and otherwise passes the trimmed string itself.
 * convertValue then offers that value to each converter in CONVERTERS order. Null or empty input
 * yields null.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonConverters {
    /**
     * Order matters: the first converter that accepts the raw class and returns non-null wins, so
     * any converter appended later runs only after ReflectiveMapper.
     */
    public static List<JsonConverter> CONVERTERS = new ArrayList<>();

    static {
        CONVERTERS.add(new PassThroughConverter());
        CONVERTERS.add(new EnumConverter());
        CONVERTERS.add(new DateConverter());
        CONVERTERS.add(new MapConverter());
        CONVERTERS.add(new SetConverter());
        CONVERTERS.add(new CollectionConverter());
        CONVERTERS.add(new ArrayConverter());
        CONVERTERS.add(new ReflectiveMapper());
    }

    public static final Object fromJson(String json, Type type) {
        Object result;
        if (json != null && json.length() != 0) {
            String trimmed = json.trim();
            if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
                org.json.alipay.a array = new org.json.alipay.a(trimmed);
                result = convertValue(array, type);
            } else if (trimmed.startsWith("{") && trimmed.endsWith("}")) {
                org.json.alipay.b object = new org.json.alipay.b(trimmed);
                result = convertValue(object, type);
            } else {
                // Whitespace-only text such as "  " is not empty by length, so it reaches this
                // branch as the empty string.
                result = convertValue((Object) trimmed, type);
            }
            return result;
        } else {
            return null;
        }
    }

    public static final <T> T convertValue(Object obj, Type type) {
        // The first converter that accepts the raw type and yields a value wins
        for (JsonConverter converter : CONVERTERS) {
            if (converter.canConvert(RawTypeUtils.getRawClass(type))) {
                Object result = converter.fromJson(obj, type);
                if (result != null) {
                    return (T) result;
                }
            }
        }

        // Null when no converter accepts the type or when every accepting converter returned null.
        return null;
    }
}
