/*
 * Handles page selection on the chapter detail ViewPager. It recolors a tab label, requests course
 * materials when page 2 is selected, and uploads an analytics event with attributes. Only
 * onPageSelected does any work; the two scroll callbacks are empty.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.norrevex.android.course.ui.ChapterDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ChapterPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ChapterDetailActivity activity;
    public final TextView textView;

    public ChapterPageChangeListener(ChapterDetailActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 2 is the materials page, going by its event id. The label turns black and a
        // getMaterial request with the authorization, chapter id and course id is sent each time
        // the page is selected. Any other page turns the label grey (#999999).
        if (position == 2) {
            textView.setTextColor(Color.parseColor("#000000"));
            activity.apiRequest(ApiManager.getInstance().getMaterial(activity.getAuthorization(), ChapterDetailActivity.getChapterId(activity), ChapterDetailActivity.getCourseId(activity)));
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
        }
        // 埋点
        String eventId = "course-introduction-click";
        // Pages 0, 1 and 2 map to the introduction, catalogue and materials event ids. Any other
        // index keeps the introduction id set above.
        switch (position) {
            case 0:
                eventId = "course-introduction-click";
                break;
            case 1:
                eventId = "course-catalogue-click";
                break;
            case 2:
                eventId = "course-materials-click";
                break;
            default:
                break;
        }
        // The goods id is added first, and only when both the catalog and its cataLogInfo are
        // non-null. The chapter id always follows, so the list holds one or two entries.
        List<String> attributes = new ArrayList<>();
        if (ChapterDetailActivity.getCataLog(activity) != null && ChapterDetailActivity.getCataLog(activity).cataLogInfo != null) {
            attributes.add(String.valueOf(ChapterDetailActivity.getCataLog(activity).cataLogInfo.share_info.goods_id));
        }
        attributes.add(String.valueOf(ChapterDetailActivity.getChapterId(activity)));
        activity.uploadEventWithAttributes(eventId, "", attributes);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
