/*
 * Glide calls transform with the decoded bitmap and the target size. It takes a reusable bitmap of
 * that size from the pool and lets TransformationUtils.centerCrop scale to fill and crop into it.
 * A pooled bitmap left unused goes back to the pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * A Glide transformation that scales the image to fill the requested size and crops the middle.
 */
public class CropTransform extends BitmapTransformation {
    public CropTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A bitmap may report a null config; ARGB_8888 is used then, so the pool request always
        // has a config.
        Bitmap reused = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap cropped = TransformationUtils.centerCrop(reused, toTransform, outWidth, outHeight);
        // If centerCrop returned a different bitmap, the pooled one was unused: it goes back to
        // the pool, or is recycled if the pool refuses it.
        if (reused != null && reused != cropped && !pool.put(reused)) {
            reused.recycle();
        }
        return cropped;
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache keys, so this transformation's output is cached apart
        // from other transformations.
        return "CropTransform";
    }
}
