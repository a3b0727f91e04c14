/*
 * A page picked in the photo selector's gallery opens the full picture viewer at that index, over
 * the host's photos, from its fragment's activity.
 */
package unnamed;

import com.norrevex.android.ui.PhotoGalleryActivity;

public class PhotoSelectListener implements PhotoSelector.PhotoPageListener {
    public final GalleryItemClickListener2 host;

    public PhotoSelectListener(GalleryItemClickListener2 host) {
        this.host = host;
    }

    @Override
    public void onPageSelected(int index) {
        PhotoGalleryActivity.start(host.fragment.getActivity(), host.photos, index);
    }
}
