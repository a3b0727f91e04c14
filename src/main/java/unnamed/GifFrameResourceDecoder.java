package unnamed;

import android.graphics.Bitmap;

public class GifFrameResourceDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
    public final xB a;

    public GifFrameResourceDecoder(xB a) {
        this.a = a;
    }

    @Override
    public Resource<Bitmap> a(GifDecoder source, int width, int height) {
        return BitmapResources.wrap(source.g(), a);
    }

    /**
     * Glide uses decoder ids in its cache keys, so this string must stay stable.
     */
    @Override
    public String getId() {
        return "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
    }
}
