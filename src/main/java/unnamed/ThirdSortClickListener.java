package unnamed;

import android.view.View;

import com.norrevex.android.category.GoodsInCategoryFragmentV2;

/**
 * The sort popup's "price, highest first" entry: records the choice for the other category tabs, closes the
 * popup and reloads the list from page 1 through the fragment's handler.
 */
public class ThirdSortClickListener implements View.OnClickListener {
    public final GoodsInCategoryFragmentV2 fragment;

    public ThirdSortClickListener(GoodsInCategoryFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveOperateMode(fragment.sortType, 9);
        fragment.sortPopup.dismiss();
        fragment.sendMessage(fragment.operateArgs);
    }
}
