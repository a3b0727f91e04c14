package unnamed;

import com.norrevex.android.category.GoodsInCategoryFragment;

/**
 * Shows a category's sort popup under its sort bar.
 */
public class SortPopupRunnable implements Runnable {
    public final GoodsInCategoryFragment fragment;

    public SortPopupRunnable(GoodsInCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.sortPopup.showAsDropDown(fragment.mSortLayout);
    }
}
