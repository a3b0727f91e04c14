/*
 * Handles a tap on one home-page menu entry. A switch on menu.type opens a category, web, product,
 * label or tab screen, or shows a toast for unlisted types, and it reads menu.extra as that type's
 * argument. After the switch, on every path including LIVE, which opens nothing, the click is
 * reported twice through the hosting BaseActivity and three times through MobclickAgent. The
 * fragment, menu and position are fixed at construction.
 */
package unnamed;

import com.norrevex.android.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.category.WeiKeCategoriesActivity;
import com.norrevex.android.course.ui.CourseLabelActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.home.ui.HomeNewFragmentV2;
import com.norrevex.android.model.HomeMenu;
import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.WebViewActivityV2;
import com.norrevex.android.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <首页-首页菜单点击>
 */
public class HomeMenuClickListener implements View.OnClickListener {

    public HomeMenuClickListener(HomeNewFragmentV2 fragment, HomeMenu menu,
                                 int position) {
        this.fragment = fragment;
        this.menu = menu;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (menu.type) {
            case HomeMenu.HOME_MENU_TYPE.SPECIAL_EVENT:
            {
                fragment.startActivity(new Intent(fragment.getActivity(),
                        WeiKeCategoriesActivity.class));
                break;
            }
            case HomeMenu.HOME_MENU_TYPE.NEW_COMER_PACKAGE:
            {
                // Routes through clickWithLogin with the fixed code 11 and the tag given here,
                // then records the gift-button tap with the current user id.
                fragment.getBaseLoginActivity().clickWithLogin(11, "android-xslb");
                AnalyticsEvents.trackHomeGiftButton(fragment.getContext(), fragment.getUserId());
                break;
            }
            case HomeMenu.HOME_MENU_TYPE.ALL_COURSES:
            {
                // A null or empty extra is passed on as null, so the category screen gets no id
                // rather than an empty string.
                String extras = (menu.extra == null || menu.extra.isEmpty())
                        ? null : menu.extra;
                Intent goodsCategories = new Intent(fragment.getActivity(),
                        GoodsCategoriesV2Activity.class);
                goodsCategories.putExtra("categoryId", extras);
                fragment.startActivity(goodsCategories);
                break;
            }
            case HomeMenu.HOME_MENU_TYPE.URL://内部链接

                WebViewActivityV2.startWebview(fragment.getActivity(), menu.extra);
                break;
            case HomeMenu.HOME_MENU_TYPE.GOODS: {
                int pid = CommonUtils.parseIntSafe(menu.extra);
                // Only a positive product id opens the product page; any other parsed value leaves
                // this case with no navigation.
                if (pid > 0) {
                    SystemCourseActivity.startProduct(fragment.getContext(), pid,
                            "aabb50635dd8afd5");
                }
                break;
            }
            case HomeMenu.HOME_MENU_TYPE.MINIPROGRAM: {
                boolean signUp = menu.isSignUp();
                HomeNewFragmentV2.openCourseOrWeb(fragment, signUp, menu.jumpTarget,
                        menu.courseId, menu.coursePackageLink,
                        menu.miniProgramName,
                        menu.miniProgramPath);
                break;
            }
            // LIVE navigates nowhere, yet the click is still reported below.
            case HomeMenu.HOME_MENU_TYPE.LIVE:
                break;
            case HomeMenu.HOME_MENU_TYPE.LABEL:
            {
                // An empty label skips everything; otherwise the label screen starts first, and
                // then any instances held in CourseLabelActivity.instance and
                // SystemCourseActivity.instance are finished.
                if (!TextUtils.isEmpty(menu.extra)) {
                    Intent intent = new Intent(fragment.getContext(),
                            CourseLabelActivity.class);
                    intent.putExtra("course_label", menu.extra);
                    fragment.getContext().startActivity(intent);
                    if (CourseLabelActivity.instance != null)
                        CourseLabelActivity.instance.finish();
                    if (SystemCourseActivity.instance != null)
                        SystemCourseActivity.instance.finish();
                }
                break;
            }
            case HomeMenu.HOME_MENU_TYPE.COURSE_TAB://切换到指定tab
                if (!TextUtils.isEmpty(menu.extra)) {
                    // The fragment's host must be a MainActivity here, or the cast throws.
                    MainActivity activity = (MainActivity) fragment
                            .getActivity();
                    activity.refactorChangeTab(menu.extra);
                }
                break;
            default:
                ToastUtils.showToast(R.string.toast_free_course_item_click);
                break;
        }

        // The attributes go out in the order type, menu id, position, and the host activity must
        // be a BaseActivity for the cast to succeed.
        List<String> attributes = new ArrayList<>();
        attributes.add(String.valueOf(menu.type));
        attributes.add(menu.id);
        attributes.add(String.valueOf(position));
        ((BaseActivity) fragment.getActivity()).uploadEventWithAttributes(
                "app-menu-click", "Home", attributes);
        List<String> attributes2 = new ArrayList<>();
        attributes2.add("Menu");
        ((BaseActivity) fragment.getActivity())
                .uploadEventWithAttributes("app-home-click", "Home", attributes2);

        // Three separate MobclickAgent events, each with a single key: the menu id, the position,
        // and the fixed type "Menu".
        Map<String, String> itemValue = new HashMap<>();
        itemValue.put("menu_id", menu.id);
        MobclickAgent.onEvent(fragment.getContext(), "n_homebanner_click_id", itemValue);
        Map<String, String> itemValue2 = new HashMap<>();
        itemValue2.put("position", String.valueOf(position));
        MobclickAgent.onEvent(fragment.getContext(), "n_homemenu_click_position", itemValue2);

        Map<String, String> itemValue3 = new HashMap<>();
        itemValue3.put("type", "Menu");
        MobclickAgent.onEvent(fragment.getContext(), "n_home_click", itemValue3);
    }

    public final HomeNewFragmentV2 fragment;
    public final HomeMenu menu;
    /**
     * Used only as a string in the analytics calls and has no effect on navigation.
     */
    public final int position;

}
