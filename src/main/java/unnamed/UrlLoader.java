package unnamed;

import java.net.URL;

public class UrlLoader<T> implements ModelLoader<URL, T> {
    public final ModelLoader<GlideUrl, T> a;

    public UrlLoader(ModelLoader<GlideUrl, T> concreteLoader) {
        a = concreteLoader;
    }

    @Override
    public DataFetcher<T> a(URL url, int width, int height) {
        // Wraps the URL in a GlideUrl; width and height pass through unchanged.
        return a.a(new GlideUrl(url), width, height);
    }
}
