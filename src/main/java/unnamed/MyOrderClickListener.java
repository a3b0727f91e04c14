/*
 * Keeps the UserFragment binding and fragment, and turns each debounced click into a no-argument
 * call to clickMyOrderLayout.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.UserFragment;
import com.norrevex.android.user.ui.UserFragment_ViewBinding;

/**
 * Butter Knife click binding of the orders entry: forwards to clickMyOrderLayout.
 */
public class MyOrderClickListener extends DebouncingOnClickListener {
    public final UserFragment_ViewBinding binding;
    public final UserFragment fragment;

    public MyOrderClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The shared Butter Knife debounce flag also drops a tap on another bound view made in the
        // same moment.
        fragment.clickMyOrderLayout();
    }
}
