/*
 * Click listener for a BaseUserInfoActivity view: DebouncingOnClickListener suppresses rapid
 * repeat clicks, and each click it lets through calls clickGender on the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.BaseUserInfoActivity;
import com.norrevex.android.user.ui.BaseUserInfoActivity_ViewBinding;

public class UserInfoGenderClickListener extends DebouncingOnClickListener {
    public final BaseUserInfoActivity_ViewBinding binding;
    public final BaseUserInfoActivity activity;

    public UserInfoGenderClickListener(BaseUserInfoActivity_ViewBinding binding, BaseUserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickGender();
    }
}
