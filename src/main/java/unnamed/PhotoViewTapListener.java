package unnamed;

import android.view.View;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.norrevex.android.ui.adapter.PhotoGalleryAdapter2;

import org.greenrobot.eventbus.EventBus;

/**
 * A tap on a photo of the second gallery posts its event, which closes the gallery.
 */
public class PhotoViewTapListener implements OnPhotoTapListener {
    public final PhotoGalleryAdapter2 adapter;

    public PhotoViewTapListener(PhotoGalleryAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        EventBus.getDefault().post(adapter.new ImageHolder());
    }
}
