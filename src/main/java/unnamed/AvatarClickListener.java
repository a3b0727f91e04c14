/*
 * Forwards a click on the user info screen's avatar to the activity's clickAvatar(). Because it
 * extends the debouncing listener, doClick runs instead of onClick, and the base class filters out
 * rapid repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.BaseUserInfoActivity;
import com.norrevex.android.user.ui.BaseUserInfoActivity_ViewBinding;

public class AvatarClickListener extends DebouncingOnClickListener {
    public final BaseUserInfoActivity_ViewBinding binding;
    public final BaseUserInfoActivity activity;

    public AvatarClickListener(BaseUserInfoActivity_ViewBinding binding, BaseUserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickAvatar();
    }
}
