/*
 * Applies a bitmap transformation to a GIF by transforming only its first frame and, when that
 * frame changes, building a new GifDrawable from the original drawable, the new frame and the same
 * transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;

public class BitmapTransformation2 implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> bitmapTransformation;
    public final BitmapPool bitmapPool;

    public BitmapTransformation2(Transformation<Bitmap> bitmapTransformation, BitmapPool bitmapPool) {
        this.bitmapTransformation = bitmapTransformation;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<GifDrawable> transform(Resource<GifDrawable> resource, int width, int height) {
        GifDrawable gifDrawable = resource.get();
        // The frame is wrapped in a BitmapResource backed by the pool, so the bitmap
        // transformation receives the same pool it would use for plain bitmaps.
        Bitmap firstFrame = resource.get().getFirstFrame();
        BitmapResource bitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Bitmap transformedFrame = bitmapTransformation.transform(bitmapResource, width, height).get();
        // A result equal to the original frame means the transformation left it as it was, so the
        // incoming resource is returned untouched and no new drawable is built.
        if (!transformedFrame.equals(firstFrame)) {
            return new GifDrawableResource(new GifDrawable(gifDrawable, transformedFrame, bitmapTransformation));
        }
        return resource;
    }

    /**
     * Delegating the id gives this wrapper the same identity as the wrapped bitmap transformation,
     * which Glide folds into its cache key.
     */
    @Override
    public String getId() {
        return bitmapTransformation.getId();
    }
}
