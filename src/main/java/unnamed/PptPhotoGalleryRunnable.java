package unnamed;

import com.norrevex.android.course.ui.ChapterTabPPTFragment;
import com.norrevex.android.ui.PhotoGalleryActivity;

import java.util.List;

/**
 * A picture tapped in the page opens the picture viewer at it, on the main thread.
 */
public class PptPhotoGalleryRunnable implements Runnable {
    public final ChapterTabPPTFragment.PptBridge host;
    public final List<String> photos;
    public final int index;

    public PptPhotoGalleryRunnable(ChapterTabPPTFragment.PptBridge host, List<String> photos, int index) {
        this.host = host;
        this.photos = photos;
        this.index = index;
    }

    @Override
    public void run() {
        PhotoGalleryActivity.start(host.outer.getActivity(), photos, index);
    }
}
