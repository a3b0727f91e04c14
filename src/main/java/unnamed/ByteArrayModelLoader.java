package unnamed;

import android.content.Context;

import com.bumptech.glide.load.data.ByteArrayFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;

/**
 * A {@link ModelLoader} for byte arrays that loads them as {@link InputStream InputStreams}.
 */
public class ByteArrayModelLoader implements StreamModelLoader<byte[]> {
    /**
     * Passed unchanged to every fetcher this loader builds.
     */
    public final String key;

    public static class Factory implements ModelLoaderFactory<byte[], InputStream> {

        @Override
        public ModelLoader<byte[], InputStream> build(Context context,
                                                      GenericLoaderFactory multiFactory) {
            // A new loader with the default key is built on every call. teardown has nothing to
            // free.
            return new ByteArrayModelLoader();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public ByteArrayModelLoader() {
        this("");
    }

    @Deprecated
    public ByteArrayModelLoader(String key) {
        this.key = key;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(byte[] model, int resourceId, int rotate) {
        // Each request gets a new fetcher wrapping the same array. resourceId and rotate are not
        // used.
        return new ByteArrayFetcher(model, key);
    }
}
