/*
 * Routes a tap on the banner's close button to the activity's closeNotifyBar through Butter
 * Knife's debouncing base class, so a second tap that arrives before the base class re-enables
 * clicks is ignored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.home.ui.SystemMessageActivity;
import com.norrevex.android.home.ui.SystemMessageActivity_ViewBinding;

/**
 * The close button of the message list's notification banner.
 */
public class NotifyBarCloseClickListener extends DebouncingOnClickListener {
    public final SystemMessageActivity_ViewBinding binding;
    public final SystemMessageActivity activity;

    public NotifyBarCloseClickListener(SystemMessageActivity_ViewBinding binding, SystemMessageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.closeNotifyBar();
    }
}
