/*
 * Click handler that sends a tapped broadcast entry to a live course, a product page or a web
 * page. A type "2" entry with positive goods and course ids opens live detail through a new
 * LiveEntryController on the host activity. Otherwise the jump object's type picks the target, and
 * an entry that matches no case does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.api.model.response.BroadcastListData;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class BroadcastClickListener2 implements View.OnClickListener {

    public final CourseLabelContext host;
    public final BroadcastListData broadcast;

    public BroadcastClickListener2(CourseLabelContext host, BroadcastListData broadcast) {
        this.host = host;
        this.broadcast = broadcast;
    }

    @Override
    public void onClick(View view) {
        int goodsId = CommonUtils.parseIntSafe(broadcast.goodsId);
        int courseId = CommonUtils.parseIntSafe(broadcast.courseId);
        // Both ids must be positive, so a type "2" entry with a missing or bad id falls through to
        // the jump-object route instead.
        if (TextUtils.equals(broadcast.type, "2") && goodsId > 0 && courseId > 0) {
            LiveEntryController controller = new LiveEntryController(host.activity);
            controller.loadLiveDetail(goodsId, courseId);
            return;
        }
        BroadcastListData.JumpObjectItem jumpObject = broadcast.jumpObject;
        // A missing jump object or an empty target leaves nothing to open, so the click ends here.
        if (jumpObject == null || TextUtils.isEmpty(jumpObject.objectTarget)) {
            return;
        }
        if (TextUtils.equals(broadcast.jumpObject.objectType, "3")) {
            int productId = CommonUtils.parseIntSafe(broadcast.jumpObject.objectTarget);
            // Type "3" targets are parsed as product ids, and a result of zero or less opens
            // nothing.
            if (productId > 0) {
                SystemCourseActivity.startProduct(CourseLabelContext.getContext(host), productId, "4432d5b6de434751");
            }
        } else if (TextUtils.equals(broadcast.jumpObject.objectType, "4")) {
            SystemCourseActivity.startWeb(CourseLabelContext.getContext(host), broadcast.jumpObject.objectTarget);
        }
    }
}
