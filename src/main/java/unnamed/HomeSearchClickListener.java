/*
 * Butter Knife click listener that forwards a search click to the home fragment's clickSearch();
 * DebouncingOnClickListener drops clicks that follow too quickly, so a double tap searches once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.home.ui.HomeNewFragmentV2;
import com.norrevex.android.home.ui.HomeNewFragmentV2_ViewBinding;

public class HomeSearchClickListener extends DebouncingOnClickListener {
    public final HomeNewFragmentV2_ViewBinding binding;
    public final HomeNewFragmentV2 fragment;

    public HomeSearchClickListener(HomeNewFragmentV2_ViewBinding homeNewFragmentV2_ViewBinding, HomeNewFragmentV2 hf) {
        this.binding = homeNewFragmentV2_ViewBinding;
        this.fragment = hf;
    }

    @Override
    public void doClick(View view) {
        this.fragment.clickSearch();
    }
}
