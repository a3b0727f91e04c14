/*
 * Page-selection listener that opens PhotoGalleryActivity from the activity of the holder's outer
 * host, on the holder's photo list starting at holder.position. It opens the gallery only when the
 * list is non-empty and that position is zero or more.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.norrevex.android.ui.PhotoGalleryActivity;

public class PhotoGalleryListener implements PhotoSelector.PhotoPageListener {
    public final PhotoGalleryState holder;

    public PhotoGalleryListener(PhotoGalleryState holder) {
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        boolean isPhotoPresent = !CommonUtils.isCollectionEmpty(holder.photos);

        if (isPhotoPresent && holder.position >= 0) {
            FragmentActivity activity = holder.host.outer.getActivity();
            PhotoGalleryActivity.start(activity, holder.photos, holder.position);
        }
    }
}
