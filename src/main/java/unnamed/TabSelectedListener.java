package unnamed;

import android.support.design.widget.TabLayout;

import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * The tabs of the live page (intro, chat, Q&A, document): the chosen tab's title shows as
 * selected, the page remembers it, and the keyboard goes.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final CCLivePlayActivity activity;

    public TabSelectedListener(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            tab.getCustomView().setSelected(true);
        }
        activity.currentTabPosition = tab.getPosition();
        CCLivePlayActivity.hideKeyboardStatic(activity);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            tab.getCustomView().setSelected(false);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
