package unnamed;

import java.lang.reflect.Type;

/**
 * Converts a value into an object of the given type.
 */
public interface JsonConverter {

    Object fromJson(Object bodyEntity, Type completeType );

    /**
     * canConvert tells whether fromJson should be used for rawType.
     */
    boolean canConvert( Class<?> rawType );
}
