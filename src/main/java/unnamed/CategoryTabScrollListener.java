/*
 * Tab-swipe listener that logs a "slide" event carrying the title of the tab that was reached.
 */
package unnamed;

import com.norrevex.android.study.ui.CourseCategoryFragment;
import com.norrevex.android.tools.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports an operation-mode tab of the all-courses tab reached by swiping, by its title.
 */
public class CategoryTabScrollListener implements SlidingTabLayout.OnTabScrollListener {
    public final CourseCategoryFragment fragment;
    public final String[] titles;

    public CategoryTabScrollListener(CourseCategoryFragment fragment, String[] titles) {
        this.fragment = fragment;
        this.titles = titles;
    }

    @Override
    public void onTabScroll(int position) {
        List<String> values = new ArrayList<>();
        // A null titles array or an out-of-range position sends an empty title instead of
        // throwing.
        values.add(titles == null || position >= titles.length ? "" : titles[position]);
        CourseCategoryFragment.ownerActivity(fragment).uploadEventWithAttributes("app-sorts-tab-slide", "Sort", values);
    }
}
