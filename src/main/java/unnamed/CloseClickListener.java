package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.CCLivePlayActivity;
import com.norrevex.android.user.ui.in.BaseInActivity;
import com.norrevex.android.user.ui.in.BaseInActivity_ViewBinding;

/**
 * Butter Knife's click for BaseInActivity.clickClose: rapid repeat taps are dropped. On the live
 * page (CCLivePlayActivity) the close button acts as the back key.
 */
public class CloseClickListener extends DebouncingOnClickListener {
    public final BaseInActivity_ViewBinding binding;
    public final BaseInActivity activity;

    public CloseClickListener(BaseInActivity_ViewBinding binding, BaseInActivity activity) {
        this.binding = binding;
        this.activity = activity;
        this.liveActivity = null;
    }

    public final CCLivePlayActivity liveActivity;

    public CloseClickListener(CCLivePlayActivity liveActivity) {
        this.binding = null;
        this.activity = null;
        this.liveActivity = liveActivity;
    }

    @Override
    public void doClick(View view) {
        if (liveActivity != null) {
            liveActivity.onBackPressed();
            return;
        }
        activity.clickClose();
    }
}
