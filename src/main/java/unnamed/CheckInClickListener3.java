/*
 * Handles clicks on the user fragment's check-in view. Butter Knife's DebouncingOnClickListener
 * drops rapid repeat taps before doClick forwards the click to the fragment's clickMyCheckIn.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.UserFragment;
import com.norrevex.android.user.ui.UserFragment_ViewBinding;

public class CheckInClickListener3 extends DebouncingOnClickListener {
    public final UserFragment_ViewBinding binding;
    public final UserFragment fragment;

    public CheckInClickListener3(UserFragment_ViewBinding binding, UserFragment userFragment) {
        this.binding = binding;
        this.fragment = userFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickMyCheckIn();
    }
}
