/*
 * Butter Knife click binding for UserFragment's help entry: each tap that the debouncing base lets
 * through calls fragment.userHelp.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.UserFragment;
import com.norrevex.android.user.ui.UserFragment_ViewBinding;

/**
 * Butter Knife click binding of the help centre entry: forwards to userHelp.
 */
public class HelpClickListener extends DebouncingOnClickListener {
    public final UserFragment_ViewBinding binding;
    public final UserFragment fragment;

    public HelpClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The view argument is not used; only the fragment stored at construction is called.
     */
    @Override
    public void doClick(View view) {
        fragment.userHelp();
    }
}
