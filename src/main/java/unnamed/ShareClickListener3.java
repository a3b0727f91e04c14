/*
 * Share button handler on the chapter detail screen: it closes any open list popup, logs a
 * course-share-click event, and then updates the share info from the activity's current share
 * data.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ShareClickListener3 implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public ShareClickListener3(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ChapterDetailActivity.getListPopup(activity) != null)
            ChapterDetailActivity.getListPopup(activity).dismiss();
        List<String> list = new ArrayList<>();
        // The goods id is added only when catalog info is present, and the chapter id is always
        // added after it. Example: goods 7 with chapter 42 gives ["7", "42"], while no catalog
        // gives ["42"].
        if (ChapterDetailActivity.getCataLog(activity) != null && ChapterDetailActivity.getCataLog(activity).cataLogInfo != null)
            list.add(String.valueOf(ChapterDetailActivity.getCataLog(activity).cataLogInfo.share_info.goods_id));
        list.add(String.valueOf(ChapterDetailActivity.getChapterId(activity)));
        activity.uploadEventWithAttributes("course-share-click", "", list);
        ChapterDetailActivity.callUpdateShareInfo(activity, ChapterDetailActivity.getShareInfo(activity));
    }
}
