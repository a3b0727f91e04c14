/*
 * Handles clicks on home banners by choosing a destination from the clicked banner's type and
 * data, then reporting the click to several analytics calls. Navigation and reporting are
 * independent, so a banner whose ID fails to parse is still reported.
 */
package unnamed;

import com.norrevex.android.R;
import com.norrevex.android.MTApp;
import com.norrevex.android.category.GoodsCategoriesActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.home.ui.HomeRecommendFragment;
import com.norrevex.android.model.Banner;
import com.norrevex.android.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBannerClickListener3 implements OnBannerListener {
    public final HomeRecommendFragment host;

    public HomeBannerClickListener3(HomeRecommendFragment host) {
        super();
        this.host = host;
    }

    public void OnBannerClick(int position) {
        // Out-of-range positions return before anything is opened or reported; with three banners,
        // only positions 0 to 2 pass.
        if (position < 0 || position > host.banners.size() - 1) {
            return;
        }
        Banner banner = host.banners.get(position);
        // Type 1 splits on isSignUp. Signed-up banners prefer coursePackageLink as a web page and
        // otherwise request chapter info for courseId. Other type-1 banners open the product named
        // in data.
        if (1 == banner.type) {
            if (banner.isSignUp()) {
                if (banner.coursePackageLink != null && !banner.coursePackageLink.isEmpty()) {
                    SystemCourseActivity.startWeb(host.getActivity(), banner.coursePackageLink);
                } else {
                    int courseId = CommonUtils.parseIntSafe(banner.courseId);
                    // An ID that parseIntSafe turns into 0 or less opens nothing; the same holds
                    // for the checks below.
                    if (courseId > 0) {
                        host.request(ApiManager.getInstance().getChapterInfo(host.getAuthHeader(), courseId, MTApp.getInstance().versionCode, "1", "0"));
                    }
                }
            } else {
                int productId = CommonUtils.parseIntSafe(banner.data);
                if (productId > 0) {
                    SystemCourseActivity.startProduct(host.getContext(), productId, "6c7a19d819055fe0");
                }
            }
        } else if (2 == banner.type) {
            int topicId = CommonUtils.parseIntSafe(banner.data);
            if (topicId > 0) {
                TopicDetailActivity.start(host.getContext(), topicId);
            }
        } else if (3 == banner.type) {
            SystemCourseActivity.startWeb(host.getContext(), banner.data);
        } else if (4 == banner.type) {
            // A null or empty data string becomes a null category ID, so an empty string never
            // reaches the category screen.
            String categoryId;
            if (banner.data == null || banner.data.isEmpty()) {
                categoryId = null;
            } else {
                categoryId = banner.data;
            }
            GoodsCategoriesActivity.startWithCategoryId(host.getContext(), categoryId);
        } else if (6 == banner.type) {
            host.openMiniProgramWithLogin(banner.miniProgramName, banner.miniProgramPath);
        } else {
            ToastUtils.showToast(R.string.toast_free_course_item_click);
        }
        // Everything below runs for each in-range click, whichever branch ran above. The casts
        // assume the host's activity is a BaseActivity.
        AnalyticsEvents.trackHomeBanner(host.getContext(), position);
        List<String> list = new ArrayList<String>();
        // The attributes go in the order type, id, position.
        list.add(String.valueOf(banner.type));
        list.add(String.valueOf(banner.id));
        list.add(String.valueOf(position));
        ((BaseActivity) host.getActivity()).uploadEventWithAttributes("app-banner-click", "Home", list);
        List<String> homeAttributes = new ArrayList<String>();
        homeAttributes.add("Banner");
        ((BaseActivity) host.getActivity()).uploadEventWithAttributes("app-home-click", "Home", homeAttributes);
        // Each MobclickAgent event gets its own one-entry map: the banner id, the position, and a
        // fixed Banner type.
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("banner_id", String.valueOf(banner.id));
        MobclickAgent.onEvent(host.getContext(), "n_homebanner_click_id", hashMap);
        Map<String, String> hashMap2 = new HashMap<String, String>();
        hashMap2.put("position", String.valueOf(position));
        MobclickAgent.onEvent(host.getContext(), "n_homebanner_click_position", hashMap2);
        Map<String, String> hashMap3 = new HashMap<String, String>();
        hashMap3.put("type", "Banner");
        MobclickAgent.onEvent(host.getContext(), "n_home_click", hashMap3);
    }
}
