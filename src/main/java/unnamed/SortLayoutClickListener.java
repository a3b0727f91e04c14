/*
 * Forwards a debounced tap on the V2 fragment's sort bar to GoodsInCategoryFragmentV2.clickSort,
 * holding the generated view binding and the fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.category.GoodsInCategoryFragmentV2;
import com.norrevex.android.category.GoodsInCategoryFragmentV2_ViewBinding;

/**
 * The course centre's sort bar: opens or closes the sort popup.
 */
public class SortLayoutClickListener extends DebouncingOnClickListener {
    public final GoodsInCategoryFragmentV2_ViewBinding binding;
    public final GoodsInCategoryFragmentV2 fragment;

    public SortLayoutClickListener(GoodsInCategoryFragmentV2_ViewBinding binding, GoodsInCategoryFragmentV2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // This runs only when DebouncingOnClickListener lets the tap through, so quick repeat taps
        // cannot toggle the popup several times in one frame.
        fragment.clickSort();
    }
}
