/*
 * Tap handler for a photo gallery inside a BottomDialog: it hands the tapped index to the page
 * callback and then closes the dialog.
 */
package unnamed;

import com.norrevex.android.lib.adapter.PhotoGalleryAdapter;

public final class GalleryPickListener implements PhotoGalleryAdapter.OnItemTapListener {
    public final BottomDialog dialog;
    public final PhotoSelector.PhotoPageListener pickCallback;

    public GalleryPickListener(PhotoSelector.PhotoPageListener pickCallback, BottomDialog dialog) {
        this.pickCallback = pickCallback;
        this.dialog = dialog;
    }

    @Override

    public void onItemTap(int index) {
        PhotoSelector.PhotoPageListener callback = pickCallback;
        // The callback may be null, but the dialog still closes after every tap.
        if (null != callback) {
            callback.onPageSelected(index);
        }
        dialog.dismiss();
    }
}
