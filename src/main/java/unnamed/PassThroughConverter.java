package unnamed;

import java.lang.reflect.Type;

/**
 * Passes values on through unchanged, i.e. not converted at all.
 */
public final class PassThroughConverter implements JsonConverter, ClassFilter
{
    @Override
    public final Object serialize(Object obj)
    {
        return obj;
    }

    @Override
    public final Object fromJson(Object jsonValue, Type targetType)
    {
        return jsonValue;
    }

    /**
     * Only raw types per RawTypeUtils are accepted. Both directions return the same reference, so
     * callers share mutable objects.
     */
    @Override
    public final boolean canConvert(Class<?> cls)
    {
        return RawTypeUtils.isRawType(cls);
    }
}
