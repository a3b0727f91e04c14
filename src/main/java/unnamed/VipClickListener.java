package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.api.model.response.UserAdsData;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.user.ui.UserFragment;

/**
 * A tap on the My tab's ad image opens the ad's target as its type says (1 a product, 2 a topic,
 * 3 a web page), the same way the start-up ad does. An ad without a target opens nothing.
 */
public class VipClickListener implements View.OnClickListener {
    public final UserFragment fragment;
    public final UserAdsData data;

    public VipClickListener(UserFragment fragment, UserAdsData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        UserAdsData.UserAdsDetailData detail = data.detail;
        if (detail == null || TextUtils.isEmpty(detail.ad_target)) {
            return;
        }
        if (TextUtils.equals(detail.ad_type, "1")) {
            SystemCourseActivity.startProduct(fragment.getActivity(), CommonUtils.parseIntSafe(detail.ad_target), "");
        } else if (TextUtils.equals(detail.ad_type, "2")) {
            TopicDetailActivity.startForChannel(fragment.getActivity(), CommonUtils.parseIntSafe(detail.ad_target), "");
        } else if (TextUtils.equals(detail.ad_type, "3")) {
            SystemCourseActivity.startWebForChannel(fragment.getActivity(), detail.ad_target, "");
        }
    }
}
