package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.api.model.response.HomeAdsData;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.ui.MainActivity;

/**
 * A tap on the daily pop-up ad opens its target as the ad type says (1 a product, 2 a topic, 3 a
 * web page) and closes the pop-up.
 */
public class OpenScreenAdClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final HomeAdsData data;

    public OpenScreenAdClickListener(MainActivity activity, HomeAdsData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        activity.openScreenDialog.dismiss();
        if (TextUtils.isEmpty(data.adTarget)) {
            return;
        }
        if (TextUtils.equals(data.adType, "1")) {
            SystemCourseActivity.startProduct(activity, CommonUtils.parseIntSafe(data.adTarget), "");
        } else if (TextUtils.equals(data.adType, "2")) {
            TopicDetailActivity.startForChannel(activity, CommonUtils.parseIntSafe(data.adTarget), "");
        } else if (TextUtils.equals(data.adType, "3")) {
            SystemCourseActivity.startWebForChannel(activity, data.adTarget, "");
        }
    }
}
