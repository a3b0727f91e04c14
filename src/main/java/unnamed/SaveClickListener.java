package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.SetPrivacyActivity;
import com.norrevex.android.user.ui.SetPrivacyActivity_ViewBinding;

/**
 * Butter Knife's click for SetPrivacyActivity.clickComplete: rapid repeat taps are dropped.
 */
public class SaveClickListener extends DebouncingOnClickListener {
    public final SetPrivacyActivity_ViewBinding binding;
    public final SetPrivacyActivity activity;

    public SaveClickListener(SetPrivacyActivity_ViewBinding binding, SetPrivacyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickComplete();
    }
}
