/*
 * Glide resource memory cache keyed by Key whose size is the sum of each resource's getSize.
 * Evictions go to a single removal listener, and get removes the entry, so a hit takes the
 * resource out of the cache.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public class SizedLruCache2 extends SizedLruCache<Key, Resource<?>>
        implements ResourceCache {
    public RemovalListener listener;

    public SizedLruCache2(int size) {
        super(size);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void trimMemory(int trimMemoryLevel) {
        // MODERATE and above empties the cache; BACKGROUND up to MODERATE halves it, for example a
        // current size of 8,000,000 trims to 4,000,000; lower levels leave it untouched.
        if (trimMemoryLevel >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            // Evict everything
            evictAll();
        }
        else if (trimMemoryLevel >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            // Trim down to half of the current size
            trimToSize(getCurrentSize() / 2);
        }
    }

    @Override
    public void onItemEvicted(Key key, Resource<?> item) {
        if (listener != null) {
            listener.onRemoved(item);
        }
    }

    @Override
    public Resource get(Key key) {
        // A hit removes the entry, so a second get with the same key misses until the resource is
        // put back.
        return super.remove(key);
    }

    @Override
    public void addListener(RemovalListener listener) {
        // Replaces any earlier listener; only one is kept.
        this.listener = listener;
    }

    @Override
    public int sizeOf(Resource<?> item) {
        return item.getSize();
    }
}
