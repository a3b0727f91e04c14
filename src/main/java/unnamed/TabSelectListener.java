/*
 * Tab listener for the chapter detail screen that tints one given text view and fetches chapter
 * material when the tab at position 2 is chosen.
 */
package unnamed;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final ChapterDetailV2Activity activity;
    public final TextView tabTextView;

    public TabSelectListener(ChapterDetailV2Activity chapterDetailV2Activity, TextView textView) {
        this.activity = chapterDetailV2Activity;
        this.tabTextView = textView;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // the third tab loads its data when it is selected
        if (tab.getPosition() == 2) {
            // The held text view is dark when tab 2 is chosen and grey for any other tab,
            // whichever tab it belongs to.
            this.tabTextView.setTextColor(Color.parseColor("#000000"));
            this.activity.apiRequest(ApiManager.getInstance().getMaterial(this.activity.getAuthorization(), ChapterDetailV2Activity.getChapterId(this.activity), ChapterDetailV2Activity.getCourseId(this.activity)));
        } else {
            this.tabTextView.setTextColor(Color.parseColor("#999999"));
        }
    }
}
