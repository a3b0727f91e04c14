package unnamed;

import android.app.Activity;

import com.norrevex.android.course.ui.ChapterDescFragment;
import com.norrevex.android.lib.adapter.PhotoGalleryAdapter;

import java.util.List;

/**
 * A picture tapped in the description shows the page's pictures in the bottom gallery; a tap there
 * opens the full viewer.
 */
public class PhotoGalleryState implements Runnable {
    public final ChapterDescFragment.JsGalleryBridge host;
    public final List<String> photos;
    public final int position;

    public PhotoGalleryState(ChapterDescFragment.JsGalleryBridge host, List<String> photos, int position) {
        this.host = host;
        this.photos = photos;
        this.position = position;
    }

    @Override
    public void run() {
        Activity activity = host.outer.getActivity();
        PhotoSelector.showGallery(activity, new PhotoGalleryAdapter(activity, photos), Math.max(position, 0), new PhotoGalleryListener(this));
    }
}
