package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an InputStream by wrapping it in an {@link ImageWrapper} and handing it
 * to the provided {@link ResourceDecoder}.
 */
public class StreamLoader implements ResourceDecoder<InputStream, ImageResource> {
    public final ResourceDecoder<ImageWrapper, ImageResource> loader;

    public StreamLoader(ResourceDecoder<ImageWrapper, ImageResource> loader) {
        this.loader = loader;
    }

    @Override
    public String getId() {
        // Returns the wrapped decoder's id unchanged, so both report the same identity.
        return loader.getId();
    }

    @Override
    public Resource<ImageResource> load(InputStream source, int width, int height)
            throws IOException {
        // Width and height pass through unchanged. The second ImageWrapper argument is always null
        // here.
        return loader.load(new ImageWrapper(source, null), width, height);
    }
}
