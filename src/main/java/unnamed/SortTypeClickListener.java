package unnamed;

import android.view.View;
import android.widget.TextView;

import com.norrevex.android.category.GoodsInCategoryFragmentV2;

/**
 * The "create time" sort item (sort type 1): records the choice for the other category tabs and
 * reloads the list from page 1 through the fragment's handler, which bolds this item.
 */
public class SortTypeClickListener implements View.OnClickListener {
    public final GoodsInCategoryFragmentV2 fragment;
    public final TextView latestPublishItem;
    public final TextView createTimeItem;

    public SortTypeClickListener(GoodsInCategoryFragmentV2 fragment, TextView latestPublishItem, TextView createTimeItem) {
        this.fragment = fragment;
        this.latestPublishItem = latestPublishItem;
        this.createTimeItem = createTimeItem;
    }

    @Override
    public void onClick(View v) {
        fragment.saveOperateMode(1, fragment.sortMode);
        fragment.sendMessage(fragment.operateArgs);
    }
}
