/*
 * Typed Glide request builder that loads a model into a GlideDrawable. It re-declares
 * GenericRequestBuilder options so that calls chain while keeping the ImageRequest3 type. The
 * constructor enables a cross-fade. Bitmap transformations are wrapped so they apply to the
 * GifBitmapWrapper resource, while fitCenter and centerCrop take ready-made drawable
 * transformations from the Glide instance. Callers that only see the BitmapOptions or
 * DrawableOptions interfaces reach those same transforms through the two apply methods.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperTransformation;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.provider.LoadProvider;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.DrawableCrossFadeFactory;
import com.bumptech.glide.request.target.Target;

public class ImageRequest3<ModelType> extends GenericRequestBuilder<ModelType, ImageVideoWrapper, GifBitmapWrapper, GlideDrawable> implements BitmapOptions, DrawableOptions {
    public ImageRequest3(Context context, Class<ModelType> modelClass, LoadProvider<ModelType, ImageVideoWrapper, GifBitmapWrapper, GlideDrawable> glide, Glide imageLoader, RequestTracker requestTracker, Lifecycle lifecycle) {
        // GlideDrawable.class is the transcode type, so targets such as into(ImageView) receive
        // GlideDrawable resources.
        super(context, modelClass, glide, GlideDrawable.class, imageLoader, requestTracker, lifecycle);
        // Cross-fade is the default animation for every request built through this constructor.
        crossFade();
    }

    public ImageRequest3<ModelType> load(ModelType s) {
        super.load(s);
        return this;
    }

    @Override
    public ImageRequest3<ModelType> listener(RequestListener<? super ModelType, GlideDrawable> requestListener) {
        super.listener(requestListener);
        return this;
    }

    public ImageRequest3<ModelType> placeholder(int resourceId) {
        super.placeholder(resourceId);
        return this;
    }

    public ImageRequest3<ModelType> error(int resourceId) {
        super.error(resourceId);
        return this;
    }

    public ImageRequest3<ModelType> fitCenter() {
        // glide here is the superclass's Glide instance, not the LoadProvider passed to the
        // constructor; its drawable fit-center transformation goes through transform like any
        // other.
        transform(glide.getDrawableFitCenter());
        return this;
    }

    public ImageRequest3<ModelType> centerCrop() {
        transform(glide.getDrawableCenterCrop());
        return this;
    }

    @Override
    public Target<GlideDrawable> into(ImageView view) {
        return super.into(view);
    }

    public ImageRequest3<ModelType> bitmapTransform(Transformation<Bitmap>... transformations) {
        transformBitmap(transformations);
        return this;
    }

    @Override
    public void applyFitCenter() {
        fitCenter();
    }

    @Override
    public void applyCenterCrop() {
        centerCrop();
    }

    @Override
    public ImageRequest3<ModelType> transform(Transformation<GifBitmapWrapper>... transformation) {
        super.transform(transformation);
        return this;
    }

    // Wraps each bitmap transformation so it applies to the drawable resource
    public ImageRequest3<ModelType> transformBitmap(Transformation<Bitmap>... transformation) {
        // Each wrapper gets Glide's bitmap pool along with one bitmap transformation. For example,
        // two bitmap transformations become a two-element array handed to transform in a single
        // call.
        GifBitmapWrapperTransformation[] wrapped = new GifBitmapWrapperTransformation[transformation.length];
        for (int i = 0; i < transformation.length; i++) {
            wrapped[i] = new GifBitmapWrapperTransformation(glide.getBitmapPool(), transformation[i]);
        }
        transform(wrapped);
        return this;
    }

    @Override
    public ImageRequest3<ModelType> priority(Priority priority) {
        super.priority(priority);
        return this;
    }

    @Override
    public ImageRequest3<ModelType> override(int width, int height) {
        super.override(width, height);
        return this;
    }

    @Override
    public ImageRequest3<ModelType> skipMemoryCache(boolean skip) {
        super.skipMemoryCache(skip);
        return this;
    }

    @Override
    public ImageRequest3<ModelType> diskCacheStrategy(DiskCacheStrategy strategy) {
        super.diskCacheStrategy(strategy);
        return this;
    }

    public final ImageRequest3<ModelType> crossFade() {
        super.animate(new DrawableCrossFadeFactory<GlideDrawable>());
        return this;
    }

    @Override
    public ImageRequest3<ModelType> clone() {
        // Narrows the superclass copy back to ImageRequest3, so clones keep the chainable return
        // types.
        return (ImageRequest3) super.clone();
    }
}
