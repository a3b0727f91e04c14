/*
 * A Butter Knife click wrapper for the V2 home fragment's message button, created by the
 * fragment's view binding and holding both the binding and the fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.home.ui.HomeNewFragmentV2;
import com.norrevex.android.home.ui.HomeNewFragmentV2_ViewBinding;

/**
 * The home screen's message button: opens the in-app messages through the fragment.
 */
public class SystemMessageClickListenerV2 extends DebouncingOnClickListener {
    public final HomeNewFragmentV2_ViewBinding binding;
    public final HomeNewFragmentV2 fragment;

    public SystemMessageClickListenerV2(HomeNewFragmentV2_ViewBinding binding, HomeNewFragmentV2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // This runs only when DebouncingOnClickListener lets the tap through, so a burst of taps
        // calls systemMessage once rather than once per tap.
        this.fragment.systemMessage();
    }
}
