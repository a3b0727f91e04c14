/*
 * Glide resource encoder for a GifBitmapWrapper that writes its bitmap through the bitmap encoder
 * when the wrapper holds one, and otherwise writes its GIF resource through the GIF encoder.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

import java.io.OutputStream;

public class ImageEncoder implements ResourceEncoder<GifBitmapWrapper> {

    public final ResourceEncoder<Bitmap> bitmapEncoder;
    public final ResourceEncoder<GifDrawable> streamEncoder;
    public String cachedId;

    public ImageEncoder(ResourceEncoder<Bitmap> bitmapEncoder, ResourceEncoder<GifDrawable> streamEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.streamEncoder = streamEncoder;
    }

    @Override
    public boolean encode(Resource<GifBitmapWrapper> resource, OutputStream outputStream) {
        GifBitmapWrapper imageResource = resource.get();
        Resource<Bitmap> resource2 = imageResource.getBitmapResource();
        if (resource2 != null) {
            return this.bitmapEncoder.encode(resource2, outputStream);
        } else {
            return this.streamEncoder.encode(imageResource.getGifResource(), outputStream);
        }
    }

    @Override
    public String getId() {
        // The id joins both encoders' ids, for example "A" and "B" give "AB", and is built on the
        // first call and reused after that.
        if (cachedId == null) {
            this.cachedId = bitmapEncoder.getId() + streamEncoder.getId();
        }
        return this.cachedId;
    }
}
