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
        GoodsInCategoryFragmentV2.setSortType(fragment, b.getInt("mSort", 1));
        if (GoodsInCategoryFragmentV2.getSortType(fragment) == 0) {
            GoodsInCategoryFragmentV2.setKeyword(fragment, "new");
        } else {
            GoodsInCategoryFragmentV2.setKeyword(fragment, "hot");
        }
        GoodsInCategoryFragmentV2.setSortMode(fragment, b.getInt("mOperateMode", 0));
        GoodsInCategoryFragmentV2.getSortPopup(fragment).setFocusable(false);

        if (GoodsInCategoryFragmentV2.getSortMode(fragment) == 8) {
            fragment.sortDefaultIcon.setVisibility(View.GONE);
            fragment.sortAscIcon.setVisibility(View.VISIBLE);
            fragment.sortDescIcon.setVisibility(View.GONE);
        } else if (GoodsInCategoryFragmentV2.getSortMode(fragment) == 9) {
            fragment.sortDefaultIcon.setVisibility(View.GONE);
            fragment.sortAscIcon.setVisibility(View.GONE);
            fragment.sortDescIcon.setVisibility(View.VISIBLE);
        }
        fragment.refreshSortViews();

        GoodsInCategoryFragmentV2.setPageIndex(fragment, 1);
        fragment.loadData();
    }
}
