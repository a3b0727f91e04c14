/*
 * Runnable that sets the fragment's ViewPager offscreen page limit to 8, so up to eight pages on
 * each side of the current one stay alive.
 */
package unnamed;

import com.norrevex.android.study.ui.CourseCategoryFragment;

public class CourseCategoryPageLimitTask implements Runnable {
    public final CourseCategoryFragment fragment;

    public CourseCategoryPageLimitTask(CourseCategoryFragment courseCategoryFragment) {
        this.fragment = courseCategoryFragment;
    }

    @Override
    public void run() {
        this.fragment.mViewPager.setOffscreenPageLimit(8);
    }
}
