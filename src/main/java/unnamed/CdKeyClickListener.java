/*
 * Butter Knife binding for the redeem-code entry. The debouncing base class drops rapid repeat
 * clicks, and each accepted click calls the fragment's clickCDKeyLayout.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.UserFragment;
import com.norrevex.android.user.ui.UserFragment_ViewBinding;

/**
 * Butter Knife click binding of the redeem code entry: forwards to clickCDKeyLayout.
 */
public class CdKeyClickListener extends DebouncingOnClickListener {
    public final UserFragment_ViewBinding binding;
    public final UserFragment fragment;

    public CdKeyClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickCDKeyLayout();
    }
}
