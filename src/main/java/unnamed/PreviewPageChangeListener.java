/*
 * Keeps a page counter text in step with the preview pager. Only page selection is handled, and
 * both scrolling callbacks are empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.norrevex.android.course.ui.PreviewActivity;

public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {

    public final PreviewActivity activity;

    public PreviewPageChangeListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Pages are zero-based, so selecting index 0 of 5 items shows "1/5". i + 1 is added as
        // numbers before the string is joined.
        PreviewActivity.getPageIndicatorView(activity).setText(i + 1 + "/" + PreviewActivity.getPreviewItems(activity).size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
