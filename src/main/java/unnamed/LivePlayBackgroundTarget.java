/*
 * When Glide delivers the image, sets it at alpha 127 (about half of the 0–255 range) into the
 * photo layer of the layer drawable. That drawable then becomes the live container's background.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.norrevex.android.course.ui.CCLivePlayActivity;

public class LivePlayBackgroundTarget extends SizedTarget {
    public final CCLivePlayActivity activity;
    public final LayerDrawable layerDrawable;

    public LivePlayBackgroundTarget(CCLivePlayActivity activity, LayerDrawable layerDrawable) {
        this.activity = activity;
        this.layerDrawable = layerDrawable;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation request) {
        // The resource must be a Drawable, or this cast throws ClassCastException.
        Drawable drawable = (Drawable) resource;
        drawable.setAlpha(127);
        layerDrawable.setDrawableByLayerId(com.norrevex.android.model.R.id.layer_photo, drawable);
        CCLivePlayActivity.getLiveContainer(activity).setBackground(layerDrawable);
    }
}
