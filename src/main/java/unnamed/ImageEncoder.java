package unnamed;

import android.graphics.Bitmap;

import java.io.OutputStream;

public class ImageEncoder implements Encoder<ImageResource> {

    public final Encoder<Bitmap> bitmapEncoder;
    public final Encoder<GifDrawable> streamEncoder;
    public String cachedId;

    public ImageEncoder(Encoder<Bitmap> bitmapEncoder, Encoder<GifDrawable> streamEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.streamEncoder = streamEncoder;
    }

    @Override
    public boolean encode(Resource<ImageResource> resource, OutputStream outputStream) {
        ImageResource imageResource = resource.get();
        Resource<Bitmap> resource2 = imageResource.getBitmapResource();
        // A bitmap resource takes precedence. The GIF is encoded only when there is no bitmap.
        if (resource2 != null) {
            return this.bitmapEncoder.encode(resource2, outputStream);
        } else {
            return this.streamEncoder.encode(imageResource.getGifResource(), outputStream);
        }
    }

    @Override
    public String getId() {
        // The id joins the two encoder ids and is built once, on first call. Later changes to
        // either encoder's id are not picked up.
        if (cachedId == null) {
            this.cachedId = bitmapEncoder.getId() + streamEncoder.getId();
        }
        return this.cachedId;
    }
}
