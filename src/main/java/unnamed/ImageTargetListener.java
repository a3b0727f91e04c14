/*
 * Glide target for one gallery page. When the bitmap finishes loading, it sizes the PhotoView with
 * the adapter's screenLayoutParams for that bitmap, then shows the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.norrevex.android.ui.adapter.PhotoGalleryAdapter2;

/**
 * Shows a loaded gallery picture in its page, sized to the screen.
 */
public class ImageTargetListener extends SimpleTarget<Bitmap> {
    public final PhotoGalleryAdapter2 adapter;
    public final PhotoView image;

    public ImageTargetListener(PhotoGalleryAdapter2 adapter, PhotoView image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        // The size is applied before the bitmap, so the view already has the size worked out from
        // this bitmap when the picture appears.
        image.setLayoutParams(adapter.screenLayoutParams(bitmap));
        image.setImageBitmap(bitmap);
    }
}
