package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Base for Bitmap transformations. Bitmaps go through the given pool.
 */
public abstract class BitmapTransformation implements ZA<Bitmap> {
    public xB bitmapPool;

    public abstract Bitmap transform(xB bitmapPool, Bitmap bitmap, int width, int height);

    public BitmapTransformation(Context context) {
        this(EA.a(context).d());
    }

    public BitmapTransformation(xB bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final sB<Bitmap> a(sB<Bitmap> resource, int outWidth, int outHeight) {
        if (IE.a(outWidth, outHeight)) {
            Bitmap source = resource.get();
            // Integer.MIN_VALUE means original size, so the source dimension is used.
            if (outWidth == Integer.MIN_VALUE) {
                outWidth = source.getWidth();
            }
            if (outHeight == Integer.MIN_VALUE) {
                outHeight = source.getHeight();
            }
            Bitmap result = transform(this.bitmapPool, source, outWidth, outHeight);
            // A transform that returns its input leaves the original resource unchanged. Any new
            // bitmap is wrapped with the pool.
            if (!source.equals(result)) {
                return JC.a(result, this.bitmapPool);
            }
            return resource;
        }
        // Reached when either size is zero or negative and not the original-size value.
        throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
}
