/*
 * Debounced click handler that calls the home fragment's systemMessage on each tap it accepts.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.home.ui.HomeNewFragment;
import com.norrevex.android.home.ui.HomeNewFragment_ViewBinding;

public class SystemMessageClickListener extends DebouncingOnClickListener {
    public final HomeNewFragment_ViewBinding binding;
    public final HomeNewFragment fragment;

    public SystemMessageClickListener(HomeNewFragment_ViewBinding binding, HomeNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored, so the same fragment method runs whichever view this
        // listener is bound to.
        this.fragment.systemMessage();
    }
}
