/*
 * Playback-speed button handler. When the chapter's speed is locked it shows a toast and stops;
 * otherwise it opens the speed popup anchored to the clicked view and uploads a click event.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

import java.util.ArrayList;
import java.util.List;

public class SpeedClickListener implements View.OnClickListener {
    public final ChapterDetailV2Activity activity;

    public SpeedClickListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ChapterDetailV2Activity.isSpeedLimited(activity)) {
            ToastUtils.showToast("本节为证书考试学习内容，学完才可调节倍速");
            return;
        }
        ChapterDetailV2Activity.showSpeedPopup(activity, v);
        List<String> list = new ArrayList<>();
        // The goods id is added only when the catalog data and its info exist, so the attributes
        // are either [goodsId, courseId] or just [courseId].
        if (ChapterDetailV2Activity.getCatalogData(activity) != null
                && ChapterDetailV2Activity.getCatalogData(activity).cataLogInfo != null)
            list.add("" + ChapterDetailV2Activity.getCatalogData(activity).cataLogInfo.share_info.goods_id);
        list.add("" + ChapterDetailV2Activity.getCourseId(activity));
        activity.uploadEventWithAttributes("course-speed-click", "", list);
    }
}
