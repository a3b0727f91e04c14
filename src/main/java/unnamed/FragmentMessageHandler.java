/*
 * Applies a sort choice sent in a Message to the category fragment: it sets the sort type, keyword
 * and mode, updates the sort icons, then reloads from the first page.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norrevex.android.category.GoodsInCategoryFragmentV2;

public class FragmentMessageHandler extends Handler {
    public final GoodsInCategoryFragmentV2 fragment;

    public FragmentMessageHandler(GoodsInCategoryFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        // A missing mSort defaults to 1, so only an explicit 0 selects the keyword new.
        fragment.sortType = b.getInt("mSort", 1);
        if (fragment.sortType == 0) {
            fragment.keyword = "new";
        } else {
            fragment.keyword = "hot";
        }
        fragment.sortMode = b.getInt("mOperateMode", 0);
        fragment.sortPopup.setFocusable(false);

        // Only modes 8 and 9 change the icons here; other modes leave them to refreshSortViews.
        if (fragment.sortMode == 8) {
            fragment.sortDefaultIcon.setVisibility(View.GONE);
            fragment.sortAscIcon.setVisibility(View.VISIBLE);
            fragment.sortDescIcon.setVisibility(View.GONE);
        } else if (fragment.sortMode == 9) {
            fragment.sortDefaultIcon.setVisibility(View.GONE);
            fragment.sortAscIcon.setVisibility(View.GONE);
            fragment.sortDescIcon.setVisibility(View.VISIBLE);
        }
        fragment.refreshSortViews();

        // The page is reset before loading, so the new sort starts from page 1.
        fragment.pageIndex = 1;
        fragment.loadData();
    }
}
