/*
 * Fresco controller listener that, after the superclass handles the final image, passes the
 * decoded image's width and height to the attached photo view through its a method. Nothing
 * happens beyond the superclass call when the image info or the view is null.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.norrevex.android.lib.adapter.PhotoGalleryAdapter;

import me.relex.photodraweeview.PhotoDraweeView;

public class PhotoImageListener extends BaseControllerListener<ImageInfo> {
    public final PhotoGalleryAdapter adapter;
    public final PhotoDraweeView photoView;

    public PhotoImageListener(PhotoGalleryAdapter adapter, PhotoDraweeView photoView) {
        this.adapter = adapter;
        this.photoView = photoView;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        super.onFinalImageSet(id, imageInfo, anim);

        if (imageInfo != null) {
            if (photoView != null) {
                photoView.a(imageInfo.getWidth(), imageInfo.getHeight());
            }
        }
    }
}
