/*
 * Glide target base for an ImageView. Placeholder, cleared and error drawables go straight into
 * the view. A finished resource is either animated in, with this target acting as the animation's
 * view adapter, or handed to the subclass's setResource.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

public abstract class ImageViewDrawableTarget<Z> extends ViewTarget<ImageView, Z> implements GlideAnimation.ViewAdapter {
    public ImageViewDrawableTarget(ImageView view) {
        super(view);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return this.view.getDrawable();
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        this.view.setImageDrawable(drawable);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        this.view.setImageDrawable(drawable);
    }

    @Override
    public void setDrawable(Drawable drawable) {
        this.view.setImageDrawable(drawable);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        this.view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> request) {
        // When an animation is supplied and its animate call returns true, the animation has
        // already set the view through this adapter, so setResource is skipped.
        if(request == null || !request.animate(resource, this)) {
            this.setResource(resource);
        }

    }

    public abstract void setResource(Z resource);
}
