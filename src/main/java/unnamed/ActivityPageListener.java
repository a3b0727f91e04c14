/*
 * Keeps a SloganPhotoActivity in step with its ViewPager: when a page is selected, it stores the
 * new index in the activity and updates the index label.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.norrevex.android.course.ui.SloganPhotoActivity;

public class ActivityPageListener implements ViewPager.OnPageChangeListener {
    public final SloganPhotoActivity activity;

    public ActivityPageListener(SloganPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        SloganPhotoActivity.setImageIndex(this.activity, position);
        // The label is one-based, so selecting position 0 of 5 pages shows "1/5".
        this.activity.mIndexText.setText((position + 1) + "/" + SloganPhotoActivity.getAdapter(this.activity).getCount());
    }
}
