package unnamed;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.OutputStream;

/**
 * A noop encoder that always returns an empty string as a key for cache storage and returns false from
 * {@link #encode(Resource, OutputStream)}.
 *
 */
public class EmptyEncoder<T> implements ResourceEncoder<T> {
    /**
     * One instance serves every T. The unchecked cast in get holds because the encoder never reads
     * its resource.
     */
    public static final EmptyEncoder<?> EMPTY = new EmptyEncoder<Object>();

    @SuppressWarnings("unchecked")
    public static <T> EmptyEncoder<T> get() {
        return (EmptyEncoder<T>) EMPTY;
    }

    @Override
    public boolean encode(Resource<T> resource, OutputStream os) {
        return false;
    }

    @Override
    public String getId() {
        return "";
    }
}
