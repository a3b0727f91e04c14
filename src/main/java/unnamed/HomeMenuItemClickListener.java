/*
 * Routes a tap on a home menu item. The HomeMenu at the tapped position is read from the
 * fragment's menu list, and its type picks the action: a categories activity, a login-gated
 * action, a web page, a product page, course dispatch or a label page. A type not listed shows an
 * update prompt. After any branch, including those that open nothing, an app-menu-click event
 * carrying type, id and position is uploaded through the host activity.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.R;
import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.category.WeiKeCategoriesActivity;
import com.norrevex.android.course.ui.CourseLabelActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.home.ui.HomeNewFragment;
import com.norrevex.android.model.HomeMenu;
import com.norrevex.android.ui.WebViewActivityV2;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu button of the older home screen, routed by its type as on the current home screen.
 */
public class HomeMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeNewFragment fragment;

    public HomeMenuItemClickListener(HomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the fragment's menu list directly, so that list must line up with the
        // adapter's rows; the cast assumes each element is a HomeMenu.
        HomeMenu menu = (HomeMenu) HomeNewFragment.getMenus(fragment).get(position);
        switch (menu.type) {
            case HomeMenu.HOME_MENU_TYPE.SPECIAL_EVENT:
                fragment.startActivity(new Intent(fragment.getActivity(), WeiKeCategoriesActivity.class));
                break;
            case HomeMenu.HOME_MENU_TYPE.NEW_COMER_PACKAGE:
                // Goes through the fragment's login activity with action code 11 and a tag, rather
                // than starting a page here.
                HomeNewFragment.getLoginActivity(fragment).clickWithLogin(11, "android-xslb");
                break;
            case HomeMenu.HOME_MENU_TYPE.ALL_COURSES:
                Intent categories = new Intent(fragment.getActivity(), GoodsCategoriesV2Activity.class);
                // An empty extra is sent as null, so the categories page gets no category id
                // instead of an empty string.
                categories.putExtra("categoryId", TextUtils.isEmpty(menu.extra) ? null : menu.extra);
                fragment.startActivity(categories);
                break;
            case HomeMenu.HOME_MENU_TYPE.URL:
                WebViewActivityV2.startWebview(fragment.getActivity(), menu.extra);
                break;
            case HomeMenu.HOME_MENU_TYPE.GOODS:
                // Extra holds the product id as text; "105" opens product 105, while a parsed
                // result of 0 or less opens nothing.
                int productId = CommonUtils.parseIntSafe(menu.extra);
                if (productId > 0) {
                    SystemCourseActivity.startProduct(fragment.getContext(), productId, "aabb50635dd8afd5");
                }
                break;
            case HomeMenu.HOME_MENU_TYPE.MINIPROGRAM:
                // The course decision is left to the fragment, which gets the sign-up state, jump
                // target and mini program fields together.
                HomeNewFragment.dispatchCourseEntry(fragment, menu.isSignUp(), menu.jumpTarget, menu.courseId,
                        menu.coursePackageLink, menu.miniProgramName, menu.miniProgramPath);
                break;
            case HomeMenu.HOME_MENU_TYPE.LABEL:
                // A label page opens only when extra carries a non-empty label.
                if (!TextUtils.isEmpty(menu.extra)) {
                    Intent label = new Intent(fragment.getContext(), CourseLabelActivity.class);
                    label.putExtra("course_label", menu.extra);
                    fragment.startActivity(label);
                }
                break;
            default:
                ToastUtils.showToast(R.string.please_update_app);
                break;
        }
        // Runs after every branch, and the attributes go in the order type, id, position. The cast
        // assumes the fragment sits in a BaseActivity.
        List<String> attributes = new ArrayList<>();
        attributes.add(String.valueOf(menu.type));
        attributes.add(menu.id);
        attributes.add(String.valueOf(position));
        ((BaseActivity) fragment.getActivity()).uploadEventWithAttributes("app-menu-click", "Home", attributes);
    }
}
