package unnamed;

import android.view.View;

import com.norrevex.android.category.GoodsInCategoryFragmentV2;

/**
 * The sort popup's "the default order" entry: records the choice for the other category tabs, closes the
 * popup and reloads the list from page 1 through the fragment's handler.
 */
public class FirstSortClickListener implements View.OnClickListener {
    public final GoodsInCategoryFragmentV2 fragment;

    public FirstSortClickListener(GoodsInCategoryFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveOperateMode(fragment.sortType, 0);
        fragment.sortPopup.dismiss();
        fragment.sendMessage(fragment.operateArgs);
    }
}
