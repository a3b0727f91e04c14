/*
 * Turns a tab selection into an analytics event. The tapped position picks a title from the array
 * given at construction, and that title goes out as the one attribute of the Sort event, through
 * the fragment's host activity.
 */
package unnamed;

import com.norrevex.android.study.ui.CourseCategoryFragment;
import com.norrevex.android.tools.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a tapped operation-mode tab of the all-courses tab by its title.
 */
public class SortHeaderListener implements SlidingTabLayout.OnTabSelectListener {
    public final CourseCategoryFragment fragment;
    public final String[] titles;

    public SortHeaderListener(CourseCategoryFragment fragment, String[] titles) {
        this.fragment = fragment;
        this.titles = titles;
    }

    @Override
    public void onTabSelect(int position) {
        List<String> values = new ArrayList<>();
        // A null array or a position past its end sends an empty title; for example, position 3
        // with three titles sends "".
        values.add(titles == null || position >= titles.length ? "" : titles[position]);
        CourseCategoryFragment.hostActivity(fragment).uploadEventWithAttributes("app-sorts-tab-click", "Sort", values);
    }

    /**
     * Tapping the tab that is already selected logs nothing.
     */
    @Override
    public void onTabReselect(int position) {
    }
}
