/*
 * Butter Knife click listener that forwards clicks to SearchActivity.clickClear; the
 * DebouncingOnClickListener base suppresses rapid repeat clicks before doClick is called.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.home.ui.SearchActivity;
import com.norrevex.android.home.ui.SearchActivity_ViewBinding;

public class SearchClearClickListener2 extends DebouncingOnClickListener {
    public final SearchActivity_ViewBinding binding;
    public final SearchActivity activity;

    public SearchClearClickListener2(SearchActivity_ViewBinding binding,SearchActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickClear();
    }
}
