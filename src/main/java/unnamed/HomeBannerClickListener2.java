/*
 * Handles a tap on a home-screen banner. The tapped index is checked against the fragment's banner
 * list, and the banner's type picks the destination: a course product, a topic, a web page, the
 * goods category list, a course-or-web jump, or a live detail load. Unknown types show a toast.
 * Afterwards the click is reported to the app's own event upload and to Umeng. Out-of-range
 * indexes do nothing, and a fast repeat tap on a live banner returns before any reporting.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;

import com.norrevex.android.R;
import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.home.ui.HomeNewFragmentV2;
import com.norrevex.android.model.Banner;
import com.norrevex.android.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBannerClickListener2 implements OnBannerListener {
    public final HomeNewFragmentV2 fragment;

    public HomeBannerClickListener2(HomeNewFragmentV2 homeNewFragmentV2) {
        this.fragment = homeNewFragmentV2;
    }

    @Override
    public void OnBannerClick(int i) {
        boolean isSignUp;
        // Valid indexes run from 0 to size-1. For a list of 3, taps 0, 1 and 2 pass and 3 is
        // ignored. An empty list gives an upper bound of -1, so no index passes.
        if (i >= 0 && i <= HomeNewFragmentV2.getBannerList(this.fragment).size() - 1) {
            Banner banner = HomeNewFragmentV2.getBannerList(this.fragment).get(i);
            int bannerType = banner.type;
            if (bannerType == 1) {
                // A parsed id of zero or less skips navigation. The analytics below still run.
                int coursePkgId = CommonUtils.parseIntSafe(banner.data);
                if (coursePkgId > 0) {
                    SystemCourseActivity.startProduct(this.fragment.getContext(), coursePkgId, "6c7a19d819055fe0");
                }
            } else if (bannerType == 2) {
                int topicId = CommonUtils.parseIntSafe(banner.data);
                if (topicId > 0) {
                    TopicDetailActivity.start(this.fragment.getContext(), topicId);
                }
            } else if (bannerType == 3) {
                SystemCourseActivity.startWeb(this.fragment.getContext(), banner.data);
            } else if (bannerType == 4) {
                // Null or empty data becomes a null categoryId extra rather than an empty string.
                String categoryId = null;
                if (banner.data != null && !banner.data.isEmpty()) {
                    categoryId = banner.data;
                }
                Intent categories = new Intent(this.fragment.getActivity(), GoodsCategoriesV2Activity.class);
                categories.putExtra("categoryId", categoryId);
                this.fragment.startActivity(categories);
            } else if (bannerType == 6) {
                isSignUp = banner.isSignUp();
                // Signup state and the banner's jump fields are all handed to the fragment, which
                // chooses between opening the course and a web or mini-program target.
                HomeNewFragmentV2.openCourseOrWeb(this.fragment, isSignUp, banner.jumpTarget, banner.courseId, banner.coursePackageLink, banner.miniProgramName, banner.miniProgramPath);
            } else if (bannerType == 7) {
                int productType = CommonUtils.parseIntSafe(banner.data);
                int productId = CommonUtils.parseIntSafe(banner.courseId);
                // Both the product type from data and the id from courseId must be positive, or
                // nothing loads.
                if (productType > 0 && productId > 0) {
                    // The banner is made unclickable before the fast-click check. A runnable is
                    // posted 2000 ms later on a Handler for the current thread's looper.
                    HomeNewFragmentV2.getBannerView(this.fragment).setClickable(false);
                    new Handler().postDelayed(new HomeFragmentEnableRunnable(this), 2000L);
                    // A fast click returns here, skipping the live-detail load and every analytics
                    // call below.
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    // The controller is kept in a static field of the fragment, replacing any
                    // previous one before loading.
                    HomeNewFragmentV2.sharedHelper = new LiveEntryController(this.fragment.getBaseActivity());
                    HomeNewFragmentV2.sharedHelper.loadLiveDetail(productType, productId);
                }
            } else {
                // Reached for type 5, zero, negatives and anything above 7.
                ToastUtils.showToast(R.string.un_support_page_type);
            }
            // Analytics run for every handled type. Attributes for the banner event are type, id
            // and position, in that order.
            AnalyticsEvents.trackHomeBanner(this.fragment.getContext(), i);
            List<String> bannerTypeProps = new ArrayList<>();
            bannerTypeProps.add(String.valueOf(banner.type));
            bannerTypeProps.add(String.valueOf(banner.id));
            bannerTypeProps.add(String.valueOf(i));
            ((BaseActivity) this.fragment.getActivity()).uploadEventWithAttributes("app-banner-click", "Home", bannerTypeProps);
            List<String> entranceProps = new ArrayList<>();
            entranceProps.add("Banner");
            ((BaseActivity) this.fragment.getActivity()).uploadEventWithAttributes("app-home-click", "Home", entranceProps);
            Map<String, String> bannerIdParams = new HashMap<>();
            bannerIdParams.put("banner_id", String.valueOf(banner.id));
            // Banner id and position go to separate Umeng events, each with a single-key map.
            MobclickAgent.onEvent(this.fragment.getContext(), "n_homebanner_click_id", bannerIdParams);
            Map<String, String> bannerPositionParams = new HashMap<>();
            bannerPositionParams.put("position", String.valueOf(i));
            MobclickAgent.onEvent(this.fragment.getContext(), "n_homebanner_click_position", bannerPositionParams);
            Map<String, String> homeClick = new HashMap<>();
            homeClick.put("type", "Banner");
            MobclickAgent.onEvent(this.fragment.getContext(), "n_home_click", homeClick);
        }
    }
}
