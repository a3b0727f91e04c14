/*
 * Glide target that shows a loaded drawable in a gift image view and resizes the view to the
 * drawable's intrinsic size.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norrevex.android.course.ui.CcliveGiftHelper;

public class GiftImageTarget extends SimpleTarget
{

    public final CcliveGiftHelper helper;

    public final ImageView imageView;

    public GiftImageTarget(CcliveGiftHelper ccliveGiftHelper, ImageView imageview)
    {
        helper = ccliveGiftHelper;
        imageView = imageview;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition)
    {
        // The cast assumes the request loads a Drawable; any other resource type throws
        // ClassCastException.
        Drawable drawable = (Drawable) resource;
        imageView.setImageDrawable(drawable);
        ViewGroup.LayoutParams layoutparams = imageView.getLayoutParams();
        // A drawable with no intrinsic size reports -1, which in layout params equals
        // MATCH_PARENT.
        layoutparams.width = drawable.getIntrinsicWidth();
        layoutparams.height = drawable.getIntrinsicHeight();
        // Setting the params back requests a new layout; changing the fields alone would not.
        imageView.setLayoutParams(layoutparams);
    }
}
