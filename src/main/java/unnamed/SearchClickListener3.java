/*
 * Butter Knife click binding for the home fragment's search control. The debouncing base class
 * drops clicks that arrive before its posted re-enable runs and passes the rest to doClick, which
 * calls clickSearch.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.home.ui.HomeNewFragment;
import com.norrevex.android.home.ui.HomeNewFragment_ViewBinding;

public class SearchClickListener3 extends DebouncingOnClickListener {
    public final HomeNewFragment_ViewBinding binding;
    public final HomeNewFragment fragment;

    public SearchClickListener3(HomeNewFragment_ViewBinding homeNewFragment_ViewBinding, HomeNewFragment homeNewFragment) {
        this.binding = homeNewFragment_ViewBinding;
        this.fragment = homeNewFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.clickSearch();
    }
}
