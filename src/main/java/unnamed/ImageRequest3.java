package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageRequest3<ModelType> extends BaseRequestBuilder<ModelType, ImageWrapper, ImageResource, RoundedDrawableBase> implements BitmapOptions, DrawableOptions {
    public ImageRequest3(Context context, Class<ModelType> modelClass, RequestLoadProvider<ModelType, ImageWrapper, ImageResource, RoundedDrawableBase> glide, ImageLoader2 imageLoader, RequestTracker requestTracker, LifecycleRegistry lifecycle) {
        super(context, modelClass, glide, RoundedDrawableBase.class, imageLoader, requestTracker, lifecycle);
        crossFade();
    }

    public ImageRequest3<ModelType> load(ModelType s) {
        super.load(s);
        return this;
    }

    @Override
    public ImageRequest3<ModelType> listener(RequestListener<ImageWrapper, ImageResource> requestListener) {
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
        transform(glide.getDrawableFitCenter());
        return this;
    }

    public ImageRequest3<ModelType> centerCrop() {
        transform(glide.getDrawableCenterCrop());
        return this;
    }

    @Override
    public ImageTarget<RoundedDrawableBase> into(ImageView view) {
        return super.into(view);
    }

    public ImageRequest3<ModelType> bitmapTransform(BitmapTransform... transformations) {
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
    public ImageRequest3<ModelType> transform(Transformation2<ImageResource>... transformation) {
        super.transform(transformation);
        return this;
    }

    // Wraps each bitmap transformation so it applies to the drawable resource
    public ImageRequest3<ModelType> transformBitmap(Transformation2<Bitmap>... transformation) {
        ModelLoaderGlue[] wrapped = new ModelLoaderGlue[transformation.length];
        for (int i = 0; i < transformation.length; i++) {
            wrapped[i] = new ModelLoaderGlue(glide.getBitmapPool(), transformation[i]);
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
        super.crossFade(new CrossFadeFactory());
        return this;
    }

    @Override
    public ImageRequest3<ModelType> clone() {
        return (ImageRequest3) super.clone();
    }
}
