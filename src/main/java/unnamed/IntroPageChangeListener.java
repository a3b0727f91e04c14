package unnamed;

import android.support.v4.view.ViewPager;

import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * Keeps the live page's tab radio buttons in step with its intro pager: the page shown checks its
 * button.
 */
public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CCLivePlayActivity activity;

    public IntroPageChangeListener(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position >= 0 && position < activity.tabRadios.size()) {
            activity.tabRadios.get(position).setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
