/*
 * Tap listener for a chapter description photo strip that opens a gallery over the same photo list
 * at the tapped position.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterTabDescFragment;
import com.norrevex.android.lib.adapter.PhotoGalleryAdapter;

import java.util.List;

public class GalleryItemClickListener2 implements PhotoGalleryAdapter.OnItemTapListener {
    public final ChapterTabDescFragment fragment;
    public final List photos;

    public GalleryItemClickListener2(ChapterTabDescFragment gdf, List list) {
        this.fragment = gdf;
        this.photos = list;
    }

    @Override
    public void onItemTap(int t) {
        // A new adapter over the stored list is built on every tap, and the position t goes to
        // showGallery with a PhotoSelectListener that wraps this listener.
        PhotoGalleryAdapter adapter = new PhotoGalleryAdapter(this.fragment.getActivity(), this.photos);
        PhotoSelector.showGallery(this.fragment.getActivity(), adapter, t, new PhotoSelectListener(this));
    }
}
