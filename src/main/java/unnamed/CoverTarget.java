/*
 * A Glide target: Glide calls onResourceReady once the picture is decoded, and only then is the
 * background replaced. Until then parentContent keeps whatever background it had.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * Puts the blurred teacher picture, at half opacity, into the photo layer of the screen's
 * background.
 */
public class CoverTarget extends SimpleTarget<GlideDrawable> {
    public final ChapterDetailActivity activity;
    public final LayerDrawable layerDrawable;

    public CoverTarget(ChapterDetailActivity activity, LayerDrawable layerDrawable) {
        this.activity = activity;
        this.layerDrawable = layerDrawable;
    }

    @Override
    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
        // 0x7f is 127 out of 255, about half opacity.
        drawable.setAlpha(0x7f);
        layerDrawable.setDrawableByLayerId(com.norrevex.android.model.R.id.layer_photo, drawable);
        // Setting the LayerDrawable as background after changing its layer makes the view draw the
        // new photo.
        activity.parentContent.setBackground(layerDrawable);
    }
}
