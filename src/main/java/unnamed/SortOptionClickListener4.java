/*
 * Handles the choice of sort type 3 in a category fragment. It resets paging and reloads, closes
 * the sort popup, updates the label, and logs an analytics event whose name depends on the
 * category type.
 */
package unnamed;

import com.norrevex.android.R;
import android.view.View;

import com.norrevex.android.category.GoodsInCategoryFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SortOptionClickListener4 implements View.OnClickListener {
    public final GoodsInCategoryFragment fragment;

    public SortOptionClickListener4(GoodsInCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.sortType = 3;
        // The page index goes back to 1 before loadData, so loading starts from the first page
        // under the new order.
        this.fragment.pageIndex = 1;
        this.fragment.loadData();
        this.fragment.sortPopup.dismiss();
        this.fragment.mSortLabelText.setText(R.string.sort_option_click_listener4_sort_label_text);
        Map<String, String> map = new HashMap<>();
        map.put("Index", String.valueOf(3));
        // Category types 0 and 1 pick between two event names, and any other value sends no event;
        // the map records the chosen index as "3".
        if (GoodsInCategoryFragment.getCategoryType(this.fragment) == 0) {
            MobclickAgent.onEvent(this.fragment.getActivity(), "n_categories_sorttype_changed", map);
        } else if (GoodsInCategoryFragment.getCategoryType(this.fragment) == 1) {
            MobclickAgent.onEvent(this.fragment.getActivity(), "n_weike_categories_sorttype_changed", map);
        }

    }
}
