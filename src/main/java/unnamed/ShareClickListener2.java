/*
 * Handles a share click on the chapter detail screen: closes the speed popup if one is set,
 * records a course-share-click event and opens the share dialog with the activity's share info.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

import java.util.ArrayList;
import java.util.List;

public class ShareClickListener2 implements View.OnClickListener {
    public final ChapterDetailV2Activity activity;

    public ShareClickListener2(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (ChapterDetailV2Activity.getSpeedPopup(this.activity) != null) {
            ChapterDetailV2Activity.getSpeedPopup(this.activity).dismiss();
        }

        // The labels are the goods id when catalog info exists, followed always by the course id,
        // so they come out as ["42", "7"] or just ["7"].
        List<String> labels = new ArrayList<>();
        if (ChapterDetailV2Activity.getCatalogData(this.activity) != null && ChapterDetailV2Activity.getCatalogData(this.activity).cataLogInfo != null) {
            labels.add(String.valueOf(ChapterDetailV2Activity.getCatalogData(this.activity).cataLogInfo.share_info.goods_id));
        }

        labels.add(String.valueOf(ChapterDetailV2Activity.getCourseId(this.activity)));
        this.activity.uploadEventWithAttributes("course-share-click", "", labels);
        ChapterDetailV2Activity.showShareDialog(this.activity, ChapterDetailV2Activity.getShareInfo(this.activity));
    }
}
