package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.MTApp;
import com.norrevex.android.category.GoodsInCategoryFragmentV2;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.CourseItem;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * A row of the live goods sheet's list: the goods at that row is chosen. An item of the course
 * centre's list: a course the user has signed up for asks for its chapter info (the fragment then
 * opens the player); any other opens its product page.
 */
public class GoodsItemClickListener implements AdapterView.OnItemClickListener, BaseQuickAdapter.OnItemClickListener {
    public final LiveGoodsSheet sheet;
    public final GoodsInCategoryFragmentV2 fragment;

    public GoodsItemClickListener(LiveGoodsSheet sheet) {
        this.sheet = sheet;
        this.fragment = null;
    }

    public GoodsItemClickListener(GoodsInCategoryFragmentV2 fragment) {
        this.sheet = null;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (LiveGoodsSheet.getListener(sheet) != null && position >= 0 && position < sheet.goodsData.goodsList.size()) {
            LiveGoodsSheet.getListener(sheet).onGoodsSelected(sheet.goodsData.goodsList.get(position));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseItem item = fragment.courseItems.get(position);
        if (item == null) {
            return;
        }
        if (item.isSignUp()) {
            int courseId = CommonUtils.parseIntSafe(item.courseId);
            if (courseId > 0) {
                fragment.request(ApiManager.getInstance().getChapterInfo(fragment.getAuthHeader(), courseId,
                        MTApp.getInstance().versionCode, "1", "0"));
            }
        } else {
            SystemCourseActivity.startProduct(fragment.getContext(), CommonUtils.parseIntSafe(item.goodsId), "26307e023af69106");
        }
        Map<String, String> map = new HashMap<>();
        map.put("GoodsID", item.goodsId);
        MobclickAgent.onEvent(fragment.getActivity(), "n_categories_goods_click", map);
    }
}
