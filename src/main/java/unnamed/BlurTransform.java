/*
 * Glide calls transform on each loaded bitmap, and this class hands the bitmap to
 * BlurUtil.fastBlur with the radius fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A Glide transformation that blurs the image with the given radius (a stack blur).
 */
public class BlurTransform extends BitmapTransformation {
    public final int radius;

    public BlurTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The requested output size is ignored: the source is blurred at its own size, and no
        // bitmap is taken from the pool.
        Bitmap blurred = BlurUtil.fastBlur(null, toTransform, radius);
        // If the blur gives null, the unblurred source is returned, so the image still loads.
        return blurred == null ? toTransform : blurred;
    }

    @Override
    public String getId() {
        // Glide keys cached results by this id, so radii 10 and 25 are cached apart.
        return "BlurTransform(radius=" + radius + ")";
    }
}
