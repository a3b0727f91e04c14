/*
 * On click, takes the path at the gallery's current index and asks the AlbumUtil owner to show its
 * share dialog with the stored tag and type.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.ui.PhotoGalleryActivity;

import java.util.List;

public class PhotoSelectClickListener implements View.OnClickListener {
    public final PhotoGalleryActivity activity;
    public final List items;
    public final AlbumUtil owner;
    public final String tag;
    public final String type;

    public PhotoSelectClickListener(PhotoGalleryActivity activity, List items, AlbumUtil owner, String tag, String type) {
        this.activity = activity;
        this.items = items;
        this.owner = owner;
        this.tag = tag;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // items is a raw list read as Strings: a non-String element throws ClassCastException, and
        // an index outside the list throws IndexOutOfBoundsException.
        String path = (String) items.get(PhotoGalleryActivity.getCurrentIndex(activity));
        owner.showShareDialog(path, tag, type);
    }
}
