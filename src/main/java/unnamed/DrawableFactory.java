/*
 * Turns an image source into a Drawable. Bitmap sources are wrapped with the owner's resources and
 * rounded when they carry a radius. Any other source goes to the owner's fallback provider if one
 * exists and accepts it; otherwise the result is null.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 获取图片
 */
public class DrawableFactory implements DrawableProvider {
    public final DrawableOwner owner;

    public DrawableFactory(DrawableOwner drawableOwner) {
        owner = drawableOwner;
    }

    @Override
    public Drawable getDrawable(ImageSource source) {
        if (source instanceof BitmapSource) {
            BitmapSource bitmapSource = (BitmapSource) source;
            BitmapDrawable drawable = new BitmapDrawable(DrawableOwner.getResources(owner), bitmapSource.getBitmap());

            // A radius of 0 or -1 means square corners. Any other value, including other
            // negatives, builds a RoundedDrawable.
            if (bitmapSource.getRadius() != 0 && bitmapSource.getRadius() != -1) {
                return new RoundedDrawable(drawable, bitmapSource.getRadius());
            } else {
                return drawable;
            }
        } else if (DrawableOwner.getFallback(owner) != null && DrawableOwner.getFallback(owner).canHandle(source)) {
            return DrawableOwner.getFallback(owner).getDrawable(source);
        } else {
            return null;
        }
    }

    @Override
    public boolean canHandle(ImageSource source) {
        // Accepts every source. Callers get null from getDrawable when neither branch applies.
        return true;
    }
}
