package unnamed;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * The chapter screen's tabs: the material tab's label turns black when it is selected, and the
 * material is loaded again; any other tab greys the label.
 */
public class TabSelectListener2 implements TabLayout.OnTabSelectedListener {
    public final ChapterDetailActivity activity;
    public final TextView tabTextView;

    public TabSelectListener2(ChapterDetailActivity activity, TextView textView) {
        this.activity = activity;
        this.tabTextView = textView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 2) {
            tabTextView.setTextColor(Color.parseColor("#000000"));
            activity.reloadMaterial();
        } else {
            tabTextView.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
