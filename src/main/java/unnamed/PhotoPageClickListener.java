/*
 * A click listener for one pager page that reports its fixed position to the adapter's item-click
 * listener, if one is set.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.lib.adapter.PhotoPagerAdapter;

public  class PhotoPageClickListener implements View.OnClickListener {
    public final PhotoPagerAdapter adapter;
    /**
     * The position is captured when the listener is built, so it must be recreated if pages move
     * to other positions.
     */
    public final int position;

    public PhotoPageClickListener(PhotoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (PhotoPagerAdapter.getListener(adapter) != null) {
            PhotoPagerAdapter.getListener(adapter).onItemClick(position);
        }
    }
}
