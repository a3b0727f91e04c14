package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SquaringDrawable;

/**
 * An image view target that starts and stops its animatable drawable together with the target.
 */
public class ImageViewGifTarget extends ImageViewDrawableTarget<GlideDrawable> {
    public GlideDrawable drawable;
    /**
     * -1 when no count is given; it is passed unchanged to every drawable.
     */
    public int loopCount;

    /**
     * @param view The {@link android.widget.ImageView} to wrap.
     */
    public ImageViewGifTarget(ImageView view) {
        this(view, -1);
    }

    @Override
    public void onStart() {
        // drawable is null until the first resource arrives, so start and stop before then do
        // nothing.
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    public void onStop() {
        if (drawable != null) {
            drawable.stop();
        }
    }

    /**
     * @param view         The {@link android.widget.ImageView} to wrap.
     * @param maxLoopCount Loop count passed to each drawable that is set on this target.
     */
    public ImageViewGifTarget(ImageView view, int maxLoopCount) {
        super(view);
        loopCount = maxLoopCount;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
        if (!resource.isAnimated()) {
            float targetAspectRatio = view.getWidth() / (float)view.getHeight();
            float drawableAspectRatio = resource.getIntrinsicWidth() / (float)resource.getIntrinsicHeight();
            // The drawable is wrapped only when both view and drawable are within 0.05 of square,
            // e.g. a 200x196 view gives 1.02. A zero view height gives Infinity or NaN, which
            // skips the wrap.
            if (Math.abs(targetAspectRatio - 1f) <= 0.05f && Math.abs(drawableAspectRatio - 1f) <= 0.05f) {
                resource = new SquaringDrawable(resource, view.getWidth());
            }
        }
        // The drawable is stored only after the parent has handled it, then started with the loop
        // count.
        super.onResourceReady(resource, transition);
        drawable = resource;
        drawable.setLoopCount(loopCount);
        drawable.start();
    }


    @Override
    public void setResource(GlideDrawable drawable) {
        view.setImageDrawable(drawable);
    }
}
