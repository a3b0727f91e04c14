/*
 * Base for Glide bitmap transformations. The final transform(Resource, int, int) first checks the
 * requested size. It then replaces Integer.MIN_VALUE with the source's own width or height and
 * calls the subclass's abstract transform with the shared pool. A new bitmap comes back wrapped in
 * a pool-backed resource. Subclasses only supply the bitmap-level transform.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    /**
     * Every subclass transform receives this pool, and any new result is wrapped with it; the
     * Context constructor takes Glide's global pool.
     */
    public BitmapPool bitmapPool;

    public abstract Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height);

    public BitmapTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public BitmapTransformation(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        if (Util.isValidDimensions(outWidth, outHeight)) {
            Bitmap source = resource.get();
            // Integer.MIN_VALUE passes the dimension check and means keep the source size, e.g. a
            // 300x200 source asked for (MIN_VALUE, 100) is transformed at 300x100.
            if (outWidth == Integer.MIN_VALUE) {
                outWidth = source.getWidth();
            }
            if (outHeight == Integer.MIN_VALUE) {
                outHeight = source.getHeight();
            }
            Bitmap result = transform(this.bitmapPool, source, outWidth, outHeight);
            // When the result equals the source, the incoming resource is returned unchanged;
            // otherwise the new bitmap gets its own resource tied to the pool.
            if (!source.equals(result)) {
                return BitmapResource.obtain(result, this.bitmapPool);
            }
            return resource;
        }
        throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
}
