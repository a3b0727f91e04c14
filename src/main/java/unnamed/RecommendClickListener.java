/*
 * Click handler for a recommended broadcast item. It first logs a click event carrying the item's
 * target, then opens a product page for object type "3" or a channel web page for type "4".
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.api.model.response.BroadcastDetail;
import com.norrevex.android.course.ui.SystemCourseActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendClickListener implements View.OnClickListener {

    public final CourseLabelContext host;
    public final BroadcastDetail.JumpObjectItem item;

    public RecommendClickListener(CourseLabelContext host, BroadcastDetail.JumpObjectItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        List<String> list = new ArrayList<>();
        list.add(item.objectTarget);
        host.activity.uploadEventWithAttributes("app-cyclelive-recommend-click", "Live", list);
        // Any other objectType is only logged, with no navigation; both navigation calls pass the
        // same fixed string as their last argument.
        if (TextUtils.equals(item.objectType, "3")) {
            int goodsId = CommonUtils.parseIntSafe(item.objectTarget);
            // Only positive ids navigate; a parsed id of 0 or -5 opens nothing.
            if (goodsId > 0) {
                SystemCourseActivity.startProduct(CourseLabelContext.getContext(host), goodsId, "4432d5b6de434751");
            }
        } else if (TextUtils.equals(item.objectType, "4")) {
            SystemCourseActivity.startWebForChannel(CourseLabelContext.getContext(host), item.objectTarget,
                    "4432d5b6de434751");
        }
    }
}
