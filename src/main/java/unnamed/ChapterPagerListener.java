/*
 * Reacts to tab changes in the chapter detail pager. Page 2 turns the tab label black and requests
 * the chapter's materials; any other page turns it grey. Every selection uploads a click event
 * carrying the chapter id, and also the goods id when catalog data is loaded.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

import java.util.ArrayList;
import java.util.List;

public class ChapterPagerListener implements ViewPager.OnPageChangeListener {
    public final ChapterDetailV2Activity activity;
    public final TextView tabText;

    public ChapterPagerListener(ChapterDetailV2Activity chapterDetailV2Activity, TextView textView) {
        this.activity = chapterDetailV2Activity;
        this.tabText = textView;
    }

    @Override
    public void onPageSelected(int i) {
        // Materials are requested on every selection of page 2, not only the first.
        if (i == 2) {
            this.tabText.setTextColor(Color.parseColor("#000000"));
            this.activity.apiRequest(ApiManager.getInstance().getMaterial(this.activity.getAuthorization(), ChapterDetailV2Activity.getChapterId(this.activity), ChapterDetailV2Activity.getCourseId(this.activity)));
        } else {
            this.tabText.setTextColor(Color.parseColor("#999999"));
        }
        // Pages 0, 1 and 2 map to the introduction, catalogue and materials events; any other
        // index falls back to the introduction event.
        String eventName = i == 0 ? "course-introduction-click" : i == 1 ? "course-catalogue-click" : i == 2 ? "course-materials-click" : "course-introduction-click";
        List attributes = new ArrayList();
        // The goods id is added only when catalog info exists, so attributes is either [goodsId,
        // chapterId] or just [chapterId].
        if (!(ChapterDetailV2Activity.getCatalogData(this.activity) == null || ChapterDetailV2Activity.getCatalogData(this.activity).cataLogInfo == null)) {
            attributes.add(String.valueOf(ChapterDetailV2Activity.getCatalogData(this.activity).cataLogInfo.share_info.goods_id));
        }
        attributes.add(String.valueOf(ChapterDetailV2Activity.getChapterId(this.activity)));
        this.activity.uploadEventWithAttributes(eventName, "", attributes);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
