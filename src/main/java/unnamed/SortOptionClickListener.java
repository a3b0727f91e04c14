package unnamed;

import android.view.View;
import android.widget.TextView;

import com.norrevex.android.category.GoodsInCategoryFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * An entry of a category's sort popup (this one: the first, sort type 0): reloads the goods in
 * that order from page 1, closes the popup and shows the entry's text on the sort label.
 */
public class SortOptionClickListener implements View.OnClickListener {
    public final GoodsInCategoryFragment fragment;
    public final int sortType;

    public SortOptionClickListener(GoodsInCategoryFragment fragment) {
        this(fragment, 0);
    }

    public SortOptionClickListener(GoodsInCategoryFragment fragment, int sortType) {
        this.fragment = fragment;
        this.sortType = sortType;
    }

    @Override
    public void onClick(View view) {
        fragment.sortType = sortType;
        fragment.pageIndex = 1;
        fragment.loadData();
        fragment.sortPopup.dismiss();
        fragment.mSortLabelText.setText(((TextView) view).getText());
        Map<String, String> map = new HashMap<>();
        map.put("Index", String.valueOf(sortType));
        MobclickAgent.onEvent(fragment.getActivity(),
                fragment.filterType == 1 ? "n_weike_categories_sorttype_changed" : "n_categories_sorttype_changed", map);
    }
}
