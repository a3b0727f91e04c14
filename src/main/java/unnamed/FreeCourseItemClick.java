package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.home.ui.FreeCoursesActivity;
import com.norrevex.android.model.HomeCard;

import java.util.ArrayList;
import java.util.List;

public class FreeCourseItemClick implements BaseQuickAdapter.OnItemClickListener {
    public final FreeCoursesActivity a;

    public FreeCourseItemClick(FreeCoursesActivity freeCoursesActivity) {
        this.a = freeCoursesActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeCard homeCard = FreeCoursesActivity.getHomeCards(this.a).get(position);
        if (homeCard == null) {
            return;
        }
        switch (homeCard.type) {
            case 1:
                int topicId = CommonUtils.parseIntSafe(homeCard.extra);
                if (topicId > 0) {
                    TopicDetailActivity.start(this.a, topicId);
                    break;
                }
                break;
            case 2:
                ChapterDetailActivity.start(this.a, homeCard.id);
                break;
            case 3:
                int courseId = CommonUtils.parseIntSafe(homeCard.extra);
                if (courseId > 0) {
                    SystemCourseActivity.startProduct(this.a, courseId, "40804eb477c5bbec");
                    break;
                }
                break;
            case 4:
                SystemCourseActivity.startWeb(this.a, homeCard.extra);
                break;
            default:
                ToastUtils.showToast(2131821401);
                break;
        }
        List<String> attr = new ArrayList();
        attr.add(String.valueOf(homeCard.type));
        attr.add(homeCard.id);
        this.a.uploadEventWithAttributes("app-freelist-click", "FreeList", attr);
    }
}
