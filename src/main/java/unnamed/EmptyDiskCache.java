package unnamed;

import java.io.File;

/**
 * Every get misses, put never invokes the writer, and delete does nothing.
 */
public class EmptyDiskCache implements DiskCache {
    @Override
    public File get(CacheKey key) {
        return null;
    }

    @Override
    public void put(CacheKey key, DiskCache.Writer writer) {

    }

    @Override
    public void delete(CacheKey key) {

    }
}
