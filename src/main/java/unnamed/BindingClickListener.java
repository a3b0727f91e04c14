/*
 * Butter Knife click listener for a HomeNewFragmentV2 that forwards each click to
 * fragment.systemMessage(). The DebouncingOnClickListener base decides when doClick runs and
 * filters out rapid repeated clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.home.ui.HomeNewFragmentV2;
import com.norrevex.android.home.ui.HomeNewFragmentV2_ViewBinding;

public class BindingClickListener extends DebouncingOnClickListener {
    public final HomeNewFragmentV2_ViewBinding binding;
    public final HomeNewFragmentV2 fragment;

    public BindingClickListener(HomeNewFragmentV2_ViewBinding binding, HomeNewFragmentV2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.systemMessage();
    }
}
