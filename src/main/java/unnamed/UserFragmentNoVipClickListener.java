/*
 * Click listener for a UserFragment view: DebouncingOnClickListener suppresses rapid repeat
 * clicks, and each click it lets through calls clickNoVipDetail.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.UserFragment;
import com.norrevex.android.user.ui.UserFragment_ViewBinding;

public class UserFragmentNoVipClickListener extends DebouncingOnClickListener {
    public final UserFragment_ViewBinding binding;
    public final UserFragment fragment;

    public UserFragmentNoVipClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.clickNoVipDetail();
    }
}
