/*
 * Reports a tap on a gallery photo by its adapter position and ignores the tap coordinates.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.lib.adapter.PhotoGalleryAdapter;

import me.relex.photodraweeview.OnPhotoTapListener;

import org.greenrobot.eventbus.EventBus;

public class PhotoTapListener implements OnPhotoTapListener {
    public final PhotoGalleryAdapter adapter;
    public final int position;

    public PhotoTapListener(PhotoGalleryAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // A listener set on the adapter takes precedence; without one, an adapter-bound Position
        // event is posted to the default EventBus instead.
        if (PhotoGalleryAdapter.getListener(adapter) != null) {
            PhotoGalleryAdapter.getListener(
                    adapter).onItemTap(position);
        } else {
            EventBus.getDefault().post(adapter.new Position(position));
        }
    }
}
