package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Cache of Resource values keyed by Key, trimmed by memory level.
 */
public interface ResourceCache  {
        Resource<?> get(Key key);
        Resource<?> put(Key key, Resource<?> resource);
        void evictAll();
        void addListener(RemovalListener resourceCacheListener);
        void trimMemory(int level);

        interface RemovalListener {
            void onRemoved(Resource<?> resource);
        }
    }
