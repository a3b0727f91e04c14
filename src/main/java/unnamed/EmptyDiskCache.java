/*
 * A Glide DiskCache that stores nothing: get always returns null, so every lookup misses, put
 * never invokes the writer, and delete does nothing.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public class EmptyDiskCache implements DiskCache {
    @Override
    public File get(Key key) {
        return null;
    }

    @Override
    public void put(Key key, DiskCache.Writer writer) {

    }

    @Override
    public void delete(Key key) {

    }
}
