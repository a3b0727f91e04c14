/*
 * Keeps a TextView page counter in the form "current/total" as the gallery page changes; the
 * scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.norrevex.android.lib.adapter.PhotoGalleryAdapter;

public final class PhotoGalleryPageListener implements ViewPager.OnPageChangeListener {

    public final TextView indicator;
    public final PhotoGalleryAdapter adapter;

    public PhotoGalleryPageListener(TextView indicator, PhotoGalleryAdapter adapter) {
        this.indicator = indicator;
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the first of five pages shows "1/5". The total is read from
        // the adapter on each selection.
        indicator.setText((position + 1) + "/" + adapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
