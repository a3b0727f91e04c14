package unnamed;

/**
 * Cache of sB values keyed by VA, trimmed by memory level.
 */
public interface ResourceCache  {
        sB<?> get(VA key);
        sB<?> put(VA key, sB<?> resource);
        void evictAll();
        void addListener(RemovalListener resourceCacheListener);
        void trimMemory(int level);

        interface RemovalListener {
            void onRemoved(sB<?> resource);
        }
    }
