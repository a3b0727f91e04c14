/*
 * Glide target that, once an image drawable loads, dims it and places it in a photo layer of a
 * shared LayerDrawable, then uses that layer stack as the detail activity's content background.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class CoverImageTarget extends SizedTarget {
    public final ChapterDetailV2Activity activity;
    public final LayerDrawable layerDrawable;

    public CoverImageTarget(ChapterDetailV2Activity activity, LayerDrawable layerDrawable) {
        this.activity = activity;
        this.layerDrawable = layerDrawable;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation request) {
        Drawable drawable = (Drawable) resource;
        // Drawable alpha runs from 0 to 255, so 0x7f (127) draws the photo at roughly half opacity
        // over the other layers.
        drawable.setAlpha(0x7f);
        layerDrawable.setDrawableByLayerId(com.norrevex.android.model.R.id.layer_photo, drawable);
        activity.parentContent.setBackground(layerDrawable);
    }
}
