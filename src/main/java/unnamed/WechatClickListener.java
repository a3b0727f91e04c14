/*
 * Butter Knife debounced click binding that routes a click on the bound view to the activity's
 * clickWechat method; DebouncingOnClickListener drops repeat clicks until the main thread has
 * handled the first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.in.BaseInActivity;
import com.norrevex.android.user.ui.in.BaseInActivity_ViewBinding;

public class WechatClickListener extends DebouncingOnClickListener {
    public final BaseInActivity_ViewBinding binding;
    public final BaseInActivity activity;

    public WechatClickListener(BaseInActivity_ViewBinding binding, BaseInActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickWechat();
    }
}
