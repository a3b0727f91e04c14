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
        if (ChapterDetailActivity.getSharePopup(activity) != null)
            ChapterDetailActivity.getSharePopup(activity).dismiss();
        List<String> list = new ArrayList<>();
        // goods_id is added only when chapter detail and catalog info exist; chapter id is always
        // appended last.
        if (ChapterDetailActivity.getChapterDetail(activity) != null && ChapterDetailActivity.getChapterDetail(activity).cataLogInfo != null)
            list.add(String.valueOf(ChapterDetailActivity.getChapterDetail(activity).cataLogInfo.share_info.goods_id));
        list.add(String.valueOf(ChapterDetailActivity.getChapterId(activity)));
        // The tracking event is sent before the share UI opens.
        activity.uploadEventWithAttributes("course-share-click", "", list);
        ChapterDetailActivity.showShare(activity, ChapterDetailActivity.getShareInfo(activity));
    }
}
