/*
 * Click handler on the chapter detail screen that acts only when the current product has a
 * positive id. It opens the product page and pauses the video. It then records the click twice:
 * through the activity's own uploadEventWithAttributes, and through Umeng's MobclickAgent. The
 * product and home card are read from the activity through static accessors on each use, not
 * cached in this listener.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品点击
 */
public class CourseGoodsClickListener implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public CourseGoodsClickListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A product id of zero or below means no product to show, so the click then does nothing
        // at all.
        if (ChapterDetailActivity.getProduct(activity).productId > 0) {
            SystemCourseActivity.startProduct(activity,ChapterDetailActivity.getProduct(activity).productId,"2d7946349039a85f",ChapterDetailActivity.getHomeCard(activity).relationGoodsExtra);
            // Playback is paused after the product page is launched, so the video does not keep
            // running behind it.
            activity.mVideoView.pause();
            // Attribute order for the upload is product id first, then home card id.
            List<String> params = new ArrayList<String>();
            params.add(String.valueOf(ChapterDetailActivity.getProduct(activity).productId));
            params.add(ChapterDetailActivity.getHomeCardId(activity));
            activity.uploadEventWithAttributes("app-courseplayergoods-click", "CoursePlayer", params);
            // The Umeng event carries only the goods id, as a string.
            Map<String, String> attributeMap = new HashMap<>();
            attributeMap.put("goods_id", String.valueOf(ChapterDetailActivity.getProduct(activity).productId));
            MobclickAgent.onEvent(activity, "n_courseplayergoods_click", attributeMap);
        }
    }
}
