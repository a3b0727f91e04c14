package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An LRU cache that uses the size of individual items to determine how many items to keep in the cache.
 *
 * @param <T> The type of the key used to cache individual items.
 * @param <Y> The type of the individual items to cache.
 */
public class SizedLruCache<T, Y> {
    public final int initialSize;
    /**
     * Access order is true, so get moves an entry to the tail. The iterator head is then the least
     * recently used entry.
     */
    public final LinkedHashMap<T, Y> map = new LinkedHashMap<T, Y>(100, 0.75f, true);
    public int currentSize = 0;

    public int maxSize;

    public SizedLruCache(int size) {
        this.initialSize = size;
        maxSize = size;
    }

    public Y get(T key) {
        return map.get(key);
    }

    /**
     * An item whose size is at least maxSize is never stored. It is reported as evicted at once,
     * null is returned, and any entry already under the key stays.
     */
    public Y put(T key, Y item) {
        final Y result;

        final int itemSize = sizeOf(item);
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            result = null;
        } else {
            result = map.put(key, item);
            if (item != null) {
                currentSize += sizeOf(item);
            }
            // When a key is replaced, the new size is added and the old size subtracted before
            // trimming. With default sizes of 1, the total stays the same.
            if (result != null) {
                currentSize -= sizeOf(result);
            }
            trimToMaxSize();
        }

        return result;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public void evictAll() {
        trimToSize(0);
    }

    /**
     * Removing an entry does not call onItemEvicted.
     */
    public Y remove(T key) {
        final Y value = map.remove(key);

        if (value != null) {
            currentSize -= sizeOf(value);
        }

        return value;
    }

    /**
     * Evicts least recently used entries until currentSize is at most size. A size of 0 empties
     * the cache.
     */
    public void trimToSize(int size) {
        Map.Entry<T, Y> last;
        while (currentSize > size) {
            last = map.entrySet().iterator().next();
            final Y toRemove = last.getValue();
            currentSize -= sizeOf(toRemove);
            final T key = last.getKey();
            map.remove(key);
            onItemEvicted(key, toRemove);
        }
    }

    public void onItemEvicted(T key, Y item) {
        // optional override
    }

    public int sizeOf(Y item) {
        return 1;
    }

    public final void trimToMaxSize() {
        trimToSize(maxSize);
    }
}
