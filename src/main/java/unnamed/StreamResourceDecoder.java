package unnamed;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ImageVideoWrapper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an InputStream by wrapping it in an {@link ImageVideoWrapper} and handing it
 * to the provided {@link ResourceDecoder}.
 */
public class StreamResourceDecoder implements ResourceDecoder<InputStream, ImageResource> {
    public final ResourceDecoder<ImageVideoWrapper, ImageResource> loader;

    public StreamResourceDecoder(ResourceDecoder<ImageVideoWrapper, ImageResource> loader) {
        this.loader = loader;
    }

    @Override
    public String getId() {
        // Returns the wrapped decoder's id unchanged, so both report the same identity.
        return loader.getId();
    }

    @Override
    public Resource<ImageResource> decode(InputStream source, int width, int height)
            throws IOException {
        // Width and height pass through unchanged. The second ImageVideoWrapper argument is always null
        // here.
        return loader.decode(new ImageVideoWrapper(source, null), width, height);
    }
}
