/*
 * Debounced click listener built on the view-binding library's base class.
 * DebouncingOnClickListener drops repeated clicks in quick succession, and each click that passes
 * calls the user fragment's clickSettingLayout.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.UserFragment;
import com.norrevex.android.user.ui.UserFragment_ViewBinding;

/**
 * 用户中心设置页面点击事件
 */
public class SettingClickListener extends DebouncingOnClickListener {
    public final UserFragment_ViewBinding binding;
    public final UserFragment fragment;

    public SettingClickListener(UserFragment_ViewBinding binding, UserFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {

        fragment.clickSettingLayout();
    }
}
