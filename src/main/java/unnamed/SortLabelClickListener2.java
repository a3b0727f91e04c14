/*
 * Forwards a tap on the category fragment's sort label to GoodsInCategoryFragment.clickSort,
 * keeping the generated view binding and the fragment together.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.category.GoodsInCategoryFragment;
import com.norrevex.android.category.GoodsInCategoryFragment_ViewBinding;

/**
 * A category's sort label: opens or closes its sort popup.
 */
public class SortLabelClickListener2 extends DebouncingOnClickListener {
    public final GoodsInCategoryFragment_ViewBinding binding;
    public final GoodsInCategoryFragment fragment;

    public SortLabelClickListener2(GoodsInCategoryFragment_ViewBinding binding, GoodsInCategoryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls this only once until the main thread runs again, so a
        // fast double tap reaches clickSort once.
        fragment.clickSort();
    }
}
