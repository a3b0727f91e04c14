/*
 * Opens the screen for a tapped card in the free course list and logs the tap. Post cards open a
 * topic, video cards open chapter detail, goods cards open a product course page and URL cards
 * open a web course page. Any other type shows a toast. Every non-null card then uploads an
 * app-freelist-click event with its type and id.
 */
package unnamed;

import com.norrevex.android.R;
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
    public final FreeCoursesActivity activity;

    public FreeCourseItemClick(FreeCoursesActivity freeCoursesActivity) {
        this.activity = freeCoursesActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the activity's card list directly, so the adapter's data must match
        // that list.
        HomeCard homeCard = FreeCoursesActivity.getHomeCards(this.activity).get(position);
        if (homeCard == null) {
            return;
        }
        switch (homeCard.type) {
            case HomeCard.HOME_CARD_TYPE.POST:
                // For posts and goods, extra must parse to a positive id before anything opens. A
                // missing or non-positive value opens nothing, but the event is still logged.
                int topicId = CommonUtils.parseIntSafe(homeCard.extra);
                if (topicId > 0) {
                    TopicDetailActivity.start(this.activity, topicId);
                    break;
                }
                break;
            case HomeCard.HOME_CARD_TYPE.VIDEO:
                ChapterDetailActivity.start(this.activity, homeCard.id);
                break;
            case HomeCard.HOME_CARD_TYPE.GOODS:
                int courseId = CommonUtils.parseIntSafe(homeCard.extra);
                if (courseId > 0) {
                    SystemCourseActivity.startProduct(this.activity, courseId, "40804eb477c5bbec");
                    break;
                }
                break;
            case HomeCard.HOME_CARD_TYPE.URL:
                SystemCourseActivity.startWeb(this.activity, homeCard.extra);
                break;
            default:
                ToastUtils.showToast(R.string.toast_free_course_item_click);
                break;
        }
        // Logged after the switch, so the event is sent even when no screen opened.
        List<String> attr = new ArrayList();
        attr.add(String.valueOf(homeCard.type));
        attr.add(homeCard.id);
        this.activity.uploadEventWithAttributes("app-freelist-click", "FreeList", attr);
    }
}
