/*
 * Glide transformation that redraws a bitmap at its own size with rounded corners. The constructor
 * converts a radius in dp to pixels and also writes it to a static field. The static
 * toRoundedBitmap overload reads that field, so it uses the radius of the most recently built
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Shared by all instances, and overwritten by each constructor call.
     */
    public static float radius;

    private final float cornerRadius;

    public RoundedCornersTransformation(Context context, int radius) {
        super(context);
        // Scales dp by screen density: 8 at density 2.0 gives 16.0 pixels.
        cornerRadius = radius * Resources.getSystem().getDisplayMetrics().density;
        RoundedCornersTransformation.radius = cornerRadius;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return toRoundedBitmap(pool, toTransform, cornerRadius);
    }

    @Override
    public String getId() {
        // The rounded radius is part of the cache id, so a radius of 16.0 gives the class name
        // followed by "16".
        return RoundedCornersTransformation.class.getName() + Math.round(cornerRadius);
    }

    public static Bitmap toRoundedBitmap(BitmapPool pool, Bitmap bitmap) {
        return toRoundedBitmap(pool, bitmap, radius);
    }

    private static Bitmap toRoundedBitmap(BitmapPool pool, Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // A pooled bitmap of the source size is reused when one is available. Otherwise a new
        // ARGB_8888 bitmap is created.
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The source is painted through a shader, so drawing one rounded rectangle over its full
        // bounds clips the image to those corners. outWidth and outHeight are not read.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
