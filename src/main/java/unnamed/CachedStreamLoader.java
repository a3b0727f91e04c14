/*
 * Glide stream loader that turns GlideUrl models into HTTP fetchers, first swapping each URL for
 * an equal instance already held in a ModelCache. The Factory creates one cache sized 500 and
 * passes it to every loader it builds, so all of them share it.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;

public class CachedStreamLoader implements StreamModelLoader<GlideUrl> {

    public final ModelCache<GlideUrl, GlideUrl> cache;

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        public final ModelCache<GlideUrl, GlideUrl> cache;

        public Factory() {
            // Every loader built by this factory receives this same cache instance.
            this.cache = new ModelCache<>(500);
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory resourceLoaderFactory) {
            return new CachedStreamLoader(this.cache);
        }

        @Override
        public void teardown() {
        }
    }

    public CachedStreamLoader(ModelCache<GlideUrl, GlideUrl> cache) {
        this.cache = cache;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl glideUrl, int width, int height) {
        // The first time a URL is seen it is stored as its own value; a later equal URL is
        // replaced by that stored instance, so one object stands for each distinct URL. The cache
        // is keyed at 0x0, and the requested width and height are not used.
        if (this.cache != null) {
            GlideUrl cacheResult = this.cache.get(glideUrl, 0, 0);
            if (cacheResult == null) {
                this.cache.put(glideUrl, 0, 0, glideUrl);
            } else {
                glideUrl = cacheResult;
            }
        }
        return new HttpUrlFetcher(glideUrl);
    }
}
