/*
 * Handles taps on the home banner. It looks up the banner at the tapped position, opens the screen
 * its type selects, then records the click to analytics. Out-of-range positions are ignored, with
 * no navigation and no events. Product, topic and live banners parse numeric ids and open nothing
 * when an id is not positive. Web and category banners pass their data on as text, and unknown
 * types show a toast. Analytics runs for every in-range tap except a live-banner tap that returns
 * early as a fast click.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;

import com.norrevex.android.R;
import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.home.ui.HomeNewFragment;
import com.norrevex.android.model.Banner;
import com.norrevex.android.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeBannerClickListener implements OnBannerListener {
    public final HomeNewFragment fragment;

    public HomeBannerClickListener(HomeNewFragment homeNewFragment) {
        this.fragment = homeNewFragment;
    }

    @Override
    public void OnBannerClick(int position) {
        // Valid positions run from 0 to size-1. With 3 banners, positions 0, 1 and 2 proceed,
        // while 3 or -1 do nothing.
        if (position >= 0 && position <= HomeNewFragment.getBanners(this.fragment).size() - 1) {
            Banner banner = (Banner) HomeNewFragment.getBanners(this.fragment).get(position);
            String categoryId;
            int id;
            if (banner.type == Banner.TYPE_PRODUCT) {
                id = CommonUtils.parseIntSafe(banner.data);
                if (id > 0) {
                    SystemCourseActivity.startProduct(this.fragment.getContext(), id, "6c7a19d819055fe0");
                }
            } else if (banner.type == Banner.TYPE_TOPIC) {
                id = CommonUtils.parseIntSafe(banner.data);
                if (id > 0) {
                    TopicDetailActivity.start(this.fragment.getContext(), id);
                }
            } else if (banner.type == Banner.TYPE_WEB) {
                SystemCourseActivity.startWeb(this.fragment.getContext(), banner.data);
            } else if (banner.type == Banner.TYPE_GOODS_CATEGORY) {
                // A null or empty data string is sent as a null categoryId extra rather than an
                // empty one.
                categoryId = null;
                if (!(banner.data == null || banner.data.isEmpty())) {
                    categoryId = banner.data;
                }
                Intent intent = new Intent(this.fragment.getActivity(), GoodsCategoriesV2Activity.class);
                intent.putExtra("categoryId", categoryId);
                this.fragment.startActivity(intent);
            } else if (banner.type == 6) {
                HomeNewFragment.dispatchCourseEntry(this.fragment, banner.isSignUp(), banner.jumpTarget, banner.courseId, banner.coursePackageLink, banner.miniProgramName, banner.miniProgramPath);
            } else if (banner.type == Banner.TYPE_CCLIVE) {
                id = CommonUtils.parseIntSafe(banner.data);
                int courseId = CommonUtils.parseIntSafe(banner.courseId);
                // Both the live id and the course id must be positive, or nothing opens.
                if (id > 0 && courseId > 0) {
                    // The banner is made unclickable and DelayedEnableTask is posted for 2000 ms
                    // later, before the fast-click check, so even a rejected tap disables the
                    // banner for that delay.
                    HomeNewFragment.getBannerView(this.fragment).setClickable(false);
                    new Handler().postDelayed(new DelayedEnableTask(this), 2000);
                    // A fast click returns here, so neither the live screen nor any of the
                    // analytics below run for it.
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    // Each accepted tap replaces the static broadcastPlayer with a new controller.
                    HomeNewFragment.broadcastPlayer = new LiveEntryController(HomeNewFragment.getHostActivity(this.fragment));
                    HomeNewFragment.broadcastPlayer.loadLiveDetail(id, courseId);
                }
            } else {
                ToastUtils.showToast(R.string.unsupport_type);
            }
            AnalyticsEvents.trackHomeBanner(this.fragment.getContext(), position);
            // Attributes are sent in the order type, banner id, position.
            ArrayList<String> prop = new ArrayList();
            prop.add(String.valueOf(banner.type));
            prop.add(String.valueOf(banner.id));
            prop.add(String.valueOf(position));
            ((BaseActivity) this.fragment.getActivity()).uploadEventWithAttributes("app-banner-click", "Home", prop);
            ArrayList<String> radar_prop = new ArrayList();
            radar_prop.add("Banner");
            ((BaseActivity) this.fragment.getActivity()).uploadEventWithAttributes("app-home-click", "Home", radar_prop);
            Map<String, String> bannerIdMap = new HashMap();
            bannerIdMap.put("banner_id", String.valueOf(banner.id));
            MobclickAgent.onEvent(this.fragment.getContext(), "n_homebanner_click_id", bannerIdMap);
            Map<String, String> bannerPositionMap = new HashMap();
            bannerPositionMap.put("position", String.valueOf(position));
            MobclickAgent.onEvent(this.fragment.getContext(), "n_homebanner_click_position", bannerPositionMap);
            Map<String, String> homeClickMap = new HashMap();
            homeClickMap.put("type", "Banner");
            MobclickAgent.onEvent(this.fragment.getContext(), "n_home_click", homeClickMap);
        }
    }
}
