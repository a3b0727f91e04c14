package unnamed;

import com.norrevex.android.ui.PhotoGalleryActivity;

public class GalleryItemClickListener2 implements PhotoGalleryDialog.PhotoPageListener {
    public final GalleryItemClickListener host;

    public GalleryItemClickListener2(GalleryItemClickListener host) {
        this.host = host;
    }

    @Override
    public void onPageSelected(int index) {
        // Opens the full gallery at the selected page, using the host's photo list.
        PhotoGalleryActivity.start(host.fragment.getActivity(), host.photos, index);
    }
}
