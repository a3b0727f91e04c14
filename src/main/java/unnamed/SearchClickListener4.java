/*
 * Debounced click listener for the search screen's image control; it calls imgSearch on the
 * activity for each click the debouncing base lets through.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.home.ui.SearchActivity;
import com.norrevex.android.home.ui.SearchActivity_ViewBinding;

public class SearchClickListener4 extends DebouncingOnClickListener {
    public final SearchActivity_ViewBinding binding;
    public final SearchActivity activity;

    public SearchClickListener4(SearchActivity_ViewBinding searchActivity_ViewBinding, SearchActivity searchActivity) {
        this.binding = searchActivity_ViewBinding;
        this.activity = searchActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.imgSearch();
    }
}
