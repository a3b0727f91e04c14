/*
 * Handles a tap on a product in a category list. A signed-up product requests its course's chapter
 * info through the API and stores that request on the fragment, while any other product opens its
 * product page with a channel picked by category type. In both cases, category types 0 and 1 also
 * log an analytics click event carrying the product id.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.MTApp;
import com.norrevex.android.category.GoodsInCategoryFragment;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.Product;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class GoodsClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GoodsInCategoryFragment fragment;

    public GoodsClickListener(GoodsInCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // i is the adapter position, so the fragment's product list must hold that index; a null
        // entry ends the handler with no event logged.
        Product product = GoodsInCategoryFragment.getProducts(fragment).get(i);
        if (product == null) {
            return;
        }
        String channel = null;
        // Signed-up products request chapter info instead of opening the product page, so channel is
        // used only on the other branch.
        if (product.isSignUp()) {
            int parseIntSafe = CommonUtils.parseIntSafe(product.courseId);
            // courseId is parsed with parseIntSafe, and the request passes the app version code
            // plus the strings "1" and "0"; the returned handle is kept on the fragment.
            GoodsInCategoryFragment.setChapterInfoRequest(fragment, ApiManager.getInstance().getChapterInfo(GoodsInCategoryFragment.getApiCallback(fragment), parseIntSafe, MTApp.getInstance().versionCode, "" + 1, "" + 0));
        } else {
            // Category types other than 0 and 1 open the product with a null channel.
            if (GoodsInCategoryFragment.getCategoryType(fragment) == 0) {
                channel = "26307e023af69106";
            } else if (GoodsInCategoryFragment.getCategoryType(fragment) == 1) {
                channel = "6d97ad154b4b586a";
            }
            SystemCourseActivity.startProduct(fragment.getContext(), product.productId, channel);
        }
        // The event is built after either branch, and category types other than 0 and 1 log
        // nothing.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("GoodsID", product.productId + "");
        if (GoodsInCategoryFragment.getCategoryType(fragment) == 0) {
            MobclickAgent.onEvent(fragment.getActivity(), "n_categories_goods_click", hashMap);
        } else if (GoodsInCategoryFragment.getCategoryType(fragment) == 1) {
            MobclickAgent.onEvent(fragment.getActivity(), "n_weike_categories_goods_click", hashMap);
        }
    }
}
