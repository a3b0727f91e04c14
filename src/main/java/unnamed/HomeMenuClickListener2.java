/*
 * Handles taps on the home page menu grid. It looks up the tapped HomeMenu in the fragment's menus
 * list, opens a destination chosen by the menu type (activity, web page, login-gated action,
 * chapter request or mini program), and then sends the same three upload events and three Umeng
 * events for every tap, including types it does not recognise.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.category.GoodsCategoriesActivity;
import com.norrevex.android.category.WeiKeCategoriesActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.home.ui.HomeRecommendFragment;
import com.norrevex.android.model.HomeMenu;
import com.norrevex.android.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMenuClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final HomeRecommendFragment fragment;

    public HomeMenuClickListener2(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes fragment.menus directly, so that list must match the adapter's data in
        // order and size, or get throws IndexOutOfBoundsException.
        HomeMenu homeMenu = fragment.menus.get(position);
        switch (homeMenu.type) {
            case HomeMenu.HOME_MENU_TYPE.SPECIAL_EVENT:
                fragment.startActivity(new Intent(fragment.getActivity(), WeiKeCategoriesActivity.class));
                break;
            case HomeMenu.HOME_MENU_TYPE.NEW_COMER_PACKAGE:
                // Login-gated action whose arguments are passed through unchanged; the gift-button
                // tracking call also receives the current user id.
                fragment.getBaseLoginActivity().clickWithLogin(11, "android-xslb");
                AnalyticsEvents.trackHomeGiftButton(fragment.getContext(), fragment.getUserId());
                break;
            case HomeMenu.HOME_MENU_TYPE.ALL_COURSES:
                // Both a null and an empty extra become a null category id, so an empty string is
                // never passed on as a category.
                String categoryId = null;
                if (homeMenu.extra != null && !homeMenu.extra.isEmpty()) {
                    categoryId = homeMenu.extra;
                }
                GoodsCategoriesActivity.startWithCategoryId(fragment.getContext(), categoryId);
                break;
            case HomeMenu.HOME_MENU_TYPE.URL:
                SystemCourseActivity.startWeb(fragment.getActivity(), homeMenu.extra);
                break;
            case HomeMenu.HOME_MENU_TYPE.GOODS:
                // Signed-up menus open the course package link in a web page when one is set;
                // otherwise they request chapter info for the parsed course id. Other menus treat
                // extra as a product id. A parsed id that is zero or negative skips the action, so
                // bad numbers do nothing.
                if (homeMenu.isSignUp()) {
                    if (homeMenu.coursePackageLink != null && !homeMenu.coursePackageLink.isEmpty()) {
                        SystemCourseActivity.startWeb(fragment.getActivity(), homeMenu.coursePackageLink);
                    } else {
                        int courseId = CommonUtils.parseIntSafe(homeMenu.courseId);
                        if (courseId > 0) {
                            // Chapter info is requested with the auth header, the app version code
                            // and two fixed flags, "1" and "0".
                            fragment.request(
                                    ApiManager.getInstance().getChapterInfo(fragment.getAuthHeader(), courseId, MTApp.getInstance().versionCode, "1", "0"));
                        }
                    }
                } else {
                    int productId = CommonUtils.parseIntSafe(homeMenu.extra);
                    if (productId > 0) {
                        SystemCourseActivity.startProduct(fragment.getContext(), productId, "aabb50635dd8afd5");
                    }
                }
                break;
            case HomeMenu.HOME_MENU_TYPE.MINIPROGRAM:
                fragment.openMiniProgramWithLogin(homeMenu.miniProgramName, homeMenu.miniProgramPath);
                break;
            // Any type without its own case shows the latest_version_tips string as a toast, but
            // the click events below are still sent.
            default:
                ToastUtils.showToast(R.string.latest_version_tips);
                break;
        }
        // Attributes go in the order type, id, position; for example a tap on the fourth cell
        // sends position "3". Both uploads cast the host activity to BaseActivity, so this
        // listener needs a fragment attached to such an activity.
        List<String> attributes = new ArrayList<>();
        attributes.add(String.valueOf(homeMenu.type));
        attributes.add(homeMenu.id);
        attributes.add(String.valueOf(position));
        ((BaseActivity) fragment.getActivity()).uploadEventWithAttributes("app-menu-click", "Home", attributes);
        List<String> attributes2 = new ArrayList<>();
        attributes2.add("Menu");
        ((BaseActivity) fragment.getActivity()).uploadEventWithAttributes("app-home-click", "Home", attributes2);
        // Umeng receives three separate events: the menu id, the tapped position, and a fixed type
        // of "Menu".
        Map<String, String> idmap = new HashMap<>();
        idmap.put("menu_id", homeMenu.id);
        MobclickAgent.onEvent(fragment.getContext(), "n_homebanner_click_id", idmap);
        Map<String, String> positionmap = new HashMap<>();
        positionmap.put("position", String.valueOf(position));
        MobclickAgent.onEvent(fragment.getContext(), "n_homemenu_click_position", positionmap);
        Map<String, String> idtype = new HashMap<>();
        idtype.put("type", "Menu");
        MobclickAgent.onEvent(fragment.getContext(), "n_home_click", idtype);
    }
}
