/*
 * Debounced click handler that forwards a tap on the search control to the course category
 * fragment's clickSearch.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.study.ui.CourseCategoryFragment;
import com.norrevex.android.study.ui.CourseCategoryFragment_ViewBinding;

public class SearchClickListener2 extends DebouncingOnClickListener {
    public final CourseCategoryFragment_ViewBinding binding;
    public final CourseCategoryFragment fragment;

    public SearchClickListener2(CourseCategoryFragment_ViewBinding binding, CourseCategoryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only when no other debounced click was just handled.
     * Rapid repeat taps therefore run the search once.
     */
    @Override
    public void doClick(View view) {
        this.fragment.clickSearch();
    }
}
