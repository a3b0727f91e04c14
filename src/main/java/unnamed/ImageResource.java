/*
 * The constructor allows exactly one of the two resources to be non-null, and getSize depends on
 * that rule when it reads whichever one is present.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * 包装位图或GIF的{@link Resource}，二者只能有其一
 */
public class ImageResource {
    public final Resource<Bitmap> bitmapResource;
    public final Resource<GifDrawable> gifResource;

    public ImageResource(Resource<Bitmap> bitmapResource, Resource<GifDrawable> gifResource) {
        // Both set and both null are each rejected with IllegalArgumentException, so after
        // construction exactly one field is non-null.
        if (bitmapResource != null && gifResource != null) {
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif"
                    + " resource, not both");
        }
        if (bitmapResource == null && gifResource == null) {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif"
                    + " resource");
        }
        this.bitmapResource = bitmapResource;
        this.gifResource = gifResource;
    }
    public Resource<Bitmap> getBitmapResource() {
        return bitmapResource;
    }

    public Resource<GifDrawable> getGifResource() {
        return gifResource;
    }

    public int getSize() {
        // A bitmap-backed instance returns the bitmap's size; otherwise the GIF resource, which
        // the constructor guarantees exists, supplies the size.
        return bitmapResource != null ? bitmapResource.getSize() : gifResource.getSize();
    }
}
