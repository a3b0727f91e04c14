package unnamed;

import android.graphics.Bitmap;

public class BitmapTransformation2 implements Transformation2<GifDrawable> {
    public final Transformation2<Bitmap> bitmapTransformation;
    public final BitmapPool bitmapPool;

    public BitmapTransformation2(Transformation2<Bitmap> bitmapTransformation, BitmapPool bitmapPool) {
        this.bitmapTransformation = bitmapTransformation;
        this.bitmapPool = bitmapPool;
    }

    /**
     * Only the first frame goes through the bitmap transformation.
     */
    @Override
    public Resource<GifDrawable> transform(Resource<GifDrawable> resource, int width, int height) {
        GifDrawable gifDrawable = resource.get();
        Bitmap firstFrame = resource.get().getFirstFrame();
        BitmapResource bitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Bitmap transformedFrame = bitmapTransformation.transform(bitmapResource, width, height).get();
        // If the transformation returns the same bitmap, the original resource is returned
        // unchanged.
        if (!transformedFrame.equals(firstFrame)) {
            return new GifDrawableResource(new GifDrawable(gifDrawable, transformedFrame, bitmapTransformation));
        }
        return resource;
    }

    /**
     * Delegates so the id matches the wrapped bitmap transformation.
     */
    @Override
    public String getId() {
        return bitmapTransformation.getId();
    }
}
