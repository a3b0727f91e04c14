/*
 * Keeps the gallery's current index and its position label in step with the ViewPager. Only page
 * selection is handled; the scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.norrevex.android.ui.PhotoGalleryActivity;

public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PhotoGalleryActivity activity;

    public PhotoPageChangeListener(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        PhotoGalleryActivity.setCurrentIndex(activity, position);
        // The label is one-based over the adapter count, so position 0 in a 5-page adapter shows
        // 1/5.
        activity.mIndexText.setText(position + 1 + "/" + PhotoGalleryActivity.getAdapter(activity).getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
