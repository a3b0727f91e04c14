/*
 * Glide model loader for java.net.URL that wraps each URL in a GlideUrl and hands fetching, with
 * the same width and height, to the given GlideUrl loader.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.net.URL;

public class UrlLoader<T> implements ModelLoader<URL, T> {
    public final ModelLoader<GlideUrl, T> concreteLoader;

    public UrlLoader(ModelLoader<GlideUrl, T> concreteLoader) {
        this.concreteLoader = concreteLoader;
    }

    @Override
    public DataFetcher<T> getResourceFetcher(URL url, int width, int height) {
        return concreteLoader.getResourceFetcher(new GlideUrl(url), width, height);
    }
}
