/*
 * Forwards a click on a gallery item to the adapter's page listener with this item's fixed index;
 * the click is dropped while no listener is set.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.ui.adapter.PhotoGalleryAdapter2;

public class GalleryItemClickListener implements View.OnClickListener {
    public final PhotoGalleryAdapter2 adapter;
    public final int index;

    public GalleryItemClickListener(PhotoGalleryAdapter2 adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (PhotoGalleryAdapter2.getPageListener(adapter) != null) {
            PhotoGalleryAdapter2.getPageListener(adapter).onPageClick(index);
        }
    }

}
