package unnamed;

import com.norrevex.android.category.GoodsInCategoryFragmentV2;

/**
 * Shows the course centre's sort popup under the sort bar.
 */
public class ShowSortPopupRunnable implements Runnable {
    public final GoodsInCategoryFragmentV2 fragment;

    public ShowSortPopupRunnable(GoodsInCategoryFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.sortPopup.showAsDropDown(fragment.mSortLayout);
    }
}
