/*
 * Click handler for the goods categories list: it stores the tapped category's id on the activity,
 * redraws the list, and has the fragment load that category.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.category.GoodsCategoriesActivity;

/**
 * A category of the goods categories screen: marks it chosen and loads its goods.
 */
public class CategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GoodsCategoriesActivity activity;

    public CategoryItemClickListener(GoodsCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position must be a valid index into the activity's categories.
        activity.categoryId = activity.categories.get(position).id;
        // Redraws every row so the highlight moves to the new choice.
        activity.adapter.notifyDataSetChanged();
        activity.fragment.loadCategory(activity.categoryId);
    }
}
